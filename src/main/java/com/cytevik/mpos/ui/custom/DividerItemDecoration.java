/*
 * Reserves space below every list row except the last, then paints the drawable into that gap.
 * getItemOffsets and onDraw apply the same position test, so the space and the painting always
 * match.
 */
package com.cytevik.mpos.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider below every row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a row that is being removed; such a row gets no gap.
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap the drawable's intrinsic height tall, and
        // position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1)
            outRect.bottom = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Each divider spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1)
                continue;
            // The divider begins below the child's bottom margin, which is where getItemOffsets
            // put the reserved gap.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
