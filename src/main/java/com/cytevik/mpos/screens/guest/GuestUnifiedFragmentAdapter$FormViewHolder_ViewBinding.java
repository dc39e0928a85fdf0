/*
 * Connects the form-row holder's six fields to the views of its row layout. Each field is looked
 * up by id and cast to its declared type, and a field stays null when its id is missing. unbind
 * nulls all six once and rejects a second call.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class GuestUnifiedFragmentAdapter$FormViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private GuestUnifiedFragmentAdapter.FormViewHolder target;

    public GuestUnifiedFragmentAdapter$FormViewHolder_ViewBinding(GuestUnifiedFragmentAdapter.FormViewHolder target,
            View source) {
        this.target = target;

        // The quoted name appears only in the error raised when the view found has a different
        // type than expected.
        target.serviceUnifiedIv = Utils.findOptionalViewAsType(source, R.id.service_unified_iv, "field 'serviceUnifiedIv'",
                ImageView.class);
        target.serviceUnifiedTitle = Utils.findOptionalViewAsType(source, R.id.service_unified_title, "field 'serviceUnifiedTitle'",
                TextView.class);
        target.serviceUnifiedSubtitle = Utils.findOptionalViewAsType(source, R.id.service_unified_subtitle,
                "field 'serviceUnifiedSubtitle'", TextView.class);
        target.serviceUnifiedCv = Utils.findOptionalViewAsType(source, R.id.service_unified_cv, "field 'serviceUnifiedCv'",
                CardView.class);
        target.serviceHistory = Utils.findOptionalViewAsType(source, R.id.service_history, "field 'serviceHistory'", ImageView.class);
        target.dateForms = Utils.findOptionalViewAsType(source, R.id.date_forms, "field 'dateForms'", TextView.class);
    }

    @Override
    public void unbind() {
        GuestUnifiedFragmentAdapter.FormViewHolder target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to its row views.
        target.serviceUnifiedIv = null;
        target.serviceUnifiedTitle = null;
        target.serviceUnifiedSubtitle = null;
        target.serviceUnifiedCv = null;
        target.serviceHistory = null;
        target.dateForms = null;
    }
}
