/*
 * Finds the pager, top bar, title and action views under root once, in the constructor. Each
 * result is cast to its field's type, so a mismatched view class throws when the binding is built.
 * A missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ActivityImagePreviewBinding extends BaseBinding {

  public final ViewPager viewPager;
  public final View topBar;
  public final View ivBack;
  public final TextView tvTitle;
  public final View ivShare;
  public final View ivDownload;

  public ActivityImagePreviewBinding(View root) {
    super(root);
    viewPager = root.findViewById(R.id.view_pager);
    topBar = root.findViewById(R.id.top_bar);
    ivBack = root.findViewById(R.id.iv_back);
    tvTitle = root.findViewById(R.id.tv_title);
    ivShare = root.findViewById(R.id.iv_share);
    ivDownload = root.findViewById(R.id.iv_download);
  }
}
