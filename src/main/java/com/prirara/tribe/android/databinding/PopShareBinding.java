/*
 * Finds the share popup's targets and its cancel button under the popup's root. There is one view
 * per destination, plus one for copying the link.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class PopShareBinding extends BaseBinding {

  /**
   * Each target is a plain View. The caller attaches click handling, and the binding itself shares
   * nothing.
   */
  public final View shareQq;
  public final View shareFriendCircle;
  public final View shareWechat;
  public final View shareSina;
  public final View shareCopyLink;
  public final View btnCancel;

  public PopShareBinding(View root) {
    super(root);
    shareQq = root.findViewById(R.id.share_qq);
    shareFriendCircle = root.findViewById(R.id.share_friend_circle);
    shareWechat = root.findViewById(R.id.share_wechat);
    shareSina = root.findViewById(R.id.share_sina);
    shareCopyLink = root.findViewById(R.id.share_copy_link);
    btnCancel = root.findViewById(R.id.btn_cancel);
  }
}
