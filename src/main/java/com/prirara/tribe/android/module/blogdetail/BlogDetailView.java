package com.prirara.tribe.android.module.blogdetail;

import com.prirara.tribe.android.data.model.Comment;

import java.util.ArrayList;

/**
 * Calls the blog detail screen exposes for loading state, content, images, replies and user
 * messages.
 */
public interface BlogDetailView {

    void showLoading();

    void hideLoading();

    void showBlogDetail(BlogDetailModel.BlogDetail blog);

    void showImages(ArrayList<String> dataSet, int position, String tips);

    void onReplyTo(Comment replyTo);

    void onReplyDeleted(Comment parent);

    void showToast(String msg);

    void showError(String msg);

    void showMessage(String title, String msg);

    void showConfirm(String action, String target);

    void showDialog(String action, String target);
}
