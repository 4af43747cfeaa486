/*
 * Callbacks the blog editor screen implements for the presenter's results: the loaded draft, error
 * text, an uploaded image with its local path and type, and the saved or published post.
 */
package com.prirara.tribe.android.module.writeblog.view;

import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.module.base.view.BaseView;

public interface WriteBlogView extends BaseView {

    void showDraft(DraftData draft);

    void showError(String message);

    void insertImage(UploadedImage image, String localPath, String type);

    void onSaveSuccess(Post draft);

    void onPublishSuccess(Post article);
}
