/*
 * Stand-in for HighLight's rounded-rectangle light (see zhy.com.highlight.HighLight): the mask
 * has no holes here, so the shape only has to exist.
 */
package zhy.com.highlight.shape;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {

  public RectLightShape() {
  }

  public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
  }
}
