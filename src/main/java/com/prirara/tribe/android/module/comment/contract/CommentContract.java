package com.prirara.tribe.android.module.comment.contract;

/**
 * The comment dialog and its rows.
 */
public interface CommentContract {

  /**
   * What a picked image's row asks of the dialog.
   */
  interface Listener {

    void onImageClick(int position);

    void onImageDelete(int position);
  }
}
