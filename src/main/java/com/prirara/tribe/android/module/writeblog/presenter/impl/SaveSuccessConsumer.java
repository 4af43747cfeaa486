/*
 * RxJava success consumer for publishDraft that hands the Post the server returned to
 * onDraftSaved, which reports it to the view.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Post;

import io.reactivex.functions.Consumer;

final class SaveSuccessConsumer implements Consumer {
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7521, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private SaveSuccessConsumer(WriteBlogPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter) {
        return new SaveSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Post here is the saved draft, not a published article.
        WriteBlogPresenterImpl.onDraftSaved(presenter, (Post) obj);
    }
}
