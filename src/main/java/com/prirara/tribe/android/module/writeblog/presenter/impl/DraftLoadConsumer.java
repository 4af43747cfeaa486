/*
 * RxJava success consumer for loadDraft that hands the DraftData the server returned to the
 * presenter's onDraftLoaded, which shows it in the view.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.DraftData;

import io.reactivex.functions.Consumer;

final class DraftLoadConsumer implements Consumer {
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7459, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private DraftLoadConsumer(WriteBlogPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter) {
        return new DraftLoadConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw Consumer receives Object, so this cast relies on the getDraft observable
        // emitting DraftData; any other type throws ClassCastException inside the subscriber.
        WriteBlogPresenterImpl.onDraftLoaded(presenter, (DraftData) obj);
    }
}
