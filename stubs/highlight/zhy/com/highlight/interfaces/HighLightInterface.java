/*
 * Stand-in for HighLight's callbacks (zhy.com.highlight, not served here).
 */
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

  interface OnClickCallback {
    void onClick();
  }

  interface OnLayoutCallback {
    void onLayouted();
  }
}
