/*
 * Stand-in for CacheWebView (ren.yale.android.cachewebviewlib), which no registry here serves.
 * The app only configures the web cache (no CacheWebView is placed on a screen), so this holds that
 * configuration: the cache folder, made if missing, and its disk and memory limits.
 */
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class CacheWebView {

    private static final CacheConfig CONFIG = new CacheConfig();

    public static CacheConfig getCacheConfig() {
        return CONFIG;
    }

    public static class CacheConfig {
        private File cacheDir;
        private long diskCacheSize;
        private long memCacheSize;

        /**
         * @param path          the cache folder, made here if missing
         * @param diskCacheSize the folder's limit in bytes
         * @param memCacheSize  the limit of the in-memory cache in bytes
         */
        public CacheConfig init(Context context, String path, long diskCacheSize, long memCacheSize) {
            File dir = new File(path);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                dir = new File(context.getCacheDir(), dir.getName());
                dir.mkdirs();
            }
            this.cacheDir = dir;
            this.diskCacheSize = diskCacheSize;
            this.memCacheSize = memCacheSize;
            return this;
        }

        /** With debug on, the configuration is written to the log now. */
        public CacheConfig enableDebug(boolean debug) {
            if (debug) {
                Log.d("CacheWebView", "cache " + cacheDir + ", disk " + diskCacheSize + " B, memory " + memCacheSize + " B");
            }
            return this;
        }
    }
}
