package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.UploadedImage;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer bound to a presenter plus the title and content captured when it is created; accept
 * receives an untyped Object.
 */
final class DraftSaveConsumer implements Consumer {
    private final String title;
    private final String content;
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7403, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Private, so create is the only way to build one.
     */
    private DraftSaveConsumer(WriteBlogPresenterImpl presenter, String title, String content) {
        this.presenter = presenter;
        this.title = title;
        this.content = content;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter, String title,
                           String content) {
        return new DraftSaveConsumer(presenter, title, content);
    }

    @Override
    public void accept(Object obj) throws Exception {
        WriteBlogPresenterImpl.access$2300(presenter, title, content, (UploadedImage) obj);
    }
}
