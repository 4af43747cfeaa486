/*
 * Stand-in for HighLight's tip position above the lit view (zhy.com.highlight, not served here).
 */
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight;

public class OnTopPosCallback implements HighLight.OnPosCallback {
}
