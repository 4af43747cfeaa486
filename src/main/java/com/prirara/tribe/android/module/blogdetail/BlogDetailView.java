/*
 * Contract the post-detail screen offers to whatever drives it: loading state, the loaded post and
 * its images, reply and profile navigation, errors and messages, and the image and comment menus.
 */
package com.prirara.tribe.android.module.blogdetail;

import com.prirara.tribe.android.data.model.Comment;

import java.util.ArrayList;

public interface BlogDetailView {

    void showLoading();

    void hideLoading();

    void showBlogDetail(BlogDetailModel.BlogDetail blog);

    void showImages(ArrayList<String> images, int position, String title);

    void onReplyTo(Comment replyTo);

    void onReplyDeleted(Comment parent);

    void openProfile(String memberId);

    void showError(String msg);

    void showMessage(String title, String msg);

    void showImageMenu(String image, String title);

    void showCommentMenu(String memberId, String commentId);
}
