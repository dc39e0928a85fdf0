/*
 * Lets the user pick appointment statuses to filter by. The caller's current selection arrives as
 * the "filterStatusList" integer list and ticks the matching boxes; the add-filter button returns
 * a fresh list under the same key with RESULT_OK, while the back button leaves without setting a
 * result.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;

import appointment.AppointmentStatus;
import app.form.PlaceholderView;
import resources2.Localizer;

/**
 * Status Filter view class.
 *
 */
public class StatusFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status codes from the launch intent; null when the caller sent none.
     */
    private ArrayList<Integer> statusFilters;
    private PlaceholderView confirmStatusCheckBox;
    private PlaceholderView checkinStatusCheckBox;
    private PlaceholderView closedStatusCheckBox;
    private PlaceholderView newStatusCheckBox;

    /**
     * Check stored status filters
     */
    private void restoreStatusFilters() {
        // Only ticks boxes, never clears them; a null or empty list leaves the layout's defaults,
        // and codes for other statuses are ignored.
        if (statusFilters != null && statusFilters.size() > 0) {
            if (statusFilters.contains(AppointmentStatus.NEW.code)) {
                newStatusCheckBox.setChecked(true);
            }
            if (statusFilters.contains(AppointmentStatus.CONFIRM.code)) {
                confirmStatusCheckBox.setChecked(true);
            }
            if (statusFilters.contains(AppointmentStatus.CHECKIN.code)) {
                checkinStatusCheckBox.setChecked(true);
            }
            if (statusFilters.contains(AppointmentStatus.CLOSED.code)) {
                closedStatusCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View head) {
        switch (head.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_add_filter:
                // Sized for the four statuses; codes are added in the order new, confirm,
                // check-in, closed, and with nothing checked an empty list, not null, is returned.
                ArrayList<Integer> selectedFilters = new ArrayList<Integer>(4);
                if (newStatusCheckBox.isChecked()) {
                    selectedFilters.add(AppointmentStatus.NEW.code);
                }
                if (confirmStatusCheckBox.isChecked()) {
                    selectedFilters.add(AppointmentStatus.CONFIRM.code);
                }
                if (checkinStatusCheckBox.isChecked()) {
                    selectedFilters.add(AppointmentStatus.CHECKIN.code);
                }
                if (closedStatusCheckBox.isChecked()) {
                    selectedFilters.add(AppointmentStatus.CLOSED.code);
                }
                Intent intent = new Intent();
                intent.putExtra("filterStatusList", selectedFilters);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_filter);
        // Without an access token only the layout is set; no boxes or listeners are wired.
        if (accessToken == null) {
            return;
        }
        ((CustomTextView) findViewById(R.id.tv_toolbar_title))
                .setText(Localizer.getInstance().getString(R.string.title_status_filter));
        newStatusCheckBox = (PlaceholderView) findViewById(R.id.cb_status_new);
        confirmStatusCheckBox = (PlaceholderView) findViewById(R.id.cb_status_confirm);
        checkinStatusCheckBox = (PlaceholderView) findViewById(R.id.cb_status_checkin);
        closedStatusCheckBox = (PlaceholderView) findViewById(R.id.cb_status_closed);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.tv_add_filter).setOnClickListener(this);
        // Read after the boxes are looked up, since restoreStatusFilters ticks them.
        statusFilters = getIntent()
                .getIntegerArrayListExtra("filterStatusList");
        restoreStatusFilters();
    }
}
