/*
 * Stand-in for HighLight's callback interfaces (the HighLight guide library is not served by any
 * registry here): the ones the app implements.
 */
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

  interface OnClickCallback {
    void onClick();
  }

  /** Called once the anchor has been laid out, so the targets' places are known. */
  interface OnLayoutCallback {
    void onLayouted();
  }
}
