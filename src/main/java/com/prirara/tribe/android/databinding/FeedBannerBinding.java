/*
 * Finds the AdvTextSwitcher from that library under root once; another view class there throws.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;

import sumimakito.android.advtextswitcher.AdvTextSwitcher;

public class FeedBannerBinding extends BaseBinding {

  public final AdvTextSwitcher textSwitcher;

  public FeedBannerBinding(View root) {
    super(root);
    textSwitcher = root.findViewById(R.id.text_switcher);
  }
}
