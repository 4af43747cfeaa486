/*
 * Stand-in for Y_DividerItemDecoration 2.0 (jcenter, not served by any registry here): a
 * RecyclerView decoration that leaves room for and draws the lines getDivider gives each row.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws only the bottom and right lines, unlike the library, which also has left and top lines.
 * The right line always spans the row's whole height.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

  private final float density;
  private final Paint paint = new Paint();

  public Y_DividerItemDecoration(Context context) {
    density = context.getResources().getDisplayMetrics().density;
  }

  public abstract Y_Divider getDivider(int itemPosition);

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
    outRect.set(0, 0, px(divider.rightWidthDp), divider.bottom ? px(divider.widthDp) : 0);
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
      if (divider.bottom) {
        paint.setColor(divider.color);
        canvas.drawRect(child.getLeft() + px(divider.startPaddingDp), child.getBottom(),
            child.getRight() - px(divider.endPaddingDp), child.getBottom() + px(divider.widthDp), paint);
      }
      paint.setColor(divider.rightColor);
      canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + px(divider.rightWidthDp), child.getBottom(), paint);
    }
  }

  private int px(float dp) {
    return Math.round(dp * density);
  }
}
