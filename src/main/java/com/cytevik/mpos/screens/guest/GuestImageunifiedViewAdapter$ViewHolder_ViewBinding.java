/*
 * Connects the image adapter's row holder to the five views of its row layout. The constructor
 * looks up each id in the row view and casts the match to the field's declared type, leaving the
 * field null when the id is missing. unbind nulls the same five fields once; a second call throws.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class GuestImageunifiedViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private GuestImageunifiedViewAdapter.ViewHolder target;

    public GuestImageunifiedViewAdapter$ViewHolder_ViewBinding(GuestImageunifiedViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageServiceName = Utils.findOptionalViewAsType(source, R.id.image_service_name, "field 'imageServiceName'", CustomTextView.class);
        target.imageServiceTime = Utils.findOptionalViewAsType(source, R.id.image_service_time, "field 'imageServiceTime'", CustomTextView.class);
        target.imageSrc = Utils.findOptionalViewAsType(source, R.id.image_src, "field 'imageSrc'", ImageView.class);
        // Holds the tick view whose selected state the adapter toggles.
        target.tickSelected = Utils.findOptionalViewAsType(source, R.id.tick_selected, "field 'tickSelected'", ImageView.class);
        target.guestHistoryUnifiedCv = Utils.findOptionalViewAsType(source, R.id.guest_history_unified_cv, "field 'guestHistoryUnifiedCv'", CardView.class);
    }

    @Override
    public void unbind() {
        GuestImageunifiedViewAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageServiceName = null;
        target.imageServiceTime = null;
        target.imageSrc = null;
        target.tickSelected = null;
        target.guestHistoryUnifiedCv = null;
    }
}
