package com.prirara.tribe.android.module.blogdetail;

import io.reactivex.functions.Consumer;

/**
 * Click consumer that passes each emitted item, together with the captured activity, to
 * BlogDetailActivity.onMenuClick.
 */
final class BlogMenuConsumer implements Consumer {
    private final BlogDetailActivity activity;

    private BlogMenuConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(BlogDetailActivity activity) {
        return new BlogMenuConsumer(activity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        BlogDetailActivity.onMenuClick(this.activity, obj);
    }
}
