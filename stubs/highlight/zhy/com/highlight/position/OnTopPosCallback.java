/*
 * Stand-in for HighLight's tip position at the top of the lit view (zhy.com.highlight, not served
 * here): the tip starts at the target's top left corner.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnTopPosCallback extends OnBaseCallback {

  @Override
  public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
    marginInfo.leftMargin = rectF.left;
    marginInfo.topMargin = rectF.top;
  }
}
