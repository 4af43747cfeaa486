package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Subclass of com.g.a.d_2 bound to the fragment that created it.
 */
class CommentFragment$1 extends com.g.a.d_2 {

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

  @Override public native com.g.a.b_2 fV(int position);
}
