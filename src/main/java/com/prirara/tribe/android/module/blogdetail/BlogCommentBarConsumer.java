package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.onCommentBarClick.
 */
final class BlogCommentBarConsumer implements Consumer {
    private final BlogDetailActivity activity;

    private BlogCommentBarConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogCommentBarConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.onCommentBarClick(this.activity, obj);
    }
}
