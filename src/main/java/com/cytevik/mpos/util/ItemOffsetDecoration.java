/*
 * RecyclerView decoration that pads every item by the same pixel offset on all four sides, so two
 * neighbouring items end up twice the offset apart.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // Resolves a dimension resource to whole pixels first, so the offset scales with screen
        // density.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set; an offset of 8 gives 8 px on each side.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
