/*
 * Stand-in for HighLight, zhy's first-run guide (the library is not served by any registry here),
 * in its next mode: show() lays a mask of maskColor over the activity's content with the first
 * tip's layout at the margins its position callback gave, next() shows the following tip, and
 * past the last one, or on remove(), the mask goes. The targets are not cut out of the mask.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

  public interface LightShape {
  }

  public interface OnPosCallback {
    void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
  }

  public static class MarginInfo {
    public float topMargin;
    public float leftMargin;
  }

  private final Activity activity;
  private final ViewGroup anchor;
  private final List<Integer> layouts = new ArrayList<>();
  private final List<MarginInfo> margins = new ArrayList<>();
  private int maskColor = 0xCC000000;
  private boolean next;
  private boolean autoRemove = true;
  private HighLightInterface.OnClickCallback clickCallback;
  private FrameLayout mask;
  private int shown;

  public HighLight(Context context) {
    activity = (Activity) context;
    anchor = activity.findViewById(android.R.id.content);
  }

  public HighLight enableNext() {
    next = true;
    return this;
  }

  public HighLight maskColor(int maskColor) {
    this.maskColor = maskColor;
    return this;
  }

  /** Told of each tap on the mask. */
  public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
    this.clickCallback = clickCallback;
    return this;
  }

  /** Whether a tap on the mask removes the guide. */
  public HighLight autoRemove(boolean autoRemove) {
    this.autoRemove = autoRemove;
    return this;
  }

  /** The callback runs once, after the anchor's next layout. */
  public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
    anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.onLayouted();
      }
    });
    return this;
  }

  /** A target that is not in the anchor is left out. */
  public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
    View view = anchor.findViewById(viewId);
    if (view != null) {
      Rect rect = new Rect();
      view.getDrawingRect(rect);
      anchor.offsetDescendantRectToMyCoords(view, rect);
      MarginInfo marginInfo = new MarginInfo();
      onPosCallback.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, new RectF(rect), marginInfo);
      layouts.add(decorLayoutId);
      margins.add(marginInfo);
    }
    return this;
  }

  public void show() {
    if (mask != null || layouts.isEmpty()) {
      return;
    }
    mask = new FrameLayout(activity);
    mask.setBackgroundColor(maskColor);
    mask.setOnClickListener(v -> {
      if (clickCallback != null) {
        clickCallback.onClick();
      }
      if (autoRemove) {
        remove();
      }
    });
    anchor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    shown = -1;
    next();
  }

  public boolean isShowing() {
    return mask != null;
  }

  public boolean isNext() {
    return next;
  }

  public void next() {
    if (mask == null) {
      return;
    }
    if (++shown >= layouts.size()) {
      remove();
      return;
    }
    mask.removeAllViews();
    View tip = LayoutInflater.from(activity).inflate(layouts.get(shown), mask, false);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getLayoutParams();
    params.leftMargin = (int) margins.get(shown).leftMargin;
    params.topMargin = (int) margins.get(shown).topMargin;
    mask.addView(tip, params);
  }

  public void remove() {
    if (mask != null) {
      anchor.removeView(mask);
      mask = null;
    }
  }
}
