/*
 * Glide module that replaces the default disk cache with the one built by DiskCacheFactory and
 * registers no extra components.
 */
package com.prirara.tribe.android.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

public class ConfigurationGlide implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(DiskCacheFactory.getInstance());
    }
}
