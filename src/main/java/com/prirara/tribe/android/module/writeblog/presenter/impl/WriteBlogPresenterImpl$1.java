package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.UploadedImage;

import java.io.File;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Function bound to one presenter and one path, both fixed at construction, so each instance
 * serves a single path.
 */
class WriteBlogPresenterImpl$1 implements Function {
    final WriteBlogPresenterImpl presenter;
    final String path;

    static {
        fixHelper.fixfunc(new int[]{4102, 4103});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    WriteBlogPresenterImpl$1(WriteBlogPresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    /**
     * Raw Function: apply takes and returns Object, so types are not checked at compile time.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return uploadImage((String) obj);
    }

    /**
     * result is the upload's type; the file at path is sent as is.
     */
    public ObservableSource<UploadedImage> uploadImage(String result) throws Exception {
        return WriteBlogPresenterImpl.access$2200(presenter)
                .uploadImage(result, RequestBody.create(MediaType.parse("image/jpeg"), new File(path)));
    }
}
