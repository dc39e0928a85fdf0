/*
 * Base bottom sheet fragment that lets subclasses open their sheet fully expanded instead of at
 * peek height.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytevik.mpos.R;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Subclasses call it right after setContentView; it finds the design_bottom_sheet container
     * and sets its behavior to STATE_EXPANDED.
     */
    public void expandFullDialog(Dialog dialog){
        FrameLayout bottomSheet = (FrameLayout)
                dialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
