/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served by any
 * registry here): each row gets the space of the right-side line of the divider its position
 * asks for. The line itself is not drawn.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

  private final float density;

  public Y_DividerItemDecoration(Context context) {
    density = context.getResources().getDisplayMetrics().density;
  }

  public abstract Y_Divider getDivider(int itemPosition);

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
    if (divider != null) {
      outRect.set(0, 0, (int) (divider.rightWidthDp * density), 0);
    }
  }
}
