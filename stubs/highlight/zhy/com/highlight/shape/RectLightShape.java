/*
 * Stand-in for HighLight's rectangular light (zhy.com.highlight, not served here).
 */
package zhy.com.highlight.shape;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
}
