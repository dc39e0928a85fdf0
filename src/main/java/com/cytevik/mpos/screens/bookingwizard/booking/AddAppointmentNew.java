/*
 * Opens the new-appointment screen and titles it with the appointment label from FeatureFlags.
 * Tapping the pick-service row starts ServiceSearchActivity, and the toolbar's up button closes
 * the screen. The guest-search and therapist rows are bound but get no click handling here.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

import app.session.FeatureFlags;
import resources2.Localizer;

public class AddAppointmentNew extends BookingBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lyt_search_guest)
    LinearLayout lytSearchGuest;
    @BindView(R.id.lyt_pick_service)
    LinearLayout lytPickService;
    @BindView(R.id.lyt_check_therapist)
    LinearLayout lytCheckTherapist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_booking_new);
        // Binding must come before setSupportActionBar and the click listener, because those use
        // toolbar and lytPickService, which are null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);
        final String appointmentLabel = FeatureFlags.instance.getAppointmentLabel(this);
        setTitle(Localizer.getInstance().getFormattedString(R.string.new_appointment, appointmentLabel));

        (getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        lytPickService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddAppointmentNew.this, ServiceSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button, and finish closes the screen without
        // setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
