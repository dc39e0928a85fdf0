/*
 * Draws a drawable as a divider between the items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves a gap before each item from adapter position 1
 * onward, as tall as the drawable for vertical lists or as wide for horizontal ones. onDrawOver
 * then paints the drawable into those gaps on top of the children. A null drawable turns off both
 * steps, and any other layout manager makes getOrientation throw.
 */
package app.form;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Called on every offset and draw pass, so a wrong layout manager fails as soon as the list is
     * laid out.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // Views for which parent.getChildAdapterPosition returns less than 1 get no gap, so no space is reserved before
        // the first item.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // For example, a drawable with an intrinsic height of 2 px pushes each item from
            // position 1 onward down by 2 px.
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        if (divider == null) {
            super.onDrawOver(c, parent);
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Vertical dividers span the list's width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Children before adapter position 1 get no divider, as they have no gap. Each divider
            // fills the gap reserved before its child and spans the padded width.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Views that have no adapter position also give a value below 1, so they are
                // skipped.
                if (parent.getChildAdapterPosition(child) < 1) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int size = divider.getIntrinsicHeight();
                // The divider ends where the child's top margin starts, filling the reserved offset,
                // which lies outside any margin.
                int top = child.getTop() - params.topMargin - size;
                // For example, a child with top 120, top margin 0 and a 2 px drawable gets bounds
                // from 118 to 120, which exactly fills the gap reserved by getItemOffsets.
                int bottom = top + size;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // Horizontal dividers span the list's height inside its top and bottom padding.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) < 1) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int size = divider.getIntrinsicWidth();
                // For example, a child with left 100, left margin 4 and a 2 px-wide drawable gets
                // a divider from 94 to 96, just left of its margin.
                int left = child.getLeft() - params.leftMargin - size;
                int right = left + size;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
