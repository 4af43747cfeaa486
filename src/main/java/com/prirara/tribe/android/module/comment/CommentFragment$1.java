package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * The spacing of the comment dialog's picked images, bound to the fragment that created it.
 */
class CommentFragment$1 extends Y_DividerItemDecoration {

  final CommentFragment fragment;

  static {
    fixHelper.fixfunc(new int[] {240, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  /**
   * The fragment is passed in explicitly and kept in a final field.
   */
  CommentFragment$1(CommentFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  /**
   * A clear 8 dp line to the right of each image.
   */
  @Override public Y_Divider getDivider(int position) {
    return new Y_DividerBuilder().setRightSideLine(true, 0, 8, 0, 0).create();
  }
}
