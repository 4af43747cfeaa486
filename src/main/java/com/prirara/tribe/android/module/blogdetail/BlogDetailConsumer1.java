package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.access$6900.
 */
final class BlogDetailConsumer1 implements Consumer {
    private final BlogDetailActivity activity;

    private BlogDetailConsumer1(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogDetailConsumer1(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.access$6900(this.activity, obj);
    }
}
