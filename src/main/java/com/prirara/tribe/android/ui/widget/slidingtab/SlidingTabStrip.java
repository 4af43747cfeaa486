/*
 * LinearLayout holding the tab views that draws, beneath its children, a selection indicator,
 * dividers between tabs and an optional bottom line. SlidingTabLayout gives it the selected
 * position and swipe fraction through updateIndicator. onDraw then slides the indicator toward the
 * next tab and blends its colour. Colours come from a custom TabColorizer when one is set,
 * otherwise from the built-in colorizer, and setting indicator or divider colours drops any custom
 * one. Every setter invalidates, so changes are drawn at once.
 */
package com.prirara.tribe.android.ui.widget.slidingtab;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.DensityUtil;

public class SlidingTabStrip extends LinearLayout {
  private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
  private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
  private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;
  private static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;
  private static final float DEFAULT_DIVIDER_HEIGHT = 0.5f;
  private static final byte DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;
  private int indicatorVerticalOffset;
  private float selectionReductionLeft;
  private float selectionReductionRight;
  private int indicatorDrawMode = 1;

  private int tabViewTextViewId = R.id.id_sliding_tab_text_view;
  private boolean showBottomLine=false;
  private boolean roundEdge;
  private final SimpleTabColorizer defaultColorizer;
  private final int dividerColor;
  private final float dividerWidth;
  private final Paint bottomLinePaint;
  private int indicatorThickness;
  private final Paint mSelectedIndicatorPaint;
  private final float dividerHeight;
  private final Paint dividerPaint;
  private SlidingTabLayout.TabColorizer tabColorizer;

  /**
   * Tab under the indicator, and how far from 0 to 1 the swipe has moved toward the next tab; both
   * are set by updateIndicator.
   */
  private int mSelectedPosition;
  private float mSelectionOffset;

  // Binds the native methods of this class through fixHelper.
  static {
    fixHelper.fixfunc(new int[]{6176, 6177, 6178, 6179, 6180, 6181, 6182, 6183, 6184, 6185, 6186, 6187, 6188});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {

    /**
     * Each array needs at least one colour. Positions wrap, so with colours {A, B} tab 2 gets A.
     */
    private int[] selectedIndicatorColors;
    private int[] dividerColors;

    static {
      fixHelper.fixfunc(new int[]{3928, 3929, 3930, 3931});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    void setSelectedColors(int... colors) {
      selectedIndicatorColors = colors;
    }

    @Override
    public final int getIndicatorColor(int position) {
      return selectedIndicatorColors[position % selectedIndicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position) {
      return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors) {
      dividerColors = colors;
    }
  }

  SlidingTabStrip(Context context) {
    this(context, null);
  }

  SlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);

    // LinearLayout skips onDraw by default; without this, no indicator or divider would be drawn.
    setWillNotDraw(false);

    final float density = getResources().getDisplayMetrics().density;

    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
    final int themeForegroundColor = outValue.data;
    dividerColor = withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

    defaultColorizer = new SimpleTabColorizer();
    defaultColorizer.setSelectedColors(DEFAULT_SELECTED_INDICATOR_COLOR);
    defaultColorizer.setDividerColors(withAlpha(themeForegroundColor,
            DEFAULT_DIVIDER_COLOR_ALPHA));

    // Half a dp in pixels, used as the height of the bottom line.
    dividerWidth = (DensityUtil.dp2px(0.5f));
    bottomLinePaint = new Paint();
    bottomLinePaint.setColor(getResources().getColor(R.color.color_cccccc));
    // 3 dp in pixels, so 9 px at density 3.0.
    indicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);

    mSelectedIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A fraction of the strip's height, not a pixel size.
    dividerHeight = DEFAULT_DIVIDER_HEIGHT;
    dividerPaint = new Paint();
    dividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
  }

  void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
    tabColorizer = customTabColorizer;
    invalidate();
  }

  void setSelectedIndicatorColors(int... colors) {
    // Clearing the custom colorizer lets these colours show, since onDraw prefers a custom one.
    tabColorizer = null;
    defaultColorizer.setSelectedColors(colors);
    invalidate();
  }

  public void setSelectedIndicatorThickness(int thicknessDp) {
    indicatorThickness = (int) (thicknessDp * getResources().getDisplayMetrics().density);
    invalidate();
  }

  public void setSelectedIndicatorVerticalOffset(int verticalOffset) {
    indicatorVerticalOffset = verticalOffset;
    invalidate();
  }

  public void setSelectedIndicatorRoundEdge(boolean roundedEdgesIndicator) {
    roundEdge = roundedEdgesIndicator;
    invalidate();
  }

  public void setSelectionIndicatorReductionRight(float selectionReductionRight) {
    this.selectionReductionRight = selectionReductionRight;
    invalidate();
  }

  public void setSelectionIndicatorReductionLeft(float selectionReductionLeft) {
    this.selectionReductionLeft = selectionReductionLeft;
    invalidate();
  }

  /**
   * 1 puts the indicator under the tab's TextView only; otherwise it spans the whole tab.
   */
  void setIndicatorDrawMode(int indicatorDrawMode) {
    this.indicatorDrawMode = indicatorDrawMode;
    invalidate();
  }

  public void setCustomTextViewId(int customTextViewId) {
    tabViewTextViewId = customTextViewId;
    invalidate();
  }

  /**
   * Set the alpha value of the {@code color} to be the given {@code alpha} value.
   */
  private static int withAlpha(int color, byte alpha) {
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
  }

  void setDividerColors(int... colors) {
    tabColorizer = null;
    defaultColorizer.setDividerColors(colors);
    invalidate();
  }

  void updateIndicator(int position, float positionOffset) {
    mSelectedPosition = position;
    mSelectionOffset = positionOffset;
    invalidate();
  }

  /**
   * Left and right edge of the tab at position, or of its TextView in draw mode 1.
   */
  private float[] indicatorEdges(int position) {
    View tab = getChildAt(position);
    // Default tabs carry the id themselves, so findViewById returns the tab and the full tab width
    // is used.
    View text = indicatorDrawMode == 1 ? tab.findViewById(tabViewTextViewId) : null;
    if (text == null || text == tab) {
      return new float[]{tab.getLeft(), tab.getRight()};
    }
    // The TextView's edges are relative to the tab, so the tab's left is added to reach strip
    // coordinates. This holds when the TextView is a direct child of the tab.
    return new float[]{tab.getLeft() + text.getLeft(), tab.getLeft() + text.getRight()};
  }

  @Override
  protected void onDraw(Canvas canvas) {
    final int height = getHeight();
    final int childCount = getChildCount();
    SlidingTabLayout.TabColorizer colorizer = tabColorizer != null ? tabColorizer : defaultColorizer;
    // A position past the last tab, as before tabs exist, draws no indicator.
    if (mSelectedPosition < childCount) {
      float[] edges = indicatorEdges(mSelectedPosition);
      int color = colorizer.getIndicatorColor(mSelectedPosition);
      // Between two pages the indicator slides and blends toward the next tab.
      if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
        float[] next = indicatorEdges(mSelectedPosition + 1);
        // blendColors weights its first argument by the offset: at 0.25 the colour is a quarter of
        // the next tab's and three quarters of this one's.
        color = blendColors(colorizer.getIndicatorColor(mSelectedPosition + 1), color, mSelectionOffset);
        // Example: edges 0 to 100, with the next tab at 100 to 250 and offset 0.4, give 40 to 160.
        edges[0] += mSelectionOffset * (next[0] - edges[0]);
        edges[1] += mSelectionOffset * (next[1] - edges[1]);
      }
      mSelectedIndicatorPaint.setColor(color);
      // Bottom-aligned: indicatorVerticalOffset lifts it, and the reductions trim each side in
      // pixels. At height 48, offset 0 and thickness 9, it spans 39 to 48.
      RectF rect = new RectF(edges[0] + selectionReductionLeft, height - indicatorVerticalOffset - indicatorThickness,
              edges[1] - selectionReductionRight, height - indicatorVerticalOffset);
      // A radius of half the thickness gives fully round ends.
      float radius = roundEdge ? indicatorThickness / 2f : 0;
      canvas.drawRoundRect(rect, radius, radius, mSelectedIndicatorPaint);
    }
    // Dividers between tabs, dividerHeight of the strip's height, centred.
    float dividerTop = height * (1 - dividerHeight) / 2;
    // Each tab but the last gets a divider on its right edge. At height 100 and dividerHeight 0.5,
    // the line runs from 25 to 75.
    for (int i = 0; i < childCount - 1; i++) {
      int right = getChildAt(i).getRight();
      dividerPaint.setColor(colorizer.getDividerColor(i));
      canvas.drawLine(right, dividerTop, right, height - dividerTop, dividerPaint);
    }
    if (showBottomLine) {
      // A band dividerWidth thick along the bottom, across the full width.
      canvas.drawRect(0, height - dividerWidth, getWidth(), height, bottomLinePaint);
    }
  }

  // Mixes color1 and color2, weighting color1 by ratio.
  private static int blendColors(int color1, int color2, float ratio) {
    final float inverseRatio = 1f - ratio;
    float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
    float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
    float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
    // Alpha is dropped, so the result is always opaque.
    return Color.rgb((int) r, (int) g, (int) b);
  }

  public void setShowBottomLine(boolean showBottomLine) {
    this.showBottomLine = showBottomLine;
    invalidate();
  }

}
