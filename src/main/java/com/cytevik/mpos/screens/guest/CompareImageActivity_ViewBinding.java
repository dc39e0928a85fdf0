/*
 * Connects the compare activity's fields to the views of its inflated layout. The constructor
 * looks up each of the ten ids in the source view and casts the match to the field's declared
 * type. A missing id leaves its field null. unbind gives the views back by nulling every field. It
 * may be called once; a second call throws.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

import ooo.oxo.library.widget.PullBackLayout;

public class CompareImageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; a null here marks the bindings as already cleared.
     */
    private CompareImageActivity target;

    public CompareImageActivity_ViewBinding(CompareImageActivity target, View source) {
        this.target = target;

        // The optional lookup returns null when the id is not in the layout; the quoted field name
        // is only used in the error raised when a view exists with a different type.
        target.imageServiceName = Utils.findOptionalViewAsType(source, R.id.image_service_name, "field 'imageServiceName'", CustomTextView.class);
        target.imageServiceTime = Utils.findOptionalViewAsType(source, R.id.image_service_time, "field 'imageServiceTime'", CustomTextView.class);
        target.imageSrc = Utils.findOptionalViewAsType(source, R.id.image_src, "field 'imageSrc'", PhotoView.class);
        target.guestHistoryUnifiedCv = Utils.findOptionalViewAsType(source, R.id.guest_history_unified_cv, "field 'guestHistoryUnifiedCv'", CardView.class);
        target.imageServiceName2 = Utils.findOptionalViewAsType(source, R.id.image_service_name2, "field 'imageServiceName2'", CustomTextView.class);
        target.imageServiceTime2 = Utils.findOptionalViewAsType(source, R.id.image_service_time2, "field 'imageServiceTime2'", CustomTextView.class);
        target.imageSrc2 = Utils.findOptionalViewAsType(source, R.id.image_src2, "field 'imageSrc2'", PhotoView.class);
        target.guestHistoryUnifiedCv2 = Utils.findOptionalViewAsType(source, R.id.guest_history_unified_cv2, "field 'guestHistoryUnifiedCv2'", CardView.class);
        target.compareLl = Utils.findOptionalViewAsType(source, R.id.compare_ll, "field 'compareLl'", LinearLayout.class);
        target.pullback = Utils.findOptionalViewAsType(source, R.id.pullback, "field 'pullback'", PullBackLayout.class);
    }

    @Override
    public void unbind() {
        CompareImageActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the view tree is not
        // kept alive through these fields after unbind.
        target.imageServiceName = null;
        target.imageServiceTime = null;
        target.imageSrc = null;
        target.guestHistoryUnifiedCv = null;
        target.imageServiceName2 = null;
        target.imageServiceTime2 = null;
        target.imageSrc2 = null;
        target.guestHistoryUnifiedCv2 = null;
        target.compareLl = null;
        target.pullback = null;
    }
}
