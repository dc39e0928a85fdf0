/*
 * Shows a bottom sheet dialog built from the add-more layout, and dismisses the fragment once the
 * user drags the sheet fully hidden. onCreate reads the model passed in the arguments. setupDialog
 * then inflates the content and hooks a state callback onto the sheet's behavior.
 */
package com.cytevik.mpos.screens.upsell.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.modelnew.AddMoreModel;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {
    AddMoreModel addMoreModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a parcelable under the key "data", because getArguments() is
        // dereferenced directly.
        addMoreModel = getArguments().getParcelable("data");
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.activity_addmore_bottom_sheet, null);
        dialog.setContentView(contentView);
        // The inflated view's parent is the sheet container inside a CoordinatorLayout, so its
        // layout params carry the sheet behavior. That parent exists only after setContentView has
        // attached the view.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only the hidden state ends the dialog; dragging, settling or collapsing leaves it
            // open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
}
