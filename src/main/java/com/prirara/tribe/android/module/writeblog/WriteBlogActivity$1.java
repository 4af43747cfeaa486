package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.google.gson.reflect.TypeToken;
import com.prirara.tribe.android.data.model.BlogItem;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<BlogItem> as a runtime type, so Gson can build BlogItem
 * elements despite erasure.
 */
class WriteBlogActivity$1 extends TypeToken<List<BlogItem>> {
    final WriteBlogActivity activity;

    WriteBlogActivity$1(WriteBlogActivity activity) {
        this.activity = activity;
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
}
