package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item gets the same spacing on all four sides, so neighbouring items end up two spacings
 * apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    /**
     * dimension is a dimen resource id, converted to whole pixels.
     */
    public SpacingItemDecoration(Context context, int dimension) {
        this(context.getResources().getDimensionPixelSize(dimension));
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //We can supply forced padding for each item here.
        //We can also check the index of the view if we don't want to add padding
        //for each view.
        outRect.set(spacing, spacing, spacing, spacing);
    }

}
