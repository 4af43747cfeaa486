package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.writeblog.model.BlogData;
import com.prirara.tribe.android.module.writeblog.presenter.WriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.view.WriteBlogView;
import com.prirara.tribe.android.util.ErrorUtils;

import java.util.List;

/**
 * Presenter behind the blog editor; results reach the view through the static access methods
 * below.
 */
public class WriteBlogPresenterImpl extends BasePreferencePresenter<WriteBlogView> implements WriteBlogPresenter {
    static {
        fixHelper.fixfunc(new int[]{7383, 7384, 7385, 7386, 7387, 7388});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Static bridge that hands the api field to helper classes outside this one.
     */
    static MagicTribeApi access$2200(WriteBlogPresenterImpl presenter) {
        return presenter.api;
    }

    /**
     * A null image is dropped silently; the view is only asked to insert a non-null one.
     */
    static void access$2300(WriteBlogPresenterImpl presenter, String id, String content, UploadedImage image) throws Exception {
        if (image != null) {
            presenter.view.insertImage(image, id, content);
        }
    }

    static void access$2600(WriteBlogPresenterImpl presenter, Post post) throws Exception {
        presenter.view.onSaveSuccess(post);
    }

    static void access$2800(WriteBlogPresenterImpl presenter, Post post) throws Exception {
        presenter.view.onPublishSuccess(post);
    }

    /**
     * Passes the loaded draft to the view as is, with no null check.
     */
    static void access$3000(WriteBlogPresenterImpl presenter, DraftData draftData) throws Exception {
        presenter.view.showDraft(draftData);
    }

    /**
     * The view never sees the Throwable, only the message ErrorUtils derives from it.
     */
    static void access$3300(WriteBlogPresenterImpl presenter, Throwable throwable) throws Exception {
        presenter.view.showError(ErrorUtils.getErrorMessage(throwable));
    }

    @Override
    public native BlogData getDraft();

    @Override
    public native void setDraft(BlogData draft);

    @Override
    public native void publishBlog(String format, String title, String subtitle, String cover, String abstractContent, List<String> imageUrlList, String tags, List<BlogItem> contents, String source);

    @Override
    public native void publishDraft(String format, String title, String subtitle, String cover, List<String> imageUrlList, String tags, List<BlogItem> contents, String source);

    @Override
    public native void deleteImage(String imageId);

    @Override
    public native void replaceDraftItem(String cachePath, String newImageUrl);
}
