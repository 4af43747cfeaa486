/*
 * RxJava success consumer for uploadImage, whatever its name says: it carries the local path and
 * type of one upload, so onImageUploaded can pass them to the view together with the UploadedImage
 * the server returned.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.UploadedImage;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer bound to a presenter plus the path and type captured when it is created; accept
 * receives an untyped Object.
 */
final class DraftSaveConsumer implements Consumer {
    /**
     * Fixed when the consumer is created, so several uploads running at once each report their own
     * path and type.
     */
    private final String path;
    private final String type;
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7403, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private DraftSaveConsumer(WriteBlogPresenterImpl presenter, String path, String type) {
        this.presenter = presenter;
        this.path = path;
        this.type = type;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter, String path,
                           String type) {
        return new DraftSaveConsumer(presenter, path, type);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast relies on the upload observable emitting UploadedImage; a null image is dropped
        // by onImageUploaded.
        WriteBlogPresenterImpl.onImageUploaded(presenter, path, type, (UploadedImage) obj);
    }
}
