/*
 * Stand-in for Y_DividerItemDecoration's divider builder (jcenter, not served by any registry
 * here): the bottom and the right side lines, the sides the app sets.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

  private final Y_Divider divider = new Y_Divider();

  public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp,
      float endPaddingDp) {
    divider.bottom = isHave;
    divider.color = color;
    divider.widthDp = widthDp;
    divider.startPaddingDp = startPaddingDp;
    divider.endPaddingDp = endPaddingDp;
    return this;
  }

  public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp,
      float endPaddingDp) {
    divider.rightColor = color;
    divider.rightWidthDp = isHave ? widthDp : 0;
    return this;
  }

  public Y_Divider create() {
    return divider;
  }
}
