/*
 * Stand-in for Y_DividerItemDecoration's divider (jcenter, not served by any registry here): the
 * lines under and to the right of a row, as Y_DividerBuilder sets them.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

  boolean bottom;
  int color;
  float widthDp;
  float startPaddingDp;
  float endPaddingDp;
  int rightColor;
  float rightWidthDp;
}
