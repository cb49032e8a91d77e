/*
 * Stand-in for FileUtil of CompressHelper (com.nanchen.compresshelper), which no registry here
 * serves: copies what a Uri points at into a file of the app's cache.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static File getTempFile(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no Uri");
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "temp";
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        File file = File.createTempFile("tmp_", "_" + name, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
