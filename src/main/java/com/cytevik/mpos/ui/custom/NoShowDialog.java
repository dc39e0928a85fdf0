/*
 * Builds a confirmation dialog for marking an invoice item as a no-show, collecting a comment and
 * handing it back through NoShowDialogInterface together with the appointment group and invoice
 * ids given at construction. The constructor inflates the layout, sets up the remaining-character
 * counter and the two buttons. show() then rebinds the positive button, which can only happen
 * after the dialog is shown because the button view does not exist before that. The comment
 * requirement is checked against the global appointment settings at click time, and the callback
 * fires only when that check passes.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.util.Utilities;

/**
 * This Dialog is added to add comments for no show on an invoice item.
 */
public class NoShowDialog extends AlertDialog {

    /**
     * Receives the trimmed comment and both ids when the user confirms.
     */
    private NoShowDialogInterface noShowDialogInterface;

    private String appointmentGroupId;
    private String invoiceId;

    private EditText etComment;
    // A Textview to display the count of remaining characters(450-n)
    private TextView tvCharacterCount;
    private TextView tvCharacterCountConst;

    public NoShowDialog(Context context,
                        NoShowDialogInterface noShowDialogInterface,
                        String appointmentGroupId,
                        String invoiceId,
                        boolean isNoShowPolicyAvl) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View noShowDialogView = inflater.inflate(R.layout.dialog_no_show, null);
        // Adds 10 units of spacing on the left and right of the custom view and none above or
        // below.
        this.setView(noShowDialogView, 10, 0, 10, 0);

        this.noShowDialogInterface = noShowDialogInterface;
        this.appointmentGroupId = appointmentGroupId;
        this.invoiceId = invoiceId;

        etComment = noShowDialogView.findViewById(R.id.et_comment);
        tvCharacterCount = noShowDialogView.findViewById(R.id.tv_character_count);
        tvCharacterCountConst = noShowDialogView.findViewById(R.id.tv_character_count_const);
        // The counter starts at the full 450 budget, and the watcher below lowers it as text is
        // typed.
        tvCharacterCountConst.setText("/450");
        tvCharacterCount.setText(String.valueOf(450));

        // With a no-show policy the message becomes the charges notice and the confirmation text
        // joined by one space; otherwise the layout's own text stays.
        if (isNoShowPolicyAvl) {
            TextView tv_no_show_confirmation_message = noShowDialogView.findViewById(R.id.tv_no_show_confirmation_message);
            tv_no_show_confirmation_message.setText(getContext().getString(R.string.no_show_charges_apply) + " " + getContext().getString(R.string.no_show_appointment_confirmation));
        }

        // Placeholder only. The default DialogInterface path dismisses the dialog after the click,
        // so show() replaces the handling to keep the dialog open when the comment check fails.
        setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(android.R.string.yes), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Overridden below
            }
        });
        setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 450 minus the current length, so 12 typed characters show
                // 438. Whitespace counts here, even though it is trimmed on submit.
                tvCharacterCount.setText(String.valueOf(450 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // getButton returns the view only after super.show() has created it, which is why this
        // runs after the super call.
        Button yesButton = getButton(AlertDialog.BUTTON_POSITIVE);
        // A View.OnClickListener set directly on the button bypasses AlertDialog's automatic
        // dismiss, so the dialog closes only through the explicit dismiss() below.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = etComment.getText().toString().trim();
                // A comment is required only when settings exist and demand one. With null
                // settings, an empty comment is accepted and passed on as an empty string.
                if (AppGlobals.getInstance().getAppointmentSettings() != null &&
                        AppGlobals.getInstance().getAppointmentSettings().isCommentsMandatoryForCancelNoShow() &&
                        comment.length() == 0) {
                    Utilities.showErrorToast(MposApplication.getInstance().getApplicationContext(), R.string.please_enter_comments);
                } else {
                    // The text is read and trimmed again, giving the same value as comment above.
                    noShowDialogInterface.onNoShow(etComment.getText().toString().trim(),
                            appointmentGroupId, invoiceId);
                    dismiss();
                }
            }
        });
    }


    /**
     * Callback to handle on no show and pass the entered comment.
     */
    public interface NoShowDialogInterface {
        public void onNoShow(String comment, String appointmentGroupId, String invoiceId);
    }
}
