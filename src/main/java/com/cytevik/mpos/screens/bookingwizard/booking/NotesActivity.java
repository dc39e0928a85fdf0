/*
 * Edits appointment notes and returns them in a result intent. Incoming notes arrive URI-encoded
 * and are decoded for NoteFragment. On save they are either encoded and returned directly, or,
 * when services are combined, sent with the invoice id and access token to the form launcher,
 * whose answer arrives in onFormResult. Back and the toolbar back icon both end with
 * RESULT_CANCELED.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import app.form.callback.FormResultListener;
import app.form.callback.FormUrlLauncher;
import resources2.Localizer;
import addons.NoteFragment;
import app.presenter4.NotesPresenter;
import app.session.AppSession;
import app.session.FeatureFlags;

public class NotesActivity extends BaseActivity implements View.OnClickListener , NoteFragment.NoteListener, FormResultListener{

    private NoteFragment notesFragment;
    private FormUrlLauncher presenter;
    private String invoiceId;

    @Override
    public void onBackPressed() {
        // Any exit without saving reports RESULT_CANCELED and returns no notes.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back){
            onBackPressed();
        }else if(id == R.id.tv_toolbar_menu_item){
            saveNotes(notesFragment.getNoteText());
        }
    }

    @Override
    public void setFormLauncher(FormUrlLauncher presenter) {
        // Replaces the launcher that saveNotes uses on the combined-services path.
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);

        TextView tv_title = (TextView) findViewById(R.id.tv_toolbar_title);
        String appointTitle = FeatureFlags.instance.getAppointmentLabel(this);
        tv_title.setText(Localizer.getInstance().getFormattedString(R.string.appointment_notes, appointTitle));

        TextView tv_save = (TextView) findViewById(R.id.tv_toolbar_menu_item);
        tv_save.setText(Localizer.getInstance().getString(R.string.save));

        tv_save.setOnClickListener(this);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

        String notes = getIntent().getStringExtra("booking_notes");
        invoiceId = getIntent().getStringExtra("InvoiceId");
        Bundle bundle = new Bundle();
        // Notes are decoded only when present; a missing or empty extra leaves the fragment
        // without added_notes.
        if (!TextUtils.isEmpty(notes))
            bundle.putString("added_notes", Uri.decode(notes));
        notesFragment = new NoteFragment();
        notesFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.f_add_note, notesFragment).commit();
        // Created in onCreate so that a save click on the combined-services path finds it set.
        presenter = new NotesPresenter(this);
    }

    private void saveNotes(String text) {
        // Without combined services the text goes back to the caller at once, encoded; for example
        // a space becomes %20.
        if (!BookingBaseActivity.isServicesCombined()) {
            Intent intent = new Intent(this, TimeSlotBookingActivity.class);
            intent.putExtra("booking_notes", Uri.encode(text));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String authToken = AppSession.getInstance().getAccessToken();
            presenter.openUrlWithId(this, authToken, invoiceId, Uri.encode(text));
        }
    }

    @Override
    public void onFormResult(boolean saved, String result) {
        // A failed save leaves the screen open; a saved one returns the launcher's result text as
        // given, without the encoding used on the direct path.
        if (!saved) {
            return;
        }
        Intent intent = new Intent(this, TimeSlotBookingActivity.class);
        intent.putExtra("booking_notes", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
