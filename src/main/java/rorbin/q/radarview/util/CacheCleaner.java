package rorbin.q.radarview.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Clears the app's image caches: Glide's memory cache now, its disk cache on a worker thread.
 */
public class CacheCleaner {

    public static void clearAll(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // worker thread.
        Glide.get(context).clearMemory();
        new Thread() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }.start();
    }
}
