package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.onRetryClick.
 */
final class BlogRetryConsumer implements Consumer {
    private final BlogDetailActivity activity;

    private BlogRetryConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogRetryConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.onRetryClick(this.activity, obj);
    }
}
