package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.access$7600.
 */
final class BlogDetailConsumer5 implements Consumer {
    private final BlogDetailActivity activity;

    private BlogDetailConsumer5(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogDetailConsumer5(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.access$7600(this.activity, obj);
    }
}
