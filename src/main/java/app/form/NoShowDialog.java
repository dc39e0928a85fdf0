/*
 * Confirmation dialog for marking a no-show that collects a comment while a counter shows how many
 * of 450 characters remain. The message depends on chargesApplicable and on the appointment label
 * from FeatureFlags. The real positive-button handling is attached in show(), once the button
 * exists, so the dialog can stay open when center settings require a comment and none was entered.
 */
package app.form;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.util.AppUtils;

import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;

public class NoShowDialog extends androidx.appcompat.app.AlertDialog {

    private EditText commentInput;
    private TextView characterCountView, characterLimitView;
    private NoShowListener listener;
    /**
     * Passed back unchanged to the listener on confirm.
     */
    private String referenceId, referenceType;

    public NoShowDialog(Context context, NoShowListener listener, String referenceId, String referenceType, boolean chargesApplicable) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_show, null);
        setView(view, 10, 0, 10, 0);
        this.listener = listener;
        this.referenceId = referenceId;
        this.referenceType = referenceType;
        commentInput = view.findViewById(R.id.et_comment);
        characterCountView = view.findViewById(R.id.tv_character_count);
        characterLimitView = view.findViewById(R.id.tv_character_count_const);
        // The counter starts at the full 450 so it matches the /450 suffix before anything is
        // typed.
        characterLimitView.setText("/450");
        characterCountView.setText(String.valueOf(450));

        String label = FeatureFlags.INSTANCE.getAppointmentLabel(context);
        TextView confirmationMessageTextView = view.findViewById(R.id.tv_no_show_confirmation_message);
        // With charges, the charges notice plus one space is prepended to the usual confirmation
        // text.
        if (chargesApplicable){
            confirmationMessageTextView.setText(Localizer.getInstance().getString(R.string.no_show_charges_apply) + " "
                    + Localizer.getInstance().getFormattedString(R.string.no_show_appointment_confirmation, label.toLowerCase()));
        }
        else confirmationMessageTextView.setText(Localizer.getInstance().getFormattedString(R.string.no_show_appointment_confirmation, label.toLowerCase()));

        // Placeholder so the positive button gets created; show() replaces its click handling.
        setButton(DialogInterface.BUTTON_POSITIVE, Localizer.getInstance().getString(android.R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        setButton(DialogInterface.BUTTON_NEGATIVE, Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Example: after 12 characters are typed the counter reads 438; s is the full current
            // text, so pasting or deleting updates it the same way.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // remaining characters out of 450
                characterCountView.setText(String.valueOf(450 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void show() {
        // Must run first, since the dialog's buttons exist only once it has been shown and
        // getButton would otherwise return null.
        super.show();
        // replaces the default handling so the dialog stays open while a required comment is missing
        Button b = getButton(BUTTON_POSITIVE);
        // A listener on the button view bypasses the dialog's own handler, so the dialog closes
        // only through the dismiss below.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = commentInput.getText().toString().trim();
                // A comment is required only when center settings exist and mark it mandatory; the
                // text is trimmed, so whitespace-only input counts as empty.
                if (AppSession.getInstance().getCenterSettings() != null && AppSession.getInstance().getCenterSettings().getCommentsMandatoryForCancelNoShow() && comment.length() == 0) {
                    AppUtils.showErrorToast(MposApplication.getInstance().getApplicationContext(), Localizer.getInstance().getString(R.string.please_enter_comments));
                    return;
                }
                // Passes the trimmed comment, possibly empty, and then closes the dialog.
                listener.onCommentConfirmed(commentInput.getText().toString().trim(), referenceId, referenceType);
                dismiss();
            }
        });
    }

    public interface NoShowListener {
        public void onCommentConfirmed(String comment, String referenceId, String referenceType);
    }
}
