/*
 * Shows a cancellation dialog where the user picks a reason from the app-wide reason list and
 * enters a comment, then passes the reason id, trimmed comment, appointment group id and invoice
 * id to the caller's callback. The constructor inflates the layout, fills the spinner and wires a
 * live count of remaining characters. show() must run before the confirm button's click handler
 * can be attached, because AlertDialog creates its buttons only when shown. Replacing that handler
 * lets a failed mandatory-comment check keep the dialog open instead of closing it.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.ui.adapter.ReasonsAdapter;
import com.cytevik.mpos.util.Utilities;

import app.session.FeatureFlags;

import java.util.List;

public class CancelDialog extends AlertDialog {

    /**
     * Feeds the character counter, which shows the remaining count: with 20 characters typed it
     * reads 430 next to "/450".
     */
    private static final int MAX_COMMENT_LENGTH = 450;

    private EditText etComment;

    private Spinner spReason;

    /**
     * Stays null until the spinner reports a selection, and is reset to null on no selection; null
     * is sent to the callback as reason id -1.
     */
    private Reason selectedReason;

    private CancelDialogInterface cancelDialogInterface;

    private List<Reason> reasons;

    private TextView tvCharacterCount, tvCharacterCountConst, tvCancelReason;

    private String appointmentGroupId;

    private String invoiceId;


    public interface CancelDialogInterface {
        /**
         * <p>
         * Called when the user confirms the cancellation
         * </p>
         *
         * @param reasonId             id of the cancellation reason, or -1 if none is selected
         * @param comments             comments given
         * @param appointmentGroupId   id of the appointment group passed to the dialog
         * @param mini_appointment_ids invoice id passed to the dialog
         */
        public void onCancel(int reasonId, String comments, String appointmentGroupId,
                             String mini_appointment_ids);
    }

    /**
     * <p>
     * This method gets a dialog box open time for user to select reason for
     * cancellation
     * </p>
     *
     * @param context               Context value
     * @param cancelDialogInterface An implementation of interface {@link CancelDialogInterface}
     * @param appointmentGroupId    id of the appointment group
     * @param mini_appointment_ids  invoice id handed back on cancel
     * @param showChargesWarning    Flag to check whether to show that charges apply
     */
    public CancelDialog(Context context, CancelDialogInterface cancelDialogInterface, String appointmentGroupId,
                        String mini_appointment_ids, boolean showChargesWarning) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
        // Adds 10 pixels of spacing on the left and right of the content view, none above or
        // below.
        this.setView(view, 10, 0, 10, 0);
        this.cancelDialogInterface = cancelDialogInterface;
        this.appointmentGroupId = appointmentGroupId;
        this.invoiceId = mini_appointment_ids;

        etComment = (EditText) view.findViewById(R.id.et_comment);
        tvCharacterCount = (TextView) view.findViewById(R.id.tv_character_count);
        tvCharacterCountConst = (TextView) view.findViewById(R.id.tv_character_count_const);
        tvCharacterCountConst.setText("/" + MAX_COMMENT_LENGTH);
        // Starts the counter at the full limit because the comment box starts empty.
        tvCharacterCount.setText(String.valueOf(MAX_COMMENT_LENGTH));
        spReason = (Spinner) view.findViewById(R.id.sp_reason);
        tvCancelReason = (TextView) view.findViewById(R.id.tv_cancel_reason);
        // When set, the default confirmation text is replaced by the charges notice followed by
        // the confirmation string, filled in with the appointment label in lower case.
        if (showChargesWarning) {
            TextView cancelWarning = (TextView) view.findViewById(R.id.tv_cancel_confirmation_message);
            cancelWarning.setText(getContext().getString(R.string.cancel_charges_apply) + " " + getContext().getString(R.string.cancel_appointment_confirmation,
                    FeatureFlags.instance.getAppointmentLabel(getContext()).toLowerCase()));
        }
        // A null or empty list hides the spinner and its label, so no reason can be chosen and the
        // callback receives -1.
        reasons = AppGlobals.getInstance().getCancellationReasons();
        if (null != reasons && reasons.size() > 0) {
            ReasonsAdapter arrayAdapterReasons = new ReasonsAdapter(context, reasons);
            arrayAdapterReasons.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spReason.setAdapter(arrayAdapterReasons);

            spReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same list the adapter was built from, so it maps
                    // straight to a Reason.
                    selectedReason = reasons.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    selectedReason = null;
                }

            });
        } else {
            spReason.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.GONE);
        }
        // The listener given here is a placeholder; show() replaces the button's click handler
        // once the button exists.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(android.R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No on click to do extra.
                        dismiss();
                    }
                });
        etComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The remaining count uses the whole current text length, including leading and
                // trailing spaces that are trimmed before sending.
                tvCharacterCount.setText(String.valueOf(MAX_COMMENT_LENGTH - s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void show() {
        // Must come first: getButton returns the button only after the dialog has been shown.
        super.show();
        AlertDialog a = (AlertDialog) this;

        Button b = a.getButton(DialogInterface.BUTTON_POSITIVE);

        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String comment = etComment.getText().toString().trim();
                // Comments are required only when appointment settings exist and ask for them; a
                // comment of only spaces counts as empty after trimming. On failure the toast is
                // shown and the dialog stays open.
                if ((AppGlobals.getInstance().getAppointmentSettings() != null && AppGlobals.getInstance()
                        .getAppointmentSettings().isCommentsMandatoryForCancelNoShow()) && comment.length() == 0) {
                    Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_comments);
                } else {
                    // The callback runs before dismiss, with the group and invoice ids exactly as
                    // passed to the constructor.
                    cancelDialogInterface.onCancel(selectedReason != null ? selectedReason.getId() : -1,
                            etComment.getText().toString().trim(), appointmentGroupId, invoiceId);
                    dismiss();
                }
            }
        });
    }
}
