package com.prirara.tribe.android.util.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.prirara.tribe.android.util.StoragePaths;

import java.io.File;

/**
 * Holds no state. Every build call creates the cache from the same directory and size.
 */
final class DiskCacheFactory
        implements DiskCache.Factory {
    private static DiskCacheFactory instance = null;

    static {
        initInstance();
    }

    private DiskCacheFactory() {
    }

    public static DiskCache.Factory getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new DiskCacheFactory();
    }

    // 300 MB disk cache in the app's image cache directory
    @Override
    public DiskCache build() {
        // The directory is read from StoragePaths each time Glide calls build.
        return DiskLruCacheWrapper.get(new File(StoragePaths.getImageCacheDir()), 314572800);
    }
}
