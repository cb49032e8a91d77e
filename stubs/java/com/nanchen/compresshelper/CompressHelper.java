/*
 * Stand-in for CompressHelper (com.nanchen.compresshelper), which no registry here serves: makes a
 * smaller copy of an image file, at most 720 x 960 pixels (proportions kept), JPEG quality 80, in
 * the app's cache folder "compressed".
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the library's defaults are kept: the size limits and quality below are fixed constants,
 * whereas the library's CompressHelper.Builder lets them, the output format, the folder and the
 * file name be set; getDefault hands out one shared instance built from the application context.
 */
public class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;
    private static CompressHelper defaultInstance;

    private final File folder;

    private CompressHelper(Context context) {
        this.folder = new File(context.getCacheDir(), "compressed");
    }

    public static synchronized CompressHelper getDefault(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CompressHelper(context.getApplicationContext());
        }
        return defaultInstance;
    }

    /** The smaller copy of the image file; throws when the file is not an image. */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH
                && bounds.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("can't decode " + file);
        }
        float scale = Math.min(1f, Math.min(MAX_WIDTH / (float) bitmap.getWidth(), MAX_HEIGHT / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("can't make " + folder);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(folder, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            throw new IllegalStateException("can't write " + out, e);
        }
        return out;
    }

    /** Decodes the image file (only its size with inJustDecodeBounds); null when it can't be read. */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
