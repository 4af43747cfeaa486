/*
 * Stand-in for HighLight's position callback base (see zhy.com.highlight.HighLight): the app
 * places each tip by setting the margins from the target's rectangle.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {

  @Override
  public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
    getPosition(rightMargin, bottomMargin, rectF, marginInfo);
  }

  public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
