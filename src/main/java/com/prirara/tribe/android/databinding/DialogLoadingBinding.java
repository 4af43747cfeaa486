/*
 * Finds the ProgressBar with id progress_bar under root once and keeps it.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.huohuashe.juediqiusheng.R;

public class DialogLoadingBinding extends BaseBinding {

  public final ProgressBar progressBar;

  public DialogLoadingBinding(View root) {
    super(root);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
