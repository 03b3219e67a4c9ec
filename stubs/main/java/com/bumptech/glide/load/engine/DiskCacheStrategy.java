// Small stand-in replacement of Glide 4's DiskCacheStrategy for this project (written from its callers).
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);

    private final boolean cacheOnDisk;

    private DiskCacheStrategy(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }
}
