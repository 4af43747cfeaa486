package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.onBackClick.
 */
final class BlogBackConsumer implements Consumer {
    private final BlogDetailActivity activity;

    private BlogBackConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogBackConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.onBackClick(this.activity, obj);
    }
}
