/*
 * Shows the details of one communication passed in the launching intent under the key
 * "communication". A support ticket gets ticket fields, and any other value is treated as a
 * message status. onCreate binds the views, reads the parcelable and picks the matching populate
 * method. Each populate method adds one labelled row per field through addDetailRow, which appends
 * rows to rootView in call order and skips empty values. A click on the bound toolbar view goes
 * back.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreatedEntity;
import com.cytevik.mpos.model.MessageStatus;
import com.cytevik.mpos.model.SupportTicket;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

public class CommunicationDetailsActivity extends BaseActivity {

    /**
     * Container that receives the detail rows; rows are appended, so on-screen order follows the
     * order of addDetailRow calls.
     */
    @BindView(R.id.communication_detail_root)
    LinearLayout rootView;

    @BindView(R.id.tv_toolbar_title)
    CustomTextView title;

    /**
     * The cast relies on onCreate calling this only after its instanceof check. Rows appear as
     * creation date, center, title, priority, status, description.
     */
    private void populateIssueDetails(CreatedEntity issue) {
        SupportTicket details = (SupportTicket) issue;

        addDetailRow(Localizer.getInstance().getString(R.string.creation_date), AppUtils.formatDateLong(details.getCreationDate()));
        addDetailRow(Localizer.getInstance().getString(R.string.issue_detail_center), details.getCenterName());
        addDetailRow(Localizer.getInstance().getString(R.string.issue_detail_title), details.getTitle());
        addDetailRow(Localizer.getInstance().getString(R.string.issue_detail_priority), details.getPriorityName());
        addDetailRow(Localizer.getInstance().getString(R.string.issue_detail_status), details.getStatus());
        addDetailRow(Localizer.getInstance().getString(R.string.issue_detail_desc), details.getDescription());
    }

    private void addDetailRow(String key, String value) {
        // Null or empty values add no row, so a ticket without a description shows five rows
        // instead of six.
        if (value != null && !value.isEmpty()) {
            // Inflated with no parent; the row is attached only by the addView call below.
            LinearLayout item = (LinearLayout) View.inflate(this, R.layout.communication_detail_item, null);
            ((CustomTextView) item.findViewById(R.id.communication_detail_key)).setText(key);
            ((CustomTextView) item.findViewById(R.id.communication_detail_value)).setText(value);
            rootView.addView(item);
        }
    }

    /**
     * Reached for every entity that is not a SupportTicket, so the value must be a MessageStatus
     * here or the cast throws.
     */
    private void populateNotificationDetails(CreatedEntity notification) {
        MessageStatus details = (MessageStatus) notification;

        addDetailRow(Localizer.getInstance().getString(R.string.notification_detail_sent), AppUtils.formatDateLong(details.getSentOn()));
        addDetailRow(Localizer.getInstance().getString(R.string.notification_detail_template), details.getTemplate());
        addDetailRow(Localizer.getInstance().getString(R.string.notification_detail_type), details.getType());
        addDetailRow(Localizer.getInstance().getString(R.string.notification_detail_status), details.getStatus());
        addDetailRow(Localizer.getInstance().getString(R.string.notification_detail_reason), details.getReason());
    }

    /**
     * Declares no view id; the binding class attaches this handler to the toolbar back view.
     */
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_details);
        ButterKnife.bind(this);

        title.setText(R.string.title_employee_details);

        Intent intent = getIntent();
        // The key must match the one the launching code used when putting the parcelable.
        CreatedEntity comm = (CreatedEntity) intent.getParcelableExtra("communication");
        if (comm instanceof SupportTicket) {
            populateIssueDetails(comm);
        } else {
            populateNotificationDetails(comm);
        }
    }
}
