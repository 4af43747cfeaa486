/*
 * Stand-in for Y_DividerItemDecoration's divider (not served here): its right-side line width.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

  final float rightWidthDp;

  Y_Divider(float rightWidthDp) {
    this.rightWidthDp = rightWidthDp;
  }
}
