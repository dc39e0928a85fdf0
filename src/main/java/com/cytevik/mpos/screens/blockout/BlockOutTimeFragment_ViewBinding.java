/*
 * Looks up each view of the block-out form in the source view and stores it in the matching field
 * of BlockOutTimeFragment, so the fragment can use those views once construction returns. Every
 * lookup is required, so if the layout lacks any of these ids the whole binding fails. unbind
 * clears the same fields and works only once. Any field added to or removed from the binding must
 * be changed in both the constructor and unbind.
 */
package com.cytevik.mpos.screens.blockout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class BlockOutTimeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which marks the binding as used up.
     */
    private BlockOutTimeFragment target;

    public BlockOutTimeFragment_ViewBinding(BlockOutTimeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted description names the field in the error.
        target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'",
            ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'",
            CustomTextView.class);
        target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'",
            CustomTextView.class);
        target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'horizontalProgressBar'",
            ProgressBar.class);
        target.blockOutTypeSpinner = Utils.findRequiredViewAsType(source, R.id.block_out_type_spinner, "field 'blockOutTypeSpinner'",
            Spinner.class);
        target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time_view, "field 'startTimeView'",
            CustomTextView.class);
        target.durationView = Utils.findRequiredViewAsType(source, R.id.duration_view, "field 'durationView'",
            CustomTextView.class);
        target.endTimeView = Utils.findRequiredViewAsType(source, R.id.end_time_view, "field 'endTimeView'",
            CustomTextView.class);
        target.repeatToggle = Utils.findRequiredViewAsType(source, R.id.repeat_toggle, "field 'repeatToggle'",
            SwitchCompat.class);
        target.repeatFrequencyParentLayout = Utils.findRequiredViewAsType(source, R.id.repeat_frequency_parent_layout, "field 'repeatFrequencyParentLayout'",
            LinearLayout.class);
        target.notesActionView = Utils.findRequiredViewAsType(source, R.id.notes_action_view, "field 'notesActionView'",
            CustomTextView.class);
        target.notesEditor = Utils.findRequiredViewAsType(source, R.id.notes_editor, "field 'notesEditor'",
            EditText.class);
        // The resource id here is repeat_frequency_select_view rather than a name built from the
        // field, so renaming either one means this line must change too.
        target.repeatFrequencySelectionView = Utils.findRequiredViewAsType(source, R.id.repeat_frequency_select_view, "field 'repeatFrequencySelectionView'",
            CustomTextView.class);
        target.startDateSelectionView = Utils.findRequiredViewAsType(source, R.id.start_date_selection_view, "field 'startDateSelectionView'",
            CustomTextView.class);
        target.endDateSelectionView = Utils.findRequiredViewAsType(source, R.id.end_date_selection_view, "field 'endDateSelectionView'",
            CustomTextView.class);
        // The two end-condition radio buttons are bound as separate fields. This binding does not
        // group them, so any one-of-two behaviour must come from the layout or the fragment.
        target.endAfterRadioButton = Utils.findRequiredViewAsType(source, R.id.end_after_radio_button, "field 'endAfterRadioButton'",
            RadioButton.class);
        target.endsOnDateRadioButton = Utils.findRequiredViewAsType(source, R.id.end_on_date_radio_button, "field 'endsOnDateRadioButton'",
            RadioButton.class);
        target.endOccurrenceView = Utils.findRequiredViewAsType(source, R.id.end_occurence_view, "field 'endOccurrenceView'",
            CustomTextView.class);
        target.blockOutInfoView = Utils.findRequiredViewAsType(source, R.id.block_out_info, "field 'blockOutInfoView'",
            CustomTextView.class);
    }

    /**
     * Drops every view reference taken in the constructor, so the fragment no longer points at
     * views of this layout.
     */
    @Override
    public void unbind() {
        BlockOutTimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the views, so a repeated call hits the
            // IllegalStateException above instead of clearing an already-cleared fragment.
            this.target = null;

            target.closeView = null;
            target.titleView = null;
            target.actionView = null;
            target.horizontalProgressBar = null;
            target.blockOutTypeSpinner = null;
            target.startTimeView = null;
            target.durationView = null;
            target.endTimeView = null;
            target.repeatToggle = null;
            target.repeatFrequencyParentLayout = null;
            target.notesActionView = null;
            target.notesEditor = null;
            target.repeatFrequencySelectionView = null;
            target.startDateSelectionView = null;
            target.endDateSelectionView = null;
            target.endAfterRadioButton = null;
            target.endsOnDateRadioButton = null;
            target.endOccurrenceView = null;
            target.blockOutInfoView = null;
        }
    }
}
