package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.access$7500.
 */
final class BlogDetailConsumer4 implements Consumer {
    private final BlogDetailActivity activity;

    private BlogDetailConsumer4(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogDetailConsumer4(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.access$7500(this.activity, obj);
    }
}
