/*
 * Hosts a NoteFragment for writing one kind of note, chosen by the noteType code in the intent,
 * and saves it. For appointment notes, the group detail is read from KeyValueStore and its notes
 * prefill the fragment. Saving then ends with a cancelled result, returns the notes straight to
 * the caller, or sends the updated invoice through AppointmentPresenter. Other note types are sent
 * to the presenter as guest notes. The CheckoutView callbacks showInvoice and showPrice put the
 * outcome on the result intent and finish.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import addons.NoteFragment;
import app.presenter3.AppointmentPresenter;
import app.reports.callback.CheckoutView;
import app.session.FeatureFlags;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.KeyValueStore;
import com.cytevik.mpos.util.PreferenceUtils;
import platform.ResultType;
import resources2.Localizer;
import com.cytevik.mpos.constants.NoteType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddNoteActivity extends BaseActivity implements NoteFragment.NoteListener,
        CheckoutView, View.OnClickListener {

    /**
     * Decoded in onCreate from the noteType extra; it selects both the save path and the title.
     */
    private NoteType noteType;
    /**
     * Loaded only for NOTE; null for other types or when nothing is stored.
     */
    private Invoice appointmentGroupDetail;
    private TextView titleView;
    private AppointmentPresenter notePresenter;
    private String centerId;
    private String guestId;
    private NoteFragment noteFragment;
    /**
     * Read from the intent; used only for the guest-note title and the guest-note request.
     */
    private boolean isPrivateNote = false;
    /**
     * Defaults to 0. It is passed to ResultType.fromCode for the private label and sent along with
     * guest notes.
     */
    private int privacyNoteType = 0;



    @Override
    public void showEmptyCart() {

    }

    @Override
    public void showCheckoutError() {
        // Shown when adding a note fails; the screen stays open so the text is not lost.
        CommonUtils.showErrorToastRes(getApplicationContext(), R.string.unable_to_add_note);
    }

    @Override
    public void showBooking(ApiError appointmentResponseV1) {

    }

    /**
     * Receives the saved note, returns it to the caller as the note extra, and closes.
     */
    @Override
    public void showPrice(ClinicNote note) {
        Intent noteIntent = new Intent();
        noteIntent.putExtra("note", note);
        setResult(RESULT_OK, noteIntent);
        finish();
    }

    /**
     * Returns the invoice's notes, which are still URI-encoded by saveNote, under
     * AppointmentGroupDetailNotes. A null invoice still returns OK, but with no extra.
     */
    @Override
    public void showInvoice(Invoice invoice) {
        Intent noteIntent = new Intent();
        if (invoice != null) {
            noteIntent.putExtra("AppointmentGroupDetailNotes", invoice.getNotes());
        }
        setResult(RESULT_OK, noteIntent);
        finish();
    }

    private void saveNote(String note) {
        Intent noteIntent = new Intent();
        if (noteType == NoteType.NOTE) {
            // Appointment notes are kept percent-encoded, so "two words" becomes "two%20words".
            // They are compared with the stored notes in that encoded form.
            String encodedNote = Uri.encode(note);
            // This extra only reaches the caller on the branch where no detail is stored.
            noteIntent.putExtra("comments", encodedNote);
            if (appointmentGroupDetail != null) {
                //If notes are unchanged, don't submit
                if (appointmentGroupDetail.getNotes() != null
                        && encodedNote.equals(appointmentGroupDetail.getNotes())) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                //or else, if there were no notes and field is blank, cancel
                else if (appointmentGroupDetail.getNotes() == null
                        && encodedNote.length() == 0) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                //Without an appointment group id, only return the notes
                else if (appointmentGroupDetail.getAppointmentGroupId() == null) {
                    appointmentGroupDetail.setNotes(encodedNote);
                    showInvoice(appointmentGroupDetail);
                } else {
                    appointmentGroupDetail.setNotes(encodedNote);
                    try {
                        URLEncoder.encode(encodedNote, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The detail object itself carries the new encoded notes into the save
                    // request.
                    notePresenter.saveAppointment(getApplicationContext(), accessToken, centerId, appointmentGroupDetail);
                }
            } else {
                // With no stored detail, the encoded text goes straight back to the caller as the
                // comments extra, without any request.
                setResult(RESULT_OK, noteIntent);
                finish();
            }
        } else {
            // Other types send the raw, unencoded text together with the type's code and the
            // privacy flag and code. An empty note does nothing, and the screen stays open.
            if (!CommonUtils.isNullOrEmpty(note))
                notePresenter.addGuestNotes(getApplicationContext(), accessToken, centerId, guestId, noteType.getType(), note, isPrivateNote, privacyNoteType);
        }
    }

    private void updateTitle() {
        switch (noteType) {
            case GUEST_NOTE:
            case PRIVATE_NOTE:
                // Guest and private types share one title: the private-type label when
                // is_private_note is set, otherwise the guest-note title.
                titleView.setText(isPrivateNote ?
                        Localizer.getInstance().getString(R.string.title_add_private_type_note, FeatureFlags.instance.getPrivateNotesLabel(ResultType.fromCode(privacyNoteType), this))
                        : Localizer.getInstance().getString(R.string.title_add_guest_note));
                break;
            case PROFILE_NOTE:
                titleView.setText(R.string.title_add_profile_note);
                break;
            case CHECK_IN_NOTE:
                titleView.setText(R.string.title_add_check_in_note);
                break;
            case BOOKING_NOTE:
            case BOOKING_NOTE_2:
                titleView.setText(R.string.title_add_booking_note);
                break;
            case PAYMENT_NOTE:
                titleView.setText(R.string.title_add_payment_note);
                break;
            case NOTE:
                // The title reads add or edit depending on whether the stored detail already has
                // notes. Without a detail, the feedback comments title is used.
                if (appointmentGroupDetail != null) {
                    String appointmentLabel = FeatureFlags.instance.getAppointmentLabel(this);
                    if (CommonUtils.isNullOrEmpty(appointmentGroupDetail.getNotes())) {
                        titleView.setText(Localizer.getInstance().getString(R.string.title_add_appointment_note, appointmentLabel));
                    } else {
                        titleView.setText(Localizer.getInstance().getString(R.string.title_edit_appointment_note, appointmentLabel));
                    }
                } else {
                    titleView.setText(R.string.title_service_feedback_comments);
                }
                break;
        }
    }

    /**
     * Back always returns RESULT_CANCELED and drops unsaved text; the superclass handling is not
     * called.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_menu_item:
                saveNote(noteFragment.getNoteText());
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // Without a token the screen shows no fragment, no title and no listeners.
        if (accessToken == null)
            return;

        Bundle bundle = new Bundle();
        // The raw code is also passed to the fragment in its arguments, so both sides see the same
        // type.
        int noteTypeCode = getIntent().getIntExtra("noteType", -1);
        bundle.putInt("noteType", noteTypeCode);
        noteType = NoteType.getNoteType(noteTypeCode);

        if (noteType == NoteType.NOTE) {
            appointmentGroupDetail = KeyValueStore.getInstance().get("AppointmentGroupDetail", Invoice.class);
            if (appointmentGroupDetail != null)
                bundle.putString("added_notes", appointmentGroupDetail.getNotes());
        }
        String note = getIntent().getStringExtra("note");
        // Put under the same key after the stored notes, so a non-empty note extra wins as the
        // fragment's prefill.
        if (!CommonUtils.isNullOrEmpty(note)) {
            bundle.putString("added_notes", note);
        }

        noteFragment = new NoteFragment();
        noteFragment.setArguments(bundle);
        // replace puts a fresh fragment into the container each time onCreate runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.f_add_note, noteFragment)
                .commit();

        notePresenter = new AppointmentPresenter(this);
        guestId = getIntent().getStringExtra("guestId");
        isPrivateNote = getIntent().getBooleanExtra("is_private_note", false);
        privacyNoteType = getIntent().getIntExtra("privacyNoteType", 0);
        centerId = PreferenceUtils.getPreferences().getString("CenterId", null);

        titleView = findViewById(R.id.tv_toolbar_title);
        TextView menuItem = findViewById(R.id.tv_toolbar_menu_item);
        menuItem.setText(Localizer.getInstance().getString(R.string.save));
        menuItem.setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        // The title is set last, after the type, detail and privacy fields it reads have all been
        // assigned.
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        // Clears the stored group detail when the screen closes, so a later note screen does not
        // pick it up; a screen recreated after a configuration change reads it again.
        if (isFinishing())
            KeyValueStore.getInstance().remove("AppointmentGroupDetail");
        super.onDestroy();
    }
}
