package com.prirara.tribe.android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;

/**
 * The binding of layout_ripple, which a row includes; the including binding builds it on the
 * included root.
 */
public class RippleViews extends BaseBinding {

  public final View pulseView;
  public final View rippleView;

  public RippleViews(View root) {
    super(root);
    pulseView = root.findViewById(R.id.pulse_view);
    rippleView = root.findViewById(R.id.ripple_view);
  }
}
