/*
 * RxJava success consumer for publishBlog that hands the published Post to the presenter's
 * onPublished, which reports it to the view.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Post;

import io.reactivex.functions.Consumer;

final class PublishSuccessConsumer implements Consumer {
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7484, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private PublishSuccessConsumer(WriteBlogPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter) {
        return new PublishSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast relies on publishPost emitting Post; any other type throws ClassCastException
        // inside the subscriber.
        WriteBlogPresenterImpl.onPublished(presenter, (Post) obj);
    }
}
