/*
 * Fills the activity's three view fields by looking up required views of the expected types in the
 * source view. unbind nulls those fields and drops the target reference, so a later call fails
 * instead of clearing twice.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class AddOnSelectionActivity_ViewBinding implements Unbinder {
    private AddOnSelectionActivity target;

    public AddOnSelectionActivity_ViewBinding(AddOnSelectionActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addon_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.doneView = Utils.findRequiredViewAsType(source, R.id.done_view, "field 'doneView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        AddOnSelectionActivity target = this.target;
        // After the first unbind the target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeView = null;
        target.recyclerView = null;
        target.doneView = null;
    }
}
