/*
 * Shows one guest's forms: a guest-form card, a guest custom-data card, and a paged, searchable,
 * filterable list of service forms split under Upcoming and Past headers. onCreateView binds the
 * views, creates the presenter, wires every listener and requests the first page. The presenter
 * answers through onFormsLoaded, which refreshes both cards and replaces the list, or
 * onMoreFormsLoaded, which appends a page. searchQuery, pageNumber, fromTime, toTime and
 * filledStatus go into every request, while loadedCount and hasMorePages decide when scrolling
 * asks for the next page. Tapping a card, row or history icon starts a preview, HTML-form or
 * history activity for a result, and a RESULT_OK return reloads page one.
 */
package com.cytevik.mpos.screens.guest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.FormDataType;
import com.cytevik.mpos.model.enums.FormType;
import com.cytevik.mpos.screens.digitalforms.FormUnifiedHistoryActivity;
import com.cytevik.mpos.ui.activity.HtmlFormActivity;
import com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.GuestSpinnerAdapter;
import com.cytevik.mpos.util.SettingsRecord;

import dl.GuestUnifiedPresenter;
import dl.GuestUnifiedPresenterContract;
import dl.GuestUnifiedView;

import app.settings.model.OrgSettings;
import app.analytics.Analytics;
import app.session.AppSession;
import app.form.model.FormInfo;
import app.form.model.FormLaunchParams;
import app.form.model.FormListResponse;
import app.form.model.FormSearchRequest;
import app.form.model.ServiceForms;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class GuestUnifiedViewFragment extends BaseFragment implements GuestUnifiedView, GuestUnifiedFragmentAdapter.FormActionListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener, GuestUnifiedImageViewFragment.CompareListener {

    /**
     * True while fewer service forms have been received than the server's total. The scroll
     * listener clears it before asking for a page so that further scroll events cannot queue the
     * same page again.
     */
    private boolean hasMorePages;
    /**
     * One-based page index sent with each request. Search and filter changes reset it to 1, and
     * the scroll listener increments it before loadMoreForms.
     */
    private int pageNumber = 1;
    /**
     * Counts service forms received across all pages. The Upcoming and Past header rows that
     * buildGroupedItems inserts are not included, so the adapter usually holds more rows than
     * this.
     */
    private int loadedCount = 0;
    /**
     * Sent as the search text in every request. Closing the search view sets it back to empty.
     */
    private String searchQuery = "";

    @BindView(R.id.unified_rv)
    RecyclerView unifiedRv;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be touched.
     */
    Unbinder unbinder;

    @BindView(R.id.fabImageView)
    FloatingActionButton fabImageView;

    @BindView(R.id.searchservice_rv_lyt)
    LinearLayout searchserviceRvLyt;

    @BindView(R.id.container_child)
    FrameLayout containerChild;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.progressbar_text)
    CustomTextView allPreogressbarText;

    /**
     * Page size sent as the page count in both first-page and next-page requests.
     */
    int pageSize = 10;

    @BindView(R.id.servicesearch_notfound_text)
    TextView serviceSearchNotfoundText;

    List<ServiceForms> items = new ArrayList<>();


    @BindView(R.id.filter_lyt)
    LinearLayout filterLyt;

    @BindView(R.id.timeline_tv)
    TextView timelineTv;

    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;

    @BindView(R.id.status_tv)
    TextView statusTv;

    @BindView(R.id.timeline_item_tv)
    TextView timelineItemTv;

    @BindView(R.id.status_item_tv)
    TextView statusItemTv;

    @BindView(R.id.timeline_lyt)
    LinearLayout timelineLyt;

    @BindView(R.id.spinner_filter)
    Spinner spinnerFilter;

    @BindView(R.id.status_lyt)
    LinearLayout statusLyt;

    @BindView(R.id.customdata_cv)
    CardView customDataCv;
    @BindView(R.id.customdata_rl)
    RelativeLayout customDataRl;
    @BindView(R.id.customdata_iv)
    ImageView customdataIv;
    @BindView(R.id.customdata_title)
    TextView customdataTitle;
    @BindView(R.id.customdata_subtitle)
    TextView customdataSubtitle;
    @BindView(R.id.guestdata_cv)
    CardView guestDataCv;
    @BindView(R.id.guestdata_rl)
    RelativeLayout guestDataRl;
    @BindView(R.id.guestform_iv)
    ImageView guestformIv;
    @BindView(R.id.guestform_title)
    TextView guestformTitle;
    @BindView(R.id.guestform_subtitle)
    TextView guestformSubtitle;
    @BindView(R.id.customdata_history)
    ImageView customdataHistory;
    @BindView(R.id.guestform_history)
    ImageView guestformHistory;
    @BindView(R.id.unified_rl_full)
    RelativeLayout unifiedRlFull;

    @BindView(R.id.date_forms_guest_data)
    TextView dateFormsGuestData;

    @BindView(R.id.date_forms_custom_data)
    TextView dateFormsCustomData;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.progressbarnew)
    ProgressBar progressbarnew;
    /**
     * The guest-level cards send this field as the appointment id, whereas onFormClick uses a
     * local appointment id taken from the tapped item.
     */
    private String appointmentId = "apptId";
    private String guestId;
    /**
     * Makes sure one load shows a single Past header even across appended pages. loadForms and
     * onActivityResult reset it, but loadMoreForms does not.
     */
    boolean pastHeaderShown = false;
    /**
     * Starts from the service custom-data permission in onCreateView. onFormClick overwrites it
     * only when the tapped item carries an explicit edit flag, so an item without one inherits the
     * last value.
     */
    private boolean canEdit;

    /**
     * Created in onCreateView with this fragment as its FormActionListener, so row taps come back
     * to onFormClick and onHistoryClick.
     */
    private GuestUnifiedFragmentAdapter adapter;
    /**
     * Built in onCreateView before the first loadForms call, which needs it.
     */
    private GuestUnifiedPresenterContract presenter;
    /**
     * Guest-level form details from the latest first-page response, scanned by updateFormStatus.
     */
    private List<FormInfo> forms;

    /**
     * The key-value guest form found by updateFormStatus. It drives the custom-data card text and
     * the custom-data history click.
     */
    private FormInfo customDataForm;
    private boolean hasCustomData;

    /**
     * Raw list handed in through setServiceCustomData and put into the intent that the custom-data
     * card click builds.
     */
    private ArrayList serviceCustomData;

    /**
     * Id of the guest HTML or JSON form, read by the guest card click as its form id.
     */
    private String formId;
    /**
     * The guest HTML or JSON form that the guest card opens. The card click reads it without a
     * null check, which works because the card stays hidden until a guest form has been found.
     */
    private FormInfo guestForm;
    private boolean hasGuestForm;

    // options
    private List<String> timelineOptions = new ArrayList<>();
    /**
     * Replaced in onCreateView by localized labels whose last entry is the "all" option, an order
     * that onClick relies on when it preselects index size - 1.
     */
    private List<String> statusOptions = new ArrayList<>();

    /**
     * toTime and fromTime start with the same value. Only fromTime changes, through
     * setTimelineFilter, and toTime keeps this value in every request.
     */
    private String toTime = "1900-01-01T00:00:00";
    private String fromTime = "1900-01-01T00:00:00";
    /**
     * Last applied status label. onItemSelected compares it with the chosen text and skips the
     * reload when they match.
     */
    private String selectedStatus = "All";
    /**
     * Last applied timeline label, used the same way as selectedStatus and to preselect the
     * spinner row in onClick.
     */
    private String selectedTimeline = "All";
    /**
     * Status filter code set by setStatusFilter: 1 for "Filled", 0 for "Not filled" and -1
     * otherwise. The same value is sent as both the filled flag and the submitted flag.
     */
    private int filledStatus = -1;

    /**
     * Left empty because onCreateView creates the presenter directly and keeps its own reference.
     */
    @Override
    public void onPresenterAttached(GuestUnifiedPresenterContract presenter) {

    }

    /**
     * Stores the caller's list reference. It should be set before the custom-data card is tapped,
     * since the click puts whatever is held at that moment into the intent.
     */
    public void setServiceCustomData(ArrayList serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    @Override
    public void onProgressChanged(boolean show) {
        // Goes through setProgressVisible so that a callback arriving after the fragment is
        // detached does not touch the released views.
        setProgressVisible(show);
    }

    @Override
    public void onLoadingChanged(boolean show) {

    }

    /**
     * Handles the first page. It refreshes the two summary cards from the guest-level details and
     * then replaces the list contents. Example: 10 service forms against a total of 23 sets
     * loadedCount to 10 and hasMorePages to true.
     */
    @Override
    public void onFormsLoaded(FormListResponse response) {
        // Card refresh runs only when guest form details are present, so a response without them
        // leaves the cards as they were.
        if (response != null) {
            forms = response.getGuestFormDetails();
            if (forms != null) {
                updateFormStatus(forms);
            }

        }
        // A null response leaves the list, loadedCount and hasMorePages unchanged.
        if (response == null) {
            return;
        }
        // Cleared first because a first-page load always replaces everything shown, including the
        // old header rows.
        adapter.clear();
        loadedCount = response.getServiceForms().size();
        // More pages exist only while this page is smaller than the total. A page that already
        // holds every record, such as 7 of 7, turns paging off.
        if (response.getServiceForms().size() < response.getTotalRecords()) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }

        adapter.addItems(buildGroupedItems(response.getServiceForms()));
    }


    /**
     * Appends a follow-up page. There is no null check, so the response must be non-null. Example
     * with a total of 23: 10 loaded plus 10 fetched gives 20, which is below 23, so paging stays
     * on; the next page adds 3, reaching 23, and paging stops.
     */
    @Override
    public void onMoreFormsLoaded(FormListResponse response) {
        int fetched = response.getServiceForms().size();
        int newLoadedCount = loadedCount + fetched;

        // Compares against the total carried in this response, so a total that changes between
        // pages is picked up here.
        if (newLoadedCount < response.getTotalRecords()) {
            hasMorePages = true;
        } else {
            hasMorePages = false;
        }

        loadedCount = newLoadedCount;
        adapter.addItems(buildGroupedItems(response.getServiceForms()));
    }


    @Override
    public void onErrorMessage(String message) {

    }

    /**
     * Fills the guest-form and custom-data cards from the guest-level forms. If several forms
     * share a type, the last one in the list wins. It returns early when the fragment is detached
     * because every step writes to bound views.
     */
    private void updateFormStatus(List<FormInfo> forms) {
        if (!isAdded())
            return;
        // Any exception thrown while parsing dates or updating the views is printed and stops the
        // rest of the update, so the screen stays up with partly filled cards.
        try {
            // Hides the spinner that loadForms and onCreateView made visible.
            progressbarnew.setVisibility(View.GONE);
            String formlastupdatedtime = "";
            String customDataUpdateTime = "";
            String ownername = "";
            // The organisation's custom-data label becomes ownername. It is the fallback
            // guest-form title and part of the custom-data title.
            OrgSettings organisation = AppSession.getInstance().getAccountInfo();
            if (organisation != null && organisation.getCustomData() != null
                    && organisation.getCustomData().getGuestCustomDataLabel() != null) {
                ownername = organisation.getCustomData().getGuestCustomDataLabel();
            }

            for (FormInfo form : forms) {
                // Guest HTML forms and guest JSON forms both feed the guest card. Their
                // last-filled date is reformatted from the request timestamp pattern into day,
                // short month and year.
                if (form.getFormType() == FormDataType.GUEST_HTMLFORM.getType() || form.getFormType() == FormDataType.GuestJSONForm.getType()) {
                    formId = form.getFormId();
                    hasGuestForm = true;
                    guestForm = form;
                    formlastupdatedtime = DateUtils.reformatDate(form.getLastFilledDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                    guestformTitle.setText(!TextUtils.isEmpty(guestForm.getName()) ? guestForm.getName() : ownername);
                }

                // A guest key-value form feeds the custom-data card.
                if (form.getFormType() == FormDataType.GUEST_KEYVALUE_PAIR.getType()) {
                    hasCustomData = true;
                    customDataForm = form;
                    customDataUpdateTime = DateUtils.reformatDate(form.getLastFilledDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                }
            }

            // 1. Custom Data Card Visibility
            if (!hasCustomData) {
                // Card visibility follows the flags. The history icon is only ever made visible
                // here, never hidden again.
                customDataCv.setVisibility(View.GONE);
            } else {
                customDataCv.setVisibility(View.VISIBLE);
                if (customDataForm != null && customDataForm.getFormHistory() != null
                        && customDataForm.getFormHistory().size() > 0) {
                    customdataHistory.setVisibility(View.VISIBLE);
                }
            }

            // 2. Guest Form Card Visibility
            if (!hasGuestForm) {
                guestDataCv.setVisibility(View.GONE);
            } else {
                guestDataCv.setVisibility(View.VISIBLE);
            }

            // 3. Guest Form Subtitle Logic
            if (guestForm != null && guestForm.isSubmitted()) {
                // Submitted takes precedence over filled. Both show a green mark, and anything
                // else, including having no guest form at all, shows the not-filled label with a
                // warning icon.
                guestformSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.submitted_on_lable, formlastupdatedtime));
                guestformSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_right_mark_green, 0, 0, 0);
            } else if (guestForm != null && guestForm.isFilled()) {
                guestformSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.filled_on_lable, formlastupdatedtime));
                guestformSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_right_mark_green, 0, 0, 0);
            } else {
                guestformSubtitle.setText(Localizer.getInstance().getString(R.string.not_filled_lable));
                guestformSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
            }

            // 4. Custom Data Title & Subtitle Logic
            if (customDataForm != null && customDataForm.isSubmitted()) {
                // Only the submitted case rewrites the custom-data title, combining the
                // organisation label with whoever last filled the form. The filled and not-filled
                // cases keep the title already shown.
                String customDataTitleText = Localizer.getInstance().getFormattedString(R.string.custom_data_lable_by, ownername, customDataForm.getLastFilledBy());
                customdataTitle.setText(customDataTitleText);
                customdataSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.submitted_on_lable, customDataUpdateTime));
                customdataSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
            } else if (customDataForm != null && customDataForm.isFilled()) {
                customdataSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.filled_on_lable, customDataUpdateTime));
                customdataSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
            } else {
                customdataSubtitle.setText(Localizer.getInstance().getString(R.string.not_filled_lable));
                customdataSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list holding the given forms plus header rows, which are ServiceForms flagged
     * as labels. Example: items starting tomorrow, yesterday and last week become Upcoming,
     * tomorrow, Past, yesterday, last week.
     */
    private List<ServiceForms> buildGroupedItems(List<ServiceForms> forms) {

        // The input list is not changed. Headers exist only in the returned copy.
        List<ServiceForms> result = new ArrayList<>();
        // When detached it returns an empty list, so the adapter receives nothing.
        if (!isAdded())
            return result;

        // A single Calendar is reused and re-pointed at each item's parsed start time.
        Calendar today = DateUtils.getNowCalendar();
        // With an empty page no Upcoming header is added and the loop below adds nothing.
        if (forms.size() > 0) {
            today.setTime(DateUtils.parseDate(forms.get(0).getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss"));
            // The Upcoming decision looks only at the first item of this call, so each appended
            // page makes its own check.
            if (DateUtils.isAfterToday(today) || DateUtils.isToday(today)) {
                ServiceForms header = new ServiceForms();
                header.setLableName(Localizer.getInstance().getString(R.string.up_coming));
                header.setIslableName(true);
                result.add(header);
            }
        }

        // Items keep their server order. Only header rows are inserted between them.
        for (ServiceForms form : forms) {
            today.setTime(DateUtils.parseDate(form.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss"));

            // A Past header goes before the first past-dated item and then stays suppressed for
            // the rest of the load, across later pages too.
            if (DateUtils.isPastDate(today) && !pastHeaderShown) {
                ServiceForms header = new ServiceForms();
                header.setLableName(Localizer.getInstance().getString(R.string.past));
                header.setIslableName(true);
                result.add(header);
                pastHeaderShown = true;
            }

            result.add(form);
        }

        return result;
    }

    /**
     * Opens history for a service form row. The params are marked as a service form with the
     * "ApptDetails" action.
     */
    @Override
    public void onHistoryClick(ServiceForms item) {
        FormLaunchParams params = new FormLaunchParams();
        params.setIsServiceForm(true);
        params.setServiceForm(item);
        params.setIntentAction("ApptDetails");
        params.setGuestId(guestId);
        openFormHistory(params);
    }

    /**
     * Chooses a screen by the service form's type: key-value forms open the custom-data preview;
     * HTML, tag and both JSON variants open HtmlFormActivity; any other type does nothing.
     */
    @Override
    public void onFormClick(ServiceForms item) {
        // canEdit changes only when the item carries an explicit edit flag.
        if (item.getPermissions() != null && item.getPermissions().getCanEdit() != null) {
            canEdit = item.getPermissions().getCanEdit();
        }
        String appointmentId = item.getAppointmentId();
        // The key-value preview is opened as service custom data, using the item's appointment id
        // and the current canEdit.
        if (item.getServiceFormDetails().getFormType() == FormDataType.SERVICEKEY_VALUE_PAIR.getType()) {
            openServicePreview(true, "ApptDetails", appointmentId, guestId, canEdit);

        } else if (item.getServiceFormDetails().getFormType() == FormDataType.SERVICE_HTML_FORM.getType()
                || item.getServiceFormDetails().getFormType() == FormDataType.TagForm.getType()
                || item.getServiceFormDetails().getFormType() == FormDataType.ServiceJSONForm.getType()
                || item.getServiceFormDetails().getFormType() == FormDataType.TagJSONForm.getType()) {
            //default htmlform
            SettingsRecord settingRecord = new SettingsRecord();
            // The record carries everything HtmlFormActivity needs, including the replacement form
            // id and form URL for replaced or changed forms.
            settingRecord.setAppointmentId(appointmentId);
            settingRecord.setFormId(item.getServiceFormDetails().getFormId());
            settingRecord.setServiceName(item.getServiceName());
            settingRecord.setServiceFormReplaced(item.getServiceFormDetails().isReplaced());
            settingRecord.setAppointmentGroupId(item.getGroupId());
            settingRecord.setServiceForm(true);
            settingRecord.setSubmitted(item.getServiceFormDetails().isSubmitted());
            settingRecord.setCanEdit(canEdit);
            settingRecord.setHtmlChanged(item.getServiceFormDetails().isHtmlChanged());
            settingRecord.setFormUrl(item.getServiceFormDetails().getFormUrl());
            settingRecord.setNewFormId(item.getServiceFormDetails().getNewFormId());
            openHtmlForm(settingRecord);
        }
    }

    /**
     * Shows the image-compare child fragment over container_child and hides the floating button
     * while it is open.
     */
    private void openImageCompare() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        String TAG = "fragment_image_compare";
        GuestUnifiedImageViewFragment fragment = GuestUnifiedImageViewFragment.newInstance(guestId);
        fragment.setCompareListener(GuestUnifiedViewFragment.this);
        // replace removes whatever child was showing, and the back-stack entry lets back return to
        // the form list.
        transaction.replace(R.id.container_child, fragment, TAG);
        transaction.addToBackStack(TAG);
        transaction.commit();
        // The child fragment shows the button again through onCompareRequested.
        fabImageView.hide();
    }

    /**
     * Called by the image-compare fragment to show or hide the floating button that opens it.
     */
    @Override
    public void onCompareRequested(boolean show) {
        if (show) {
            fabImageView.show();
        } else {
            fabImageView.hide();
        }
    }

    ///open form history
    private void openFormHistory(FormLaunchParams params) {
        // Every history path logs the same analytics event and gets guestId written onto its
        // params here.
        Analytics.getInstance().trackEvent("forms-view-history");
        params.setGuestId(guestId);
        Intent intent = new Intent(getActivity(), FormUnifiedHistoryActivity.class);
        intent.putExtra("unified_form_model", params);
        // Shares request code 4003 with openHtmlForm, and onActivityResult does not tell the two
        // apart.
        startActivityForResult(intent, 4003);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Precondition: the arguments must be present and contain "guestId", because getArguments() is
     * dereferenced directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_unified_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read before loadForms, which sends it as the guest id.
        guestId = getArguments().getString("guestId");
        // Must come before loadForms below, which calls into the presenter.
        presenter = new GuestUnifiedPresenter(this);
        searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_form));


        // canEdit starts from the service custom-data permission only when service groups are
        // loaded, and otherwise keeps its default of false.
        if (AppSession.getInstance().getServiceGroups() != null) {
            //service custom data edit permission
            canEdit = RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled();
        }


        Analytics.getInstance().trackEvent("forms-view-unified");
        adapter = new GuestUnifiedFragmentAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        unifiedRv.setLayoutManager(layoutManager);
        unifiedRv.setAdapter(adapter);
        // Stays visible until updateFormStatus hides it on a response that includes guest form
        // details.
        progressbarnew.setVisibility(View.VISIBLE);
        loadForms();
        // The floating button opens the image comparison and is hidden again when that view opens.
        fabImageView.show();

        //click listners
        fabImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageCompare();
            }
        });

        // Keep "all" last: onClick preselects index size - 1 for the initial timeline.
        // setTimelineFilter matches English literals, so a label it does not match falls back to
        // the "All" range.
        timelineOptions = Arrays.asList(Localizer.getInstance().getString(R.string.lastThreeMonths),
                Localizer.getInstance().getString(R.string.lastSixMonths),
                Localizer.getInstance().getString(R.string.lastOneYear), Localizer.getInstance().getString(R.string.all));

        // "all" is also last here. setStatusFilter matches "Filled" and "Not filled", and any
        // other label maps to -1.
        statusOptions = Arrays.asList(Localizer.getInstance().getString(R.string.filled),
                Localizer.getInstance().getString(R.string.not_filled_lable), Localizer.getInstance().getString(R.string.all));

        // One spinner serves both filters. onClick swaps its adapter, and onItemSelected tells the
        // modes apart by the row id.
        spinnerFilter.setOnItemSelectedListener(this);
        timelineLyt.setOnClickListener(this);
        statusLyt.setOnClickListener(this);
        customdataHistory.setOnClickListener(this);
        guestformHistory.setOnClickListener(this);
        unifiedRlFull.setOnClickListener(this);
        unifiedRv.setNestedScrollingEnabled(false);

        // Opens the guest-level custom-data preview, not service data, with the guest custom-data
        // edit permission. The extras come from openServicePreview's own intent.
        customDataCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ServiceCustomDataPreviewActivity.class);
                intent.putExtra("serviceCustomData", serviceCustomData);
                intent.putExtra("appointmentId", appointmentId);
                intent.putExtra("guestId", guestId);
                intent.putExtra("isServiceCustomData", false);
                openServicePreview(false, "guest data", appointmentId, guestId, RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled());
            }
        });

        // The guest card is clickable only with guest custom-data access. Without it the card is
        // dimmed to 0.7 alpha and its listener is removed.
        if (RoleManager.GuestCustomDataPermissions.hasAnyGuestCustomDataAccess()) {
            guestDataCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsRecord settingRecord = new SettingsRecord();
                    settingRecord.setAppointmentId(appointmentId);
                    settingRecord.setFormId(formId);
                    settingRecord.setServiceName(guestformTitle.getText().toString());
                    // Relies on guestForm being set, which holds whenever the card is visible,
                    // since updateFormStatus hides the card when no guest form was found.
                    settingRecord.setServiceFormReplaced(guestForm.isReplaced());
                    settingRecord.setAppointmentGroupId("");
                    settingRecord.setServiceForm(false);
                    settingRecord.setSubmitted(guestForm.isSubmitted());
                    settingRecord.setCanEdit(RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled());
                    settingRecord.setHtmlChanged(guestForm.isHtmlChanged());
                    settingRecord.setFormUrl(guestForm.getFormUrl());
                    settingRecord.setNewFormId(guestForm.getNewFormId());
                    openHtmlForm(settingRecord);
                }
            });
            // Full opacity marks the card as tappable, matching the 0.7 used when access is
            // missing.
            guestDataCv.setAlpha(1.0f);
        } else {
            guestDataCv.setOnClickListener(null);
            guestDataCv.setAlpha(0.7f);
        }
        // Closing the search clears the query and reloads page one.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchQuery = "";
                pageNumber = 1;
                loadForms();
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting always reloads page one, whatever the query's length.
                searchQuery = query;
                pageNumber = 1;
                loadForms();
                return true;
            }

            // Typing reloads only when the text is longer than 3 characters or has been cleared.
            // Example: "ab" waits, "abcd" reloads page one, and deleting everything reloads the
            // full list.
            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                if (searchQuery.length() > 3) {
                    pageNumber = 1;
                    loadForms();
                } else if (searchQuery.length() < 1) {
                    pageNumber = 1;
                    loadForms();
                }
                return true;
            }
        });

        // Requests the next page when the list is scrolled to its end.
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstItem holds the number of attached children, lastVisibleItem the adapter's
                // total rows including headers, and visibleItemCount the first visible position.
                int firstItem = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                // Children plus the first visible position reaching the total means the last row
                // is on screen. Example: 12 rows, 6 children and first position 6 give 12 >= 12,
                // and 12 >= loadedCount of 10, so the next page is requested.
                if (hasMorePages && firstItem + visibleItemCount >= lastVisibleItem &&
                        visibleItemCount >= 0 && lastVisibleItem >= loadedCount) {
                    // Cleared before the request so later scroll events do nothing until
                    // onMoreFormsLoaded recomputes the flag.
                    hasMorePages = false;
                    progressLayout.setVisibility(View.VISIBLE);
                    // Incremented before loadMoreForms, which sends the new value.
                    pageNumber++;
                    loadMoreForms();
                }
            }
        };
        // Registered once per created view, so a recreated view gets a fresh listener on its new
        // RecyclerView.
        unifiedRv.addOnScrollListener(scrollListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass call. Callbacks that may arrive afterwards are guarded by
        // isAdded in setProgressVisible, updateFormStatus and buildGroupedItems.
        unbinder.unbind();
        super.onDestroyView();
    }

    // function to set progressbar
    private void setProgressVisible(boolean show) {
        // Only the bottom progress layout is toggled. The top spinner is handled by loadForms and
        // updateFormStatus.
        if (isAdded())
            progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    ///service forms and guest data form api
    private void loadForms() {
        // Resets the Past-header flag so the new first page can show its own header. The request
        // then carries the current search, guest, date range, page and status.
        pastHeaderShown = false;
        progressbarnew.setVisibility(View.VISIBLE);
        FormSearchRequest searchRequest = new FormSearchRequest();
        searchRequest.setSearchText(searchQuery);
        searchRequest.setGuestId(guestId);
        searchRequest.setFromDate(fromTime);
        searchRequest.setToDate(toTime);
        searchRequest.setPageCount(pageSize);
        searchRequest.setPageNo(pageNumber);
        // The status code is sent as both the filled flag and the submitted flag.
        searchRequest.setIsFilled(filledStatus);
        searchRequest.setIsSubmitted(filledStatus);
        presenter.fetchForms(getActivity(), searchRequest);
    }


    //load more api
    private void loadMoreForms() {
        // Same request as loadForms, but it keeps pastHeaderShown so appended pages do not repeat
        // the Past header, and it does not show the top spinner.
        FormSearchRequest searchRequest = new FormSearchRequest();
        searchRequest.setSearchText(searchQuery);
        searchRequest.setGuestId(guestId);
        searchRequest.setFromDate(fromTime);
        searchRequest.setToDate(toTime);
        searchRequest.setPageCount(pageSize);
        searchRequest.setPageNo(pageNumber);
        searchRequest.setIsFilled(filledStatus);
        searchRequest.setIsSubmitted(filledStatus);
        presenter.fetchMoreForms(getActivity(), searchRequest);
    }

    //resets the filter label colors
    private void resetFilterColors() {
        // Returns both filter labels to grey after a selection or a tap on the background.
        timelineTv.setTextColor(getResources().getColor(R.color.ash_grey));
        statusTv.setTextColor(getResources().getColor(R.color.ash_grey));
    }

    //click function
    @Override
    public void onClick(View v) {
        // Timeline and status taps load their options into the shared spinner, preselect the
        // current choice and open its dropdown. History icons open the matching history screen.
        switch (v.getId()) {
            // The adapter is told the TIMELINE mode. onItemSelected later compares that value with
            // the row id to know which filter changed.
            case R.id.timeline_lyt:
                GuestSpinnerAdapter timelineAdapter = new GuestSpinnerAdapter(getActivity(), timelineOptions, selectedTimeline, FormType.TIMELINE.getFormType());
                spinnerFilter.setAdapter(timelineAdapter);
                // The == test holds for the field's starting literal, so on first open the last
                // option, the localized all entry, is preselected. Otherwise the stored label's
                // index in the options is used.
                if (selectedTimeline == "All") {
                    spinnerFilter.setSelection(timelineOptions.size() - 1);
                } else {
                    int index = timelineOptions.indexOf(selectedTimeline);
                    spinnerFilter.setSelection(index);
                }
                // Opens the dropdown directly. The spinner acts only as a popup picker for the two
                // labels.
                spinnerFilter.performClick();
                timelineTv.setTextColor(getResources().getColor(R.color.colorAccent));
                statusTv.setTextColor(getResources().getColor(R.color.guest_name_txt));
                break;

            // Mirrors the timeline case using statusOptions, selectedStatus and the STATUS mode,
            // then highlights the status label instead.
            case R.id.status_lyt:
                GuestSpinnerAdapter statusAdapter = new GuestSpinnerAdapter(getActivity(), statusOptions, selectedStatus, FormType.STATUS.getFormType());
                spinnerFilter.setAdapter(statusAdapter);
                if (selectedStatus == "All") {
                    spinnerFilter.setSelection(statusOptions.size() - 1);
                } else {
                    int index = statusOptions.indexOf(selectedStatus);
                    spinnerFilter.setSelection(index);
                }
                spinnerFilter.performClick();
                statusTv.setTextColor(getResources().getColor(R.color.colorAccent));
                timelineTv.setTextColor(getResources().getColor(R.color.guest_name_txt));
                break;

            // Custom-data history is opened as a guest key-value form with the "guest data"
            // action.
            case R.id.customdata_history:
                FormLaunchParams params = new FormLaunchParams();
                params.setGuestFormDetail(customDataForm);
                params.setIsServiceForm(false);
                params.setKeyValuePair(true);
                params.setIntentAction("guest data");
                openFormHistory(params);
                break;

            // Guest-form history is opened as a guest, non-key-value form without an intent
            // action.
            case R.id.guestform_history:
                FormLaunchParams formParams = new FormLaunchParams();
                formParams.setGuestFormDetail(guestForm);
                formParams.setIsServiceForm(false);
                formParams.setKeyValuePair(false);
                openFormHistory(formParams);
                break;


            // A tap on the background only resets the filter label colours.
            case R.id.unified_rl_full:
                resetFilterColors();
                break;
        }
    }

    //select item in spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Picks the filter from the row id matching the FormType mode that the current adapter was
        // built with, so correct routing depends on the id GuestSpinnerAdapter reports.
        if (parent != null && parent.getItemAtPosition(position) != null && id == FormType.TIMELINE.getFormType()) {
            String qualityRating = parent.getItemAtPosition(position).toString();
            AppLog.log("spinner_selected 22 >>>>>>>>> " + qualityRating);
            // Choosing the label already applied does nothing, so reopening the spinner does not
            // reload.
            if (!selectedTimeline.equalsIgnoreCase(qualityRating)) {
                pageNumber = 1;
                selectedTimeline = qualityRating;
                timelineItemTv.setText(qualityRating);
                // fromTime is updated before loadForms so the new range is included in that
                // request.
                setTimelineFilter(qualityRating);
                loadForms();
                resetFilterColors();
            }
        }
        // Status selection follows the same pattern: record the label, update filledStatus and
        // reload page one.
        if (parent != null && parent.getItemAtPosition(position) != null && id == FormType.STATUS.getFormType()) {
            String qualityRating = parent.getItemAtPosition(position).toString();
            AppLog.log("spinner_selected  44>>>>>>>>> " + qualityRating);
            if (!selectedStatus.equalsIgnoreCase(qualityRating)) {
                pageNumber = 1;
                selectedStatus = qualityRating;
                statusItemTv.setText(qualityRating);
                setStatusFilter(qualityRating);
                loadForms();
                resetFilterColors();
            }
        }
    }

    /**
     * Nothing selected puts both labels back to the normal text colour.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        statusTv.setTextColor(getResources().getColor(R.color.guest_name_txt));
        timelineTv.setTextColor(getResources().getColor(R.color.guest_name_txt));
    }

    //set timeline filter
    private void setTimelineFilter(String timeline) {
        // Sets fromTime to now minus 3, 6 or 12 months, formatted in the request timestamp
        // pattern. Example: "Last 6 Months" moves the calendar back six months from the current
        // time.
        Calendar now = DateUtils.getNowCalendar();
        switch (timeline) {
            case "Last 3 Months":
                now.add(Calendar.MONTH, -3);
                fromTime = DateUtils.formatCalendar(now, "yyyy-MM-dd'T'HH:mm:ss");
                AppLog.log(">>>>>>>>>>> selectFromTime" + fromTime);
                break;
            case "Last 6 Months":
                now.add(Calendar.MONTH, -6);
                fromTime = DateUtils.formatCalendar(now, "yyyy-MM-dd'T'HH:mm:ss");
                AppLog.log(">>>>>>>>>>> selectFromTime" + fromTime);
                break;
            case "Last 1 Year":
                now.add(Calendar.MONTH, -12);
                fromTime = DateUtils.formatCalendar(now, "yyyy-MM-dd'T'HH:mm:ss");
                AppLog.log(">>>>>>>>>>> selectFromTime" + fromTime);
                break;
            case "All":
            default:
                // "All" and any unmatched label, such as a translated one, reset fromTime to the
                // default start.
                fromTime = "1900-01-01T00:00:00";
                AppLog.log(">>>>>>>>>>> selectFromTime" + fromTime);
                break;
        }
    }

    //set status filter
    private int setStatusFilter(String status) {
        // Maps the label to the code sent as both flags: "Not filled" gives 0, "Filled" gives 1
        // and anything else gives -1.
        switch (status) {
            case "Not filled":
                filledStatus = 0;
                break;
            case "Filled":
                filledStatus = 1;
                break;
            default:
                filledStatus = -1;
                break;
        }
        return filledStatus;
    }

    // open custom data forms
    public void openServicePreview(boolean isServiceCustomData, String action, String appointmentId, String guestId, boolean canEdit) {
        // Shared by service-level and guest-level custom-data taps. isServiceCustomData and the
        // action string tell the preview which kind it is showing.
        Intent intent = new Intent(getActivity(), ServiceCustomDataPreviewActivity.class);
        intent.putExtra("RequestAction", action);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("guestId", guestId);
        intent.putExtra("editServiceCustomData", canEdit);
        intent.putExtra("isServiceCustomData", isServiceCustomData);

        // Request code 1028. onActivityResult reloads on RESULT_OK without checking the code.
        startActivityForResult(intent, 1028);
    }

    // open html forms
    public void openHtmlForm(SettingsRecord settingsRecord) {
        // Passes the record's fields as extras, except the guest id, which always comes from this
        // fragment's field.
        Intent intent = new Intent(getActivity(), HtmlFormActivity.class);
        intent.putExtra("appointmentId", settingsRecord.getAppointmentId());
        intent.putExtra("AppointmentGroupId", settingsRecord.getAppointmentGroupId());
        intent.putExtra("canEdit", settingsRecord.isCanEdit());
        intent.putExtra("form_id", settingsRecord.getFormId());
        intent.putExtra("guestId", guestId);
        intent.putExtra("isServiceCustomData", settingsRecord.isServiceCustomData());
        intent.putExtra("htmlsubmitted", settingsRecord.isHtmlSubmitted());
        intent.putExtra("form_name", settingsRecord.getFormName());
        intent.putExtra("is_html_changed", settingsRecord.isHtmlChanged());
        intent.putExtra("is_service_form_replaced", settingsRecord.isServiceFormReplaced());
        intent.putExtra("new_service_form_id", settingsRecord.getNewFormId());
        intent.putExtra("formUrl", settingsRecord.getFormUrl());
        // Same request code as form history, 4003.
        startActivityForResult(intent, 4003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 4003 and 1028 are not told apart, so any successful return reloads.
        if (resultCode == Activity.RESULT_OK) {
            // Reloads page one with the default dates for both ends and no search text, keeping
            // filledStatus. fromTime, searchQuery and the filter labels are left as they were.
            if (guestId != null && !TextUtils.isEmpty(guestId)) {
                // Reset so the reloaded page can show a Past header again, as loadForms does.
                pastHeaderShown = false;
                pageNumber = 1;
                FormSearchRequest searchRequest = new FormSearchRequest();
                searchRequest.setGuestId(guestId);
                searchRequest.setFromDate("1900-01-01T00:00:00");
                searchRequest.setToDate("1900-01-01T00:00:00");
                searchRequest.setPageCount(pageSize);
                searchRequest.setPageNo(1);
                searchRequest.setIsFilled(filledStatus);
                searchRequest.setIsSubmitted(filledStatus);
                // Goes straight to the presenter, so the top spinner is not made visible the way
                // loadForms does it.
                presenter.fetchForms(getActivity(), searchRequest);
            }
        }
    }
}
