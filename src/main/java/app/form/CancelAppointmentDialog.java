/*
 * Shows a confirmation dialog for cancelling an appointment. It offers an optional reason from a
 * spinner and a free-text comment, with a live count of the characters left. The constructor
 * inflates the layout, builds the confirmation message, fills the spinner from the session's list,
 * and registers the buttons and the text watcher. show() then replaces the positive button's click
 * handler, so the dialog stays open while a required comment is missing. On confirmation the
 * listener receives the chosen reason id, the trimmed comment and the appointment and client ids,
 * and then the dialog is dismissed.
 */
package app.form;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.util.AppUtils;

import java.util.List;

import app.adapter.ItemSpinnerAdapter2;
import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;

public class CancelAppointmentDialog extends AlertDialog
{

    private  CancelListener cancelListener;
    private EditText commentEditor;
    private TextView charCountView;
    private TextView charCountLimitView;
    private Spinner reasonSpinner;
    private TextView reasonLabel;

    /**
     * Holds the same list the spinner adapter was built from, so a selected position maps straight
     * to an item here.
     */
    private List<NamedItem4> reasons;

    public CancelAppointmentDialog(final Context context, CancelListener l, String appointmentId, String clientId, boolean chargesApply)
    {
        super(context);

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);

        setView(view, 10, 0, 10, 0);

        this.cancelListener = l;
        this.appointmentId = appointmentId;
        this.clientId = clientId;

        commentEditor = (EditText) view.findViewById(R.id.et_comment);
        charCountView = (TextView) view.findViewById(R.id.tv_character_count);
        charCountLimitView = (TextView) view.findViewById(R.id.tv_character_count_const);
        // The counter starts at the full 450-character budget and counts down, using the same 450
        // the text watcher subtracts from.
        charCountLimitView.setText("/450");
        charCountView.setText(String.valueOf(450));

        reasonSpinner = (Spinner)view.findViewById(R.id.sp_reason);
        reasonLabel = (TextView)view.findViewById(R.id.tv_cancel_reason);
        TextView confirmMessage = (TextView) view.findViewById(R.id.tv_cancel_confirmation_message);
        String appointmentString = FeatureFlags.INSTANCE.getAppointmentLabel(context);
        // When charges apply, the charges notice is put in front of the same confirmation text
        // used otherwise, separated by a space. The appointment label is lower-cased so it fits
        // inside the sentence.
        if (chargesApply){
            confirmMessage.setText(Localizer.getInstance().getString(R.string.cancel_charges_apply) + " " + Localizer.getInstance().getFormattedString(R.string.cancel_appointment_confirmation, appointmentString.toLowerCase()));
        }else{
            confirmMessage.setText(Localizer.getInstance().getFormattedString(R.string.cancel_appointment_confirmation, appointmentString.toLowerCase()));
        }

        // Reasons come from the session's getPaymentMethods list. A null or empty list hides both
        // the spinner and its label, which leaves selectedReason null, so -1 is sent as the reason
        // id.
        reasons = AppSession.getInstance().getPaymentMethods();
        if(reasons!=null && reasons.size()>0) {

            ArrayAdapter adapter = new ItemSpinnerAdapter2(context, reasons);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            reasonSpinner.setAdapter(adapter);

            reasonSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int pos, long id) {
                    // pos indexes reasons directly because the adapter shows this same list in the
                    // same order.
                    selectedReason = reasons.get(pos);
                }



                public void onNothingSelected(android.widget.AdapterView<?> arg0) {
                    selectedReason = null;
                }

            });
        }else {
            reasonSpinner.setVisibility(View.GONE);
            reasonLabel.setVisibility(View.GONE);
        }

        // getButton returns the button only after the dialog has been shown, so the handler that
        // can keep the dialog open is attached in show(). Until then this empty listener stands
        // in.
        setButton(BUTTON_POSITIVE, Localizer.getInstance().getString(android.R.string.yes),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This will be overridden below to prevent automatic dismissal.
            }});

        setButton(BUTTON_NEGATIVE, Localizer.getInstance().getString(R.string.cancel),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }});

        this.commentEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // Remaining characters are 450 minus the current length; for example, 30 typed
               // characters show 420.
               int charCount = 450 - charSequence.length();
               charCountView.setText(String.valueOf(charCount));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Override default positive button effect to prevent automated dismissal
        Button b = getButton(BUTTON_POSITIVE);
        // Setting the listener on the button view itself replaces AlertDialog's click handling, so
        // the dialog closes only through the explicit dismiss() below.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String comment = commentEditor.getText().toString().trim();

                // A comment is required only when center settings exist and mark comments as
                // mandatory for cancel and no-show. A comment of only spaces counts as empty after
                // trim, and returning here leaves the dialog open.
                if((AppSession.getInstance().getCenterSettings() != null) && AppSession.getInstance().getCenterSettings().getCommentsMandatoryForCancelNoShow() && comment.length() == 0){
                    AppUtils.showErrorToast(MposApplication.getInstance().getApplicationContext(), Localizer.getInstance().getString(R.string.please_enter_comments));
                    return;
                }
                // -1 is passed when no reason has been selected.
                cancelListener.onCancelConfirmed(selectedReason!=null?selectedReason.getId():-1, commentEditor.getText().toString().trim(),appointmentId, clientId);
                dismiss();
            }
        });
    }

    /**
     * Null until the spinner reports a selection, and set back to null when it reports nothing
     * selected.
     */
    private NamedItem4 selectedReason;
    /**
     * Both ids are stored at construction and passed back unchanged to onCancelConfirmed.
     */
    private String appointmentId;
    private String clientId;

    /**
     * Receives a confirmed cancellation, called before the dialog is dismissed.
     */
    public interface CancelListener
    {
        public void onCancelConfirmed(int cancelReasonId, String text, String appointmentId, String clientId);
    }
}
