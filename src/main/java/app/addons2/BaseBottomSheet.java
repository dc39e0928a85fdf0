/*
 * Base class for bottom-sheet dialog fragments that adds one helper to open the sheet fully
 * expanded.
 */
package app.addons2;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytevik.mpos.R;

public class BaseBottomSheet extends BottomSheetDialogFragment {

  /**
   * Finds the design_bottom_sheet frame and sets its behavior to expanded. Both subclasses call
   * this right after setContentView.
   */
  public void expandSheet(Dialog dialog) {
    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
    BottomSheetBehavior bs = BottomSheetBehavior.from(bottomSheet);
    bs.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
