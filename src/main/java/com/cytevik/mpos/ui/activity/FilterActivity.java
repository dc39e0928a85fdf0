/*
 * Lets the user choose appointment-book filters by status, by virtual link and by therapist,
 * starting from the filters passed in and returning the edited ones. The selection lives in three
 * lists: status codes, virtual-link values and Therapist objects. Each chip mirrors its list entry
 * through a "1"/"0" view tag that onClick reads before a tap changes anything. toggleFilterOption
 * edits the list from the state before the tap, and setFilterChipState then flips the chip, so the
 * two stay in step. The inner TherapistFilterAdapter edits the therapist list directly and reports
 * each change so updateApplyButton can recount.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.RoleManager;

import app.settings.model.OrgSettings;
import appointment.AppointmentStatus;
import resources2.Localizer;
import app.session.AppSession;
import app.session.FeatureFlags;
import filter.TherapistFilterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity showing filter criteria for appointment book.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {

    private CustomTextView newStatusView;
    private CustomTextView closedStatusView;
    private CustomTextView checkedInStatusView;
    private CustomTextView confirmedStatusView;
    private CustomTextView withVmdView;
    private CustomTextView withoutVmdView;
    private Button resetButton;
    private Button applyButton;

    /**
     * All three lists come from intent extras; an extra the caller leaves out gives an empty list.
     * updateApplyButton and toggleFilterOption need them to be non-null.
     */
    private ArrayList<Integer> statusFilters;
    private ArrayList<Integer> virtualLinkFilters;
    private ArrayList<Therapist> therapistFilters;
    /**
     * Every therapist offered as a choice, filled once from the "availableTherapists" extra in
     * onCreate and shared with the adapter.
     */
    private List<Therapist> therapists = new ArrayList<>();
    /**
     * Created in onCreate; the reset branch redraws it after replacing the therapist list.
     */
    private TherapistFilterAdapter therapistAdapter;

    /**
     * Brings all six chips in line with the current lists and then updates the buttons. It runs in
     * onCreate after the lists get their defaults and again after a reset. It also gives every
     * chip a tag before onClick reads one, since onClick calls getTag().equals on it.
     */
    private void refreshFilterState() {
        if (statusFilters != null && virtualLinkFilters != null) {

            setFilterChipState(checkedInStatusView, statusFilters.contains(AppointmentStatus.CHECKIN.code));
            setFilterChipState(closedStatusView, statusFilters.contains(AppointmentStatus.CLOSED.code));
            setFilterChipState(newStatusView, statusFilters.contains(AppointmentStatus.NEW.code));
            setFilterChipState(confirmedStatusView, statusFilters.contains(AppointmentStatus.CONFIRM.code));

            setFilterChipState(withVmdView, virtualLinkFilters.contains(TherapistFilterType.WITH.getValue()));
            setFilterChipState(withoutVmdView, virtualLinkFilters.contains(TherapistFilterType.WITHOUT.getValue()));

        }
        updateApplyButton();
    }

    /**
     * The tag is the selection state onClick reads back, so it must change together with the
     * background and text colour. The button update keeps the count current after each chip
     * change.
     */
    public void setFilterChipState(TextView chipView, boolean isSelected) {
        chipView.setTag(isSelected ? "1" : "0");
        chipView.setBackgroundResource(isSelected ? R.drawable.status_selected_bg : R.drawable.status_unselected_bg);
        chipView.setTextColor(ContextCompat.getColor(this, isSelected ? android.R.color.white : android.R.color.holo_green_dark));
        updateApplyButton();
    }

    public void updateApplyButton() {

        // Reset is enabled, and drawn in black rather than grey, only while at least one filter of
        // any kind is chosen.
        resetButton.setEnabled(statusFilters.size() > 0 || therapistFilters.size() > 0 || virtualLinkFilters.size() > 0);
        resetButton.setTextColor(ContextCompat.getColor(this,
                (statusFilters.size() > 0 || therapistFilters.size() > 0 || virtualLinkFilters.size() > 0) ? R.color.black : R.color.ash_grey));

        // The label shows the total across all three lists; for example, two statuses, one
        // therapist and one virtual-link value give 4.
        applyButton.setText(String.format(Locale.ENGLISH, Localizer.getInstance().getString(R.string.apply_filters),
                (statusFilters.size() + therapistFilters.size()) + virtualLinkFilters.size()));
    }

    /**
     * isSelected is the chip's state before the tap: true removes the value and false adds it.
     * Removal finds the value with indexOf, so the list must hold the value whenever the chip's
     * tag is "1". An id outside the six chips changes nothing.
     */
    public void toggleFilterOption(int itemId, boolean isSelected) {
        switch (itemId) {
            case R.id.tv_status_new:
                if (isSelected) {
                    statusFilters.remove(statusFilters.indexOf(AppointmentStatus.NEW.code));
                } else {
                    statusFilters.add(AppointmentStatus.NEW.code);
                }
                break;

            case R.id.tv_status_closed:
                if (isSelected) {
                    statusFilters.remove(statusFilters.indexOf(AppointmentStatus.CLOSED.code));
                } else {
                    statusFilters.add(AppointmentStatus.CLOSED.code);
                }
                break;

            case R.id.tv_status_confirmed:
                if (isSelected) {
                    statusFilters.remove(statusFilters.indexOf(AppointmentStatus.CONFIRM.code));
                } else {
                    statusFilters.add(AppointmentStatus.CONFIRM.code);
                }
                break;

            case R.id.tv_status_checked_in:
                if (isSelected) {
                    statusFilters.remove(statusFilters.indexOf(AppointmentStatus.CHECKIN.code));
                } else {
                    statusFilters.add(AppointmentStatus.CHECKIN.code);
                }
                break;

            case R.id.tv_with_vmd:
                if (isSelected) {
                    virtualLinkFilters.remove(virtualLinkFilters.indexOf(TherapistFilterType.WITH.getValue()));
                } else {
                    virtualLinkFilters.add(TherapistFilterType.WITH.getValue());
                }
                break;
            case R.id.tv_without_vmd:
                if (isSelected) {
                    virtualLinkFilters.remove(virtualLinkFilters.indexOf(TherapistFilterType.WITHOUT.getValue()));
                } else {
                    virtualLinkFilters.add(TherapistFilterType.WITHOUT.getValue());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.filter_close_button:
                finish();
                // No result is set before finishing, so the caller gets RESULT_CANCELED; the
                // slide-out animation plays as the screen closes.
                overridePendingTransition(R.anim.anim_idle, R.anim.anim_slide_exit_out);
                break;

            case R.id.tv_status_new:
            case R.id.tv_status_closed:
            case R.id.tv_status_confirmed:
            case R.id.tv_status_checked_in:
                CustomTextView textView = (CustomTextView) v;
                // The tag gives the state before the tap. The list is edited from it first, and
                // the chip is flipped afterwards.
                boolean isSelected = textView.getTag().equals("1");
                toggleFilterOption(v.getId(), isSelected);
                setFilterChipState(textView, !isSelected);
                break;

            case R.id.tv_with_vmd:
                CustomTextView genericTextView = (CustomTextView) v;
                boolean isTextSelected = genericTextView.getTag().equals("1");
                toggleFilterOption(v.getId(), isTextSelected);
                setFilterChipState(genericTextView, !isTextSelected);
                // The two virtual-link chips exclude each other, so selecting this one clears
                // WITHOUT from the list and the chip. Deselecting it leaves WITHOUT as it was.
                if (withoutVmdView.getTag().equals("1")) {
                    toggleFilterOption(withoutVmdView.getId(), true);
                    setFilterChipState(withoutVmdView, false);
                }
                break;

            case R.id.tv_without_vmd:
                CustomTextView genericTextView2 = (CustomTextView) v;
                boolean isTextSelected2 = genericTextView2.getTag().equals("1");
                toggleFilterOption(v.getId(), isTextSelected2);
                setFilterChipState(genericTextView2, !isTextSelected2);
                // Example: with WITH chosen, tapping WITHOUT first adds WITHOUT, then removes
                // WITH, leaving only WITHOUT in the list and only this chip marked.
                if (withVmdView.getTag().equals("1")) {
                    toggleFilterOption(withVmdView.getId(), true);
                    setFilterChipState(withVmdView, false);
                }
                break;

            case R.id.btn_reset:
                // Fresh empty lists replace the old ones. The adapter reads the outer
                // therapistFilters field on every bind, so notifyDataSetChanged redraws every tick
                // against the new empty list.
                statusFilters = new ArrayList<>();
                virtualLinkFilters = new ArrayList<>();
                therapistFilters = new ArrayList<>();
                refreshFilterState();
                therapistAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_apply:
                Intent i = new Intent();
                // Empty lists are left out of the result. onCreate treats a missing extra as an
                // empty list, so passing this result back in restores the same selection.
                if (statusFilters != null && statusFilters.size() > 0) {
                    i.putExtra("filterStatusList", statusFilters);
                }
                if (virtualLinkFilters != null && virtualLinkFilters.size() > 0) {
                    i.putExtra("virtual_appointment_links", virtualLinkFilters);
                }
                if (therapistFilters != null && therapistFilters.size() > 0) {
                    i.putExtra("filterTherapistList", therapistFilters);
                }
                setResult(RESULT_OK, i);
                finish();
                overridePendingTransition(R.anim.anim_idle, R.anim.anim_slide_exit_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Without a token the method stops after setting the layout: no listeners are attached and
        // the filter lists stay null.
        if (accessToken == null) {
            return;
        }

        findViewById(R.id.filter_close_button).setOnClickListener(this);

        CustomTextView virtualAppointmentsTextView = (CustomTextView) findViewById(R.id.filter_virtual_appointments_header);

        newStatusView = (CustomTextView) findViewById(R.id.tv_status_new);
        closedStatusView = (CustomTextView) findViewById(R.id.tv_status_closed);
        checkedInStatusView = (CustomTextView) findViewById(R.id.tv_status_checked_in);
        confirmedStatusView = (CustomTextView) findViewById(R.id.tv_status_confirmed);
        resetButton = (Button) findViewById(R.id.btn_reset);
        applyButton = (Button) findViewById(R.id.btn_apply);

        String label = FeatureFlags.INSTANCE.getAppointmentLabel(this);
        // The section header includes the appointment label taken from the feature flags.
        virtualAppointmentsTextView.setText(Localizer.getInstance().getString(R.string.virtual_appointments, label));
        withVmdView = (CustomTextView) findViewById(R.id.tv_with_vmd);
        withoutVmdView = (CustomTextView) findViewById(R.id.tv_without_vmd);
        View filterTherapistWrapper = (CardView) findViewById(R.id.therapist_wrapper);
        ListView therapistListView = (ListView) findViewById(R.id.rv_filter_therapist);

        CardView virtualAppointmentWrapperView = (CardView) findViewById(R.id.virtual_appointment);
        OrgSettings orgSettings = AppSession.getInstance().getAccountInfo();
        // The virtual-link section shows only when account settings exist and enable virtual
        // appointments.
        boolean isVmdEnabled = orgSettings != null && orgSettings.getAppointmentBook().isEnableVirtualAppointment();

        virtualAppointmentWrapperView.setVisibility(isVmdEnabled ? View.VISIBLE : View.GONE);

        //Check if Employee Appointment Book is enabled or not from role
        filterTherapistWrapper.setVisibility(RoleManager.getInstance().isCanAccessAppointmentBook() ?
                View.VISIBLE : View.GONE);

        newStatusView.setOnClickListener(this);
        closedStatusView.setOnClickListener(this);
        confirmedStatusView.setOnClickListener(this);
        checkedInStatusView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        withVmdView.setOnClickListener(this);
        withoutVmdView.setOnClickListener(this);

        statusFilters = getIntent().getIntegerArrayListExtra("filterStatusList");
        virtualLinkFilters = getIntent().getIntegerArrayListExtra("virtual_appointment_links");
        therapistFilters = getIntent().getParcelableArrayListExtra("filterTherapistList");
        if (statusFilters == null) {
            statusFilters = new ArrayList<>();
        }
        if (virtualLinkFilters == null) {
            virtualLinkFilters = new ArrayList<>();
        }
        if (therapistFilters == null) {
            therapistFilters = new ArrayList<>();
        }

        // Must follow the empty-list defaults, because refreshFilterState reads all three lists
        // and sets every chip's tag.
        refreshFilterState();

        // Unlike the three filter lists, this extra gets no empty default, so the caller has to
        // supply it.
        therapists.addAll(getIntent().<Therapist>getParcelableArrayListExtra("availableTherapists"));

        // The listener refreshes the apply label and the reset button after each therapist tap
        // inside the adapter.
        therapistListView.setAdapter(therapistAdapter = new TherapistFilterAdapter(this, therapists, new OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                updateApplyButton();
            }
        }));

        // Visibility is set again now that the therapists are known. The section is hidden when
        // there are none to offer or when the role cannot access the appointment book.
        filterTherapistWrapper.setVisibility(therapists.size() <= 0 || !RoleManager.getInstance().isCanAccessAppointmentBook()
                ? View.GONE : View.VISIBLE);
    }

    interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    class TherapistFilterAdapter extends ArrayAdapter<Therapist> {

        private Context context;
        private List<Therapist> therapistList;
        /**
         * Selection by row position, rebuilt in getView from therapistFilters; the click handler
         * reads it to choose between adding and removing.
         */
        private SparseBooleanArray selectedStates = new SparseBooleanArray();
        private OnSelectionChangedListener selectionListener;

        TherapistFilterAdapter(Context context, List<Therapist> therapistList, OnSelectionChangedListener selectionListener) {
            super(context, R.layout.list_item_filter_therapist, therapistList);
            this.context = context;
            this.therapistList = therapistList;
            this.selectionListener = selectionListener;
        }

        /**
         * Matches by id rather than by object, because the filter entries and the offered
         * therapists come from separate extras. Records the result for the row's index and also
         * returns it.
         */
        private boolean updateSelectionState(Therapist therapist, int index) {
            for (Therapist therapistFilter : therapistFilters) {
                if (therapistFilter.getId().equals(therapist.getId())) {
                    selectedStates.put(index, true);
                    return true;
                }
            }
            selectedStates.put(index, false);
            return false;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final Therapist therapist = therapistList.get(position);
            TherapistFilterAdapter.TherapistViewHolder viewHolder;
            // Rows are recycled. A new row is inflated and its views are kept in a holder set as
            // its tag, and a reused row takes that holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_filter_therapist, parent, false);
                viewHolder = new TherapistFilterAdapter.TherapistViewHolder();

                viewHolder.nameView = (CustomTextView) convertView.findViewById(R.id.lt_therapist_name);
                viewHolder.tickView = (ImageView) convertView.findViewById(R.id.lt_tick);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TherapistFilterAdapter.TherapistViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(AppUtils.joinNameParts(therapist.getFirstName(), therapist.getLastName()));
            viewHolder.tickView.setVisibility(updateSelectionState(therapist, position) ? View.VISIBLE : View.GONE);

            // The listener is set on every bind because a recycled row may now show a different
            // position and therapist.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A selected row removes the filter entry with the same id, which may be a
                    // different object from the row's therapist. An unselected row adds the row's
                    // own therapist object.
                    if (selectedStates.get(position)) {
                        selectedStates.put(position, false);
                        Therapist therapistToRemove = null;
                        for (Therapist therapistFilter : therapistFilters) {
                            if (therapistFilter.getId().equals(therapist.getId())) {
                                therapistToRemove = therapistFilter;
                                break;
                            }
                        }
                        if (therapistToRemove != null) {
                            therapistFilters.remove(therapistToRemove);
                        }
                        // The tick is updated on the tapped view directly, so the row changes
                        // without a full adapter refresh.
                        v.findViewById(R.id.lt_tick).setVisibility(View.GONE);
                    } else {
                        selectedStates.put(position, true);
                        therapistFilters.add(therapist);
                        v.findViewById(R.id.lt_tick).setVisibility(View.VISIBLE);
                    }
                    // Tells the activity to recount the apply label and update the reset button
                    // after the list change.
                    selectionListener.onSelectionChanged();
                }
            });

            return convertView;
        }

        class TherapistViewHolder {
            CustomTextView nameView;
            ImageView tickView;
        }
    }

}
