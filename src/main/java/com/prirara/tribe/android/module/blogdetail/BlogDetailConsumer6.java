package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.access$7700.
 */
final class BlogDetailConsumer6 implements Consumer {
    private final BlogDetailActivity activity;

    private BlogDetailConsumer6(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogDetailConsumer6(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.access$7700(this.activity, obj);
    }
}
