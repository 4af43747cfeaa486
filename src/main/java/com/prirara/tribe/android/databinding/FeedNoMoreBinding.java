/*
 * Binds a layout with no views to look up; only the root is kept.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

public class FeedNoMoreBinding extends BaseBinding {

  public FeedNoMoreBinding(View root) {
    super(root);
  }
}
