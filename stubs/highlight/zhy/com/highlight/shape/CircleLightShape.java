/*
 * Stand-in for HighLight's circle light (see zhy.com.highlight.HighLight): the mask has no holes
 * here, so the shape only has to exist.
 */
package zhy.com.highlight.shape;

import zhy.com.highlight.HighLight;

public class CircleLightShape implements HighLight.LightShape {

  public CircleLightShape(float dx, float dy, float blurRadius) {
  }
}
