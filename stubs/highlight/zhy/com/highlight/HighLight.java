/*
 * Stand-in for HighLight (zhy.com.highlight), the first-run guide library (not served by any
 * registry here). Plain: once the activity's content is laid out it tells the layout callback;
 * show() puts the added tip layouts on a mask over the content; a tap on the mask tells the click
 * callback and removes it. Light shapes and tip positions are not drawn.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

  public interface OnPosCallback {
  }

  public interface LightShape {
  }

  private final ViewGroup anchor;
  private final List<Integer> tips = new ArrayList<>();
  private FrameLayout mask;
  private int maskColor = 0xCC000000;
  private HighLightInterface.OnClickCallback clickCallback;

  public HighLight(Context context) {
    anchor = ((Activity) context).findViewById(android.R.id.content);
  }

  public HighLight maskColor(int maskColor) {
    this.maskColor = maskColor;
    return this;
  }

  public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
    this.clickCallback = clickCallback;
    return this;
  }

  public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback layoutCallback) {
    anchor.post(layoutCallback::onLayouted);
    return this;
  }

  public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
    tips.add(decorLayoutId);
    return this;
  }

  public HighLight show() {
    mask = new FrameLayout(anchor.getContext());
    mask.setBackgroundColor(maskColor);
    for (int tip : tips) {
      LayoutInflater.from(anchor.getContext()).inflate(tip, mask, true);
    }
    mask.setOnClickListener(v -> {
      if (clickCallback != null) {
        clickCallback.onClick();
      }
      remove();
    });
    anchor.addView(mask, new FrameLayout.LayoutParams(-1, -1));
    return this;
  }

  public HighLight remove() {
    anchor.removeView(mask);
    return this;
  }
}
