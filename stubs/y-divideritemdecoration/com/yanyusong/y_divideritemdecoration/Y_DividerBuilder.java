/*
 * Stand-in for Y_DividerItemDecoration's divider builder (not served here): the right-side line.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

  private float rightWidthDp;

  public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp,
      float endPaddingDp) {
    rightWidthDp = isHave ? widthDp : 0;
    return this;
  }

  public Y_Divider create() {
    return new Y_Divider(rightWidthDp);
  }
}
