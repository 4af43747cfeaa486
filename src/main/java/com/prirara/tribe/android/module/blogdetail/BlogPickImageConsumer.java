package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.onPickImageClick.
 */
final class BlogPickImageConsumer implements Consumer {
    private final BlogDetailActivity activity;

    private BlogPickImageConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogPickImageConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.onPickImageClick(this.activity, obj);
    }
}
