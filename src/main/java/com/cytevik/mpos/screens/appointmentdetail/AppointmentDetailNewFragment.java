/*
 * Shows one appointment group or one block-out in a pane and turns its taps into presenter calls.
 * onCreateView binds the layout, creates the presenter, reads the appointment from the arguments,
 * asks for the center's settings and runs reloadAppointment, which requests the group by invoice
 * id. The presenter answers through the View callbacks: onGetAppointmentDetail keeps the invoice
 * and fills the header, status bar and service rows, most successes just reload, and failures end
 * in a toast. The noShow, chargesApply and addedQuantity fields carry a choice from a request to
 * its later callback.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.History;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.ReOpenInvoiceRequestModel;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupRequest;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceFormDetail;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.screens.blockout.BlockOutTime;
import com.cytevik.mpos.screens.blockout.BlockOutTimeActivity;
import com.cytevik.mpos.screens.blockout.BlockOutTimeContract;
import com.cytevik.mpos.screens.blockout.BlockOutTimeDeleteResponse;
import com.cytevik.mpos.screens.blockout.BlockOutTimeResponse;
import com.cytevik.mpos.screens.blockout.BlockOutTimeTypesResponse;
import com.cytevik.mpos.screens.blockout.BlockOutUtils;
import com.cytevik.mpos.screens.blockout.PresenterImpl;
import com.cytevik.mpos.screens.bookingwizard.model.LoginRequest;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.screens.common.AppointmentGroupProgress;
import com.cytevik.mpos.ui.custom.AppointmentStatusChangeLayout;
import com.cytevik.mpos.ui.custom.CancelDialog;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity;
import com.cytevik.mpos.ui.fragment.CustomDataHistoryFragment;
import com.cytevik.mpos.ui.fragment.ModifyAppointment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CustomViewBadge;
import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import addon.QuantityListener;
import appointment.AppointmentStatus;
import app.addons2.AddOnsBottomSheet2;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import de.hdodenhof.circleimageview.CircleImageView;
import resources2.Localizer;

/**
 * The appointment group's detail pane: shown beside the book in landscape (AppointmentListNewActivity)
 * and alone in AppointmentDetailsActivity. It loads the group of the appointment in its arguments
 * ("appointmentKey") through AppointmentDetailPresenter and runs the status actions of its bar.
 * A block-out the book's row stands for shows its type, notes and times, and can be edited or deleted.
 */
public class AppointmentDetailNewFragment extends Fragment implements AppointmentDetailContract.View,
        ServicesRecyclerViewAdapter.ItemClickListener, BlockOutTimeContract.View {

    /** Indicator colours by therapist request type: 0 none, 1 a requested therapist, 2 a gender preference. */
    public static final Map<Integer, Integer> requestedTherapistColorMap = new HashMap<>();
    /**
     * Both names point at the same map object as requestedTherapistColorMap, so a put through any
     * one of the three is seen through all of them.
     */
    public static final Map<Integer, Integer> serviceIndicatorColors = requestedTherapistColorMap;
    public static final Map<Integer, Integer> statusColors = requestedTherapistColorMap;

    static {
        // Keys 0, 1 and 2 are the only ones filled; a lookup of any other key gets null from the
        // HashMap.
        requestedTherapistColorMap.put(0, R.color.ash_grey);
        requestedTherapistColorMap.put(1, R.color.red);
        requestedTherapistColorMap.put(2, R.color.color_sky_blue);
    }

    /** What the hosting screen does for the pane. */
    public interface DetailListener {
        void postLoadingEvent(boolean state);

        void applyFilter(String filterType, String value);

        void reloadAppointment();
    }

    RelativeLayout overlayLayout;
    RelativeLayout progressbarLayout;
    TextView errorMessageView;
    ProgressBar progressBar;
    RelativeLayout rootLayout;
    AppointmentStatusChangeLayout statusChangeView;
    TextView toolBarTitle;
    TextView tvGuestName;
    LinearLayout llGuestIndicators;
    ImageView ivLpTierIcon;
    LinearLayout llAppointmentNotes;
    LinearLayout llAppointmentGroupNotes;
    TextView tvFindTimes;
    TextView stripeViewTop;
    RelativeLayout rlFeedback;
    ImageView ivEditNotes;
    TextView tvToolBarMenuItem;
    TextView tvAppointmentNotes;
    CustomTextView tvAppointmentGroupNotes;
    LinearLayout llAppointmentItemsList;
    CustomViewBadge apptDetailsAddServiceLyt;
    RelativeLayout rlGuestDetails;
    RelativeLayout appointmentSelectedLayout;
    CustomTextView noApptSelectedView;
    ImageView toolbarBackBtn;
    ProgressBar toolbarProgress;
    RelativeLayout detailsActionLayout;
    LinearLayout blockOutDetilLayout;
    TextView blockOutStripeIndicator;
    CustomTextView blockOutDescription;
    CustomTextView blockOutNotes;
    CustomTextView deleteBlockOutView;
    ImageView recurrenceView;
    ImageView bookableIndicator;
    CustomTextView blockOutDuration;
    CustomTextView blockOutTime;
    Button btnProceedPayment;
    Button btnAddMore;
    CustomTextView tvToolbarSubTitle;
    ImageView ivToolbarIcon;
    LinearLayout llToolBar;
    ImageView ivApptDetailsAngle;
    RelativeLayout rlApptDetailsFindTimes;
    ImageView ivGuestIcon;
    CustomTextView tvGuestText;
    ImageView ivFilled;
    LinearLayout feedbacklyt;
    CustomTextView tvApptDetailsNotesHeader;
    CustomTextView tvApptGroupDetailsNotesHeader;
    CustomTextView autoPayMsgView;
    Button autoPayCapture;
    RecyclerView servicesRecyclerView;
    LinearLayout llEditApptVirtualDetails;
    ImageView ivEditApptVirtualDetails;
    TextView tv_links_display;
    LinearLayout llVirtualAppointmentBody;
    Button btnSendApptRemd;
    CustomTextView virtualAppointmentDetailsHeader;
    CustomTextView tvSendPaymentLink;
    ImageView customdataIv;
    CustomTextView customdataTitle;
    CardView customDataCv;
    ImageView guestformIv;
    CustomTextView guestformTitle;
    CardView guestDataCv;
    CustomTextView customdataSubtitle;
    CustomTextView guestformSubtitle;
    CustomTextView ivItemEdit;
    CircleImageView profilePicture;

    private Unbinder unbinder;
    private DetailListener listener;
    private AppointmentDetailPresenter presenter;
    private Appointment appointment;
    private Invoice invoice;
    /**
     * Set once the view is destroyed and never cleared; isFinished reports it together with
     * detachment.
     */
    private boolean finished;
    /** Whether the reasons asked for go with a no-show (else a cancel), and whether its charges apply. */
    private boolean noShow;
    private boolean chargesApply;
    /** The add-ons sheet's row whose count steps once its add-on is added or removed (null from Done). */
    private QuantityListener addedQuantity;

    public static AppointmentDetailNewFragment newInstance(Bundle args) {
        AppointmentDetailNewFragment fragment = new AppointmentDetailNewFragment();
        // A null argument bundle becomes an empty one, so fragments made here always have
        // arguments; copying into a new Bundle keeps later puts on the caller's bundle out of
        // them.
        fragment.setArguments(args == null ? new Bundle() : new Bundle(args));
        return fragment;
    }

    /**
     * May stay unset; showProgress and onSuccessfulBlockOutDeletion check for null before calling
     * it.
     */
    public void setListener(DetailListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_detail_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before the settings request and reloadAppointment below, both
        // of which go through it.
        presenter = new AppointmentDetailPresenter(this);
        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Read before reloadAppointment, which decides from this field whether to load a group,
        // show a block-out or show that nothing is selected.
        appointment = getArguments() == null ? null : getArguments().getParcelable("appointmentKey");
        // The center's settings say whether its services' forms open (EnableServiceCustomData).
        presenter.getAppointmentSettings(getContext(), AppGlobals.getInstance().getAccessToken(), AppGlobals.getInstance().getCenterId());
        // Runs after binding, since reloadAppointment sets the visibility of the bound layouts.
        reloadAppointment();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Marked before the views are unbound, so isFinished already reports true while unbinding
        // runs.
        finished = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /** Loads the selected group again, or shows that none is selected; a block-out has no invoice to load. */
    public void reloadAppointment() {
        // Only a row with an invoice id and no block-out loads a group; with an invoice id "X" and
        // no block-out the request for "X" goes out, while a null appointment shows just the
        // not-selected view.
        boolean selected = appointment != null && appointment.getInvoiceId() != null && appointment.getBlockout() == null;
        appointmentSelectedLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        noApptSelectedView.setVisibility(selected ? View.GONE : View.VISIBLE);
        if (selected) {
            presenter.getAppointmentGroupDetailsByInvoiceId(getContext(), appointment.getInvoiceId(),
                    AppGlobals.getInstance().getAccessToken());
        }
        // For a block-out the not-selected view, first made visible at the selected check because
        // a block-out is never "selected", is hidden again here.
        boolean blockOut = appointment != null && appointment.getBlockout() != null;
        blockOutDetilLayout.setVisibility(blockOut ? View.VISIBLE : View.GONE);
        if (blockOut) {
            noApptSelectedView.setVisibility(View.GONE);
            blockOutDescription.setText(appointment.getBlockout().getName());
            blockOutNotes.setText(appointment.getNotes());
            blockOutTime.setText(DateUtils.formatTimeOfDay(appointment.getStartTime(), getContext()) + " - "
                    + DateUtils.formatTimeOfDay(appointment.getEndTime(), getContext()));
            // Edit asks for the entry's details, which open the block-out form in edit mode.
            tvToolBarMenuItem.setText(Localizer.getInstance().getString(R.string.edit));
            // The listener reads the appointment field at tap time, and a new PresenterImpl
            // reports the details back to onSuccessfulReturnBlockOutTimeDetails in this fragment.
            tvToolBarMenuItem.setOnClickListener(v -> new PresenterImpl(this).getBlockOutTimeDetails(appointment.getAppointmentId()));
        }
    }

    /**
     * The filter arguments are not read; any filter change just loads the current selection again.
     */
    public void applyFilter(String filterType, String value) {
        reloadAppointment();
    }

    public void showBookingDetails(LoginRequest request) {
        reloadAppointment();
    }

    /** The modify sheet's services go out in the group's update, each in its place among the group's services. */
    public void onModifyConfirmed(List<InvoiceServiceItem> items, boolean isConfirmed) {
        // Needs a loaded invoice. Each service line is replaced by a modified item with the same
        // appointment id; with services A, B, C and items [B'], the update carries [A, B', C], and
        // lines without a service are dropped.
        List<InvoiceServiceItem> services = new ArrayList<>();
        for (AppointmentInvoiceItem line : invoice.getInvoiceServices()) {
            InvoiceServiceItem service = line.getAppointmentService();
            for (InvoiceServiceItem modified : items) {
                // If two modified items share an appointment id, the later one wins, since the
                // loop keeps overwriting service.
                if (service != null && modified.getAppointmentId().equals(service.getAppointmentId())) {
                    service = modified;
                }
            }
            if (service != null) {
                services.add(service);
            }
        }
        updateGroup(services);
    }

    /** These services go out as the group's update. */
    private void updateGroup(List<InvoiceServiceItem> items) {
        UpdateAppointmentGroupRequest request = new UpdateAppointmentGroupRequest();
        request.setAppointmentGroupId(invoice.getAppointmentGroupId());
        request.setInvoiceId(invoice.getInvoiceId());
        // The services reach the request's model through a JSON round trip, so only fields whose
        // JSON names match carry over.
        request.setAppointmentServices(convert(items, new TypeToken<List<AppointmentService>>() {}));
        // The progress shows before the request leaves; the update's result comes back through
        // onUpdateAppointmentGroupDetails or onAppointmentGroupSaved.
        showDurationUpdateProgress(true);
        presenter.updateAppointment(getContext(), AppGlobals.getInstance().getAccessToken(), request);
    }

    public void onCancel() {
        showProgress(false);
    }

    /** The add-ons sheet: a quantity raised on an add-on the service has adds one more to it. */
    public void onAddAddon(String addonId, int addonQty, InvoiceItem invoiceItem, String parentItemId, QuantityListener quantityListener) {
        // Each sheet call overwrites this field, so only the listener of the latest add or remove
        // is told when a result arrives.
        addedQuantity = quantityListener;
        presenter.addAddOnToService(getContext(), AppGlobals.getInstance().getAccessToken(), parentItemId, toAddOn(invoiceItem));
    }

    /** An add-on the service doesn't have yet is added to it. */
    public void onEditAddon(InvoiceItem addon, InvoiceServiceItem parentItem, QuantityListener quantityListener) {
        addedQuantity = quantityListener;
        presenter.addAddOnToService(getContext(), AppGlobals.getInstance().getAccessToken(), parentItem.getAppointmentId(), toAddOn(addon));
    }

    /** An add-on set to zero: its appointment (addonName) is removed from the service's (addonId). */
    public void onUpdateAddon(InvoiceItem addon, String addonId, String addonName, InvoiceServiceItem parentService, QuantityListener quantityListener) {
        addedQuantity = quantityListener;
        // addonId and addonName go out as the presenter's two ids; the sheet's parentService does
        // not enter the request.
        presenter.removeAddOnToService(getContext(), AppGlobals.getInstance().getAccessToken(), addonId, addonName, toAddOn(addon), null);
    }

    /**
     * Only id, name and quantity are copied; the add-on's other fields stay at the new AddOn's
     * defaults.
     */
    private AddOn toAddOn(InvoiceItem item) {
        AddOn addOn = new AddOn();
        addOn.setId(item.getId());
        addOn.setName(item.getName());
        addOn.setQuantity(item.getQuantity());
        return addOn;
    }

    /** The sheets take the services in their own models, whose JSON keys are the same. */
    private static <T> T convert(Object from, TypeToken<T> type) {
        Gson gson = new Gson();
        // Serializes the source with Gson and parses the text as the target type; a field without
        // a matching JSON name is left at its default, and a null source gives null.
        return gson.fromJson(gson.toJson(from), type.getType());
    }

    private void showModify(List<AppointmentService> services, String segmentId) {
        Bundle args = new Bundle();
        // The sheet gets the services as a JSON string; segmentId is null from the row menus and
        // the segment's id from onModifySegmentService.
        args.putString("appointmentServiceList", new Gson().toJson(services));
        args.putString("service_segment_id", segmentId);
        ModifyAppointment sheet = new ModifyAppointment();
        sheet.setArguments(args);
        sheet.show(getParentFragmentManager(), "ModifyAppointment");
    }

    @Override
    public void onAddonsButtonClicked(AppointmentService appointmentService) {
        // A single service is handled as a list of one, so both overloads open the same sheet.
        onAddonsButtonClicked(Collections.singletonList(appointmentService));
    }

    @Override
    public void onAddonsButtonClicked(List<AppointmentService> appointmentServices) {
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList of Parcelables, so the services are converted
        // into InvoiceServiceItem, which compiles here only because it is Parcelable.
        args.putParcelableArrayList("appointment_service_list", convert(appointmentServices, new TypeToken<ArrayList<InvoiceServiceItem>>() {}));
        AddOnsBottomSheet2 sheet = new AddOnsBottomSheet2();
        sheet.setArguments(args);
        sheet.show(getParentFragmentManager(), "AddOnsBottomSheet2");
    }

    /** The row's menu modifies its service. */
    @Override
    public void onMenuClick(View view, AppointmentService appointmentService) {
        showModify(Collections.singletonList(appointmentService), null);
    }

    @Override
    public void onMenuClick(View view, List<AppointmentService> appointmentServices) {
        showModify(appointmentServices, null);
    }

    @Override
    public void onModifySegmentService(AppointmentService appointmentService) {
        showModify(Collections.singletonList(appointmentService), appointmentService.getAppointmentSegmentId());
    }

    /** The service's custom data history: the sheet lists its earlier appointments' dates. */
    @Override
    public void onHistoryClick(AppointmentService appointmentService) {
        // The history comes back through onGetCDHistorySuccess, which opens the sheet.
        presenter.getCustomDataHistory(getContext(), AppGlobals.getInstance().getAccessToken(), appointmentService.getAppointmentId());
    }

    /** The group goes out as its update without the removed service. */
    @Override
    public void onRemoveService(Invoice appointmentGroupDetail, AppointmentService appointmentService) {
        // Keeps each service whose appointment id differs from the removed one: A, B, C without B
        // go out as [A, C]; lines without a service are skipped.
        List<InvoiceServiceItem> kept = new ArrayList<>();
        for (AppointmentInvoiceItem item : appointmentGroupDetail.getInvoiceServices()) {
            if (item.getAppointmentService() != null
                    && !item.getAppointmentService().getAppointmentId().equals(appointmentService.getAppointmentId())) {
                kept.add(item.getAppointmentService());
            }
        }
        updateGroup(kept);
    }

    /** A started service is completed: its progress goes one step on. */
    @Override
    public void onAppointmentSTARTEDClick(Invoice appointmentGroupDetail, AppointmentService appointmentService) {
        // The progress steps run not started to started to completed, so a started service's tap
        // sends COMPLETED; undo sends NOT_STARTED through setUNDOProgress.
        presenter.setProgress(getContext(), appointmentService, AppGlobals.getInstance().getAccessToken(), AppGlobals.getInstance().getCenterId(),
                appointmentGroupDetail.getAppointmentGroupId(), progressRequest(appointmentService, AppointmentGroupProgress.COMPLETED));
    }

    @Override
    public void onAppointmentUndoStartClick(Invoice appointmentGroupDetail, AppointmentService appointmentService) {
        presenter.setUNDOProgress(getContext(), appointmentService, AppGlobals.getInstance().getAccessToken(), AppGlobals.getInstance().getCenterId(),
                appointmentGroupDetail.getAppointmentGroupId(), progressRequest(appointmentService, AppointmentGroupProgress.NOT_STARTED));
    }

    @Override
    public void onAppointmentNOTStartedClick(Invoice appointmentGroupDetail, AppointmentService appointmentService) {
        presenter.setProgress(getContext(), appointmentService, AppGlobals.getInstance().getAccessToken(), AppGlobals.getInstance().getCenterId(),
                appointmentGroupDetail.getAppointmentGroupId(), progressRequest(appointmentService, AppointmentGroupProgress.STARTED));
    }

    /** The service's (or its segment's) progress to set. */
    private static SetProgressRequestModel progressRequest(AppointmentService service, AppointmentGroupProgress progress) {
        SetProgressRequestModel request = new SetProgressRequestModel();
        request.setAppointmentId(service.getAppointmentId());
        request.setSegmentId(service.getAppointmentSegmentId());
        // progress.value is the action code the request carries to the server.
        request.setAction(progress.value);
        return request;
    }

    @Override
    public void setActualStartTime(AppointmentService appointmentService, TextView start) {
    }

    @Override
    public void startCountUpTimer(TextView start) {
    }

    @Override
    public void onFormClicked(AppointmentService detail, ServiceFormDetail formDetail, boolean canEdit, List<ServiceFormDetail> list, String startDateOfForm) {
        // Opens the preview for the service's appointment with the tapped form's id, which
        // openCustomData passes on as clicked_form_id.
        openCustomData(detail.getAppointmentId(), canEdit, formDetail.getFormId());
    }

    @Override
    public void restrictAccessOutsideCenterPremises() {
    }

    public void onIntentResult(Intent data) {
        // The returned data is not read; any result just loads the group again.
        reloadAppointment();
    }

    /** The status bar's buttons and the pane's links. */
    public void onClick(View view) {
        // A block-out's row carries its id as the appointment's and its employee as the therapist.
        if (view.getId() == R.id.delete_block_out && appointment != null && appointment.getBlockout() != null) {
            // MODIFY_CURRENT_INSTANCE is the scope sent with the deletion; success arrives in
            // onSuccessfulBlockOutDeletion.
            new PresenterImpl(this).deleteBlockOutTime(appointment.getTherapist().getId(), appointment.getAppointmentId(),
                    BlockOutUtils.MODIFY_CURRENT_INSTANCE);
            return;
        }
        // Every branch below, back included, reads the loaded invoice or needs it; until
        // onGetAppointmentDetail has run, such a tap does nothing.
        if (invoice == null) {
            return;
        }
        String centerId = AppGlobals.getInstance().getCenterId();
        String token = AppGlobals.getInstance().getAccessToken();
        String groupId = invoice.getAppointmentGroupId();
        int id = view.getId();
        if (id == R.id.ll_status_check_in) {
            presenter.setStatusToAppointmentGroup(getContext(), centerId, groupId, invoice.getInvoiceId(), token, AppointmentGroupStatus.CHECKIN);
        } else if (id == R.id.ll_status_undo_check_in || id == R.id.ll_status_confirm) {
            presenter.setStatusToAppointmentGroup(getContext(), centerId, groupId, invoice.getInvoiceId(), token, AppointmentGroupStatus.CONFIRM);
        } else if (id == R.id.ll_status_cancel) {
            // Cancel and no-show first go through the presenter's checks; when they pass it calls
            // cancelAppointment or noShowAppointment, which ask for the reasons.
            presenter.checkAndCancelAppointment(getContext(), centerId, groupId, invoice.getInvoiceId(), token);
        } else if (id == R.id.ll_status_no_show) {
            presenter.checkNoShowAppointment(getContext(), centerId, groupId, invoice.getInvoiceId(), token);
        } else if (id == R.id.ll_status_re_open) {
            ReOpenInvoiceRequestModel request = new ReOpenInvoiceRequestModel();
            request.setInvoiceId(invoice.getInvoiceId());
            presenter.reopenAppointment(getContext(), token, centerId, groupId, request);
        } else if (id == R.id.iv_toolbar_back && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showError(String message) {
        // No toast when the fragment has no context or the message is null.
        if (getContext() != null && message != null) {
            CommonUtils.showErrorToast(getContext(), message);
        }
    }

    @Override
    public void showProgress(boolean status) {
        // The pane's own bar and the host's loading state move together, so the host sees every
        // progress change the pane shows.
        progressbarLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.postLoadingEvent(status);
        }
    }

    @Override
    public boolean isFinished() {
        return finished || isDetached();
    }

    @Override
    public void showCloseInvoiceProgress(boolean show) {
        showProgress(show);
    }

    @Override
    public void showDurationUpdateProgress(boolean show) {
        showProgress(show);
    }

    @Override
    public void onGetAppointmentDetail(Invoice invoice) {
        // The sorted copy is kept for later actions and showServices, while the header fields
        // below are read from the invoice as it arrived.
        this.invoice = presenter.sortAddOnsIntoAppointmentServices(invoice, false);
        Guest guest = invoice.getGuest();
        if (guest != null) {
            // With no guest the name view keeps whatever it showed before.
            tvGuestName.setText(guest.getFirstName() + " " + guest.getLastName());
        }
        toolBarTitle.setText(invoice.getInvoiceNumber());
        tvAppointmentNotes.setText(invoice.getNotes());
        // The status actions the group's status and the employee's permissions allow.
        statusChangeView.updateStatus(AppointmentStatus.fromValue(invoice.getPrimaryServiceValue()), false, invoice, null, false);
        showServices();
    }

    /** The invoice's services; their forms open when the center's settings enable them (EnableServiceCustomData). */
    private void showServices() {
        // A new adapter is built on each call, replacing the rows; the last argument is false
        // while AppGlobals holds no settings, which onGetAppointmentSettings makes up for.
        servicesRecyclerView.setAdapter(new ServicesRecyclerViewAdapter(getContext(), this,
                AppointmentGroupStatus.get(invoice.getInvoiceStatus()), "ApptDetails", invoice,
                AppGlobals.getInstance().getAppointmentSettings() != null && AppGlobals.getInstance().getAppointmentSettings().isEnableServiceCustomData()));
    }

    @Override
    public void onUpdateAppointmentGroupDetails(Invoice invoice) {
        // An updated group is shown the same way as one just loaded.
        onGetAppointmentDetail(invoice);
    }

    @Override
    public void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel) {
        reloadAppointment();
    }

    @Override
    public void onSetStatusToAppointmentGroupFailure() {
        showError(Localizer.getInstance().getString(R.string.appointment_status_changing_failed));
    }

    /** The presenter hands the group's id, its invoice's id and whether a charge applied. */
    @Override
    public void onAppointmentGroupCancelSuccess(String status, String message, boolean isAppointmentGroupHasOnlyOneAppointment) {
        // The three values go on in order as the group id, invoice id and charge flag of the
        // result.
        onGroupStatusChanged(AppointmentStatus.CANCELLED, status, message, isAppointmentGroupHasOnlyOneAppointment);
    }

    @Override
    public void onAppointmentGroupNoShowSuccess(String status, String message, boolean isAppointmentGroupHasOnlyOneAppointment) {
        onGroupStatusChanged(AppointmentStatus.NOSHOW, status, message, isAppointmentGroupHasOnlyOneAppointment);
    }

    /** The book hears of the cancel or no-show through the result it reads (1002), or the pane shows the group again. */
    private void onGroupStatusChanged(AppointmentStatus status, String groupId, String invoiceId, boolean chargeApplied) {
        if (getActivity() instanceof AppointmentDetailsActivity) {
            // Both charge extras carry the same flag, so a reader finds it under either key
            // whatever the status.
            getActivity().setResult(1002, new Intent().putExtra("AppointmentGroupId", groupId).putExtra("InvoiceId", invoiceId)
                    .putExtra("AppointmentStatus", status).putExtra("isCancelChargeApplied", chargeApplied)
                    .putExtra("isNoShowChargeApplied", chargeApplied));
            getActivity().finish();
        } else {
            // Hosted beside the book, the pane stays open and shows the group again instead of
            // finishing.
            reloadAppointment();
        }
    }

    @Override
    public void onCapturePaymentSuccess() {
        reloadAppointment();
    }

    @Override
    public void onCapturePaymentFailed(String msg) {
        showError(msg);
    }

    @Override
    public void setSaveInProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    @Override
    public void showAuthProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    @Override
    public void showAuthReleaseProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    @Override
    public void showCaptureProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    /** The checks passed: the reasons are asked for, and the cancel goes out with the one picked. */
    @Override
    public void cancelAppointment(boolean isSuccess, boolean isAppointmentGroupHasOnlyOneAppointment) {
        // isSuccess is not read; the group flag becomes the dialog's charge flag, and noShow false
        // makes the picked reason go out as a cancel.
        askReasons(false, isAppointmentGroupHasOnlyOneAppointment);
    }

    @Override
    public void noShowAppointment(boolean isSuccess, boolean isAppointmentGroupHasOnlyOneAppointment) {
        askReasons(true, isAppointmentGroupHasOnlyOneAppointment);
    }

    /** The presenter sends its argument as the reasons request's Authorization. */
    private void askReasons(boolean noShow, boolean chargesApply) {
        // Stored before the request leaves, because the reasons arrive later in
        // onGetCancellationReasonsSuccess, which reads both fields to choose the action and the
        // charge notice.
        this.noShow = noShow;
        this.chargesApply = chargesApply;
        presenter.getCancellationReasons(getContext(), AppGlobals.getInstance().getAccessToken());
    }

    @Override
    public void onCloseInvoiceResult(CloseInvoiceResponseModel closeInvoiceResponseModel) {
        reloadAppointment();
    }

    @Override
    public void onErrorInGettingAppointmentDetailsPage() {
        showError(Localizer.getInstance().getString(R.string.error_occurred_getting_appointment_data));
    }

    @Override
    public void setStatusChangeInProgress(boolean inProgress) {
        showProgress(inProgress);
    }

    @Override
    public void onAppointmentGroupSaved(ApptUpdateResponseModel response, int nextAction) {
        reloadAppointment();
    }

    @Override
    public void onRoundingInvoice(boolean success, boolean final_checkout) {
        reloadAppointment();
    }

    @Override
    public void finishActivity() {
        if (getActivity() instanceof AppointmentDetailsActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onGetAddOnsOfServiceSuccess(List<AddOn> addOnList, AppointmentService appointmentService) {
        reloadAppointment();
    }

    @Override
    public void onAddAddOnToServiceSuccess(AddOn addOn, String appId) {
        if (addedQuantity != null) {
            addedQuantity.onQuantityChanged();
        }
        reloadAppointment();
    }

    @Override
    public void onAddAddOnToServiceFailure(AddOn addon) {
        showError(Localizer.getInstance().getString(R.string.error_occurred_getting_appointment_data));
    }

    @Override
    public void onRemoveAddOnToServiceSuccess(AddOn addOn) {
        if (addedQuantity != null) {
            addedQuantity.onQuantityChanged();
        }
        reloadAppointment();
    }

    @Override
    public void onRemoveAddOnToServiceFailure(AddOn addOn, AppointmentService appointmentService) {
        showError(Localizer.getInstance().getString(R.string.error_occurred_getting_appointment_data));
    }

    @Override
    public void onAddAddOnToServiceFailure(com.cytevik.mpos.model.Error error, AddOn addOn) {
        showError(error.getMessage());
    }

    @Override
    public void onRemoveAddOnToServiceFailure(com.cytevik.mpos.model.Error error, AddOn addOn, AppointmentService appointmentService) {
        showError(error.getMessage());
    }

    @Override
    public void showLoadingIndicator(boolean show, boolean isFinal) {
        toolbarProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppointmentReOpenSuccess(String appointmentId) {
        reloadAppointment();
    }

    @Override
    public void onAppointmentGroupReOpenFailure(com.cytevik.mpos.model.Error error) {
        showError(error.getMessage());
    }

    @Override
    public void onAppointmentGroupReOpenFailure() {
        showError(Localizer.getInstance().getString(R.string.appointment_status_changing_failed));
    }

    @Override
    public void onGetCancellationReasonsSuccess(List<Reason> reason) {
        showProgress(false);
        // The dialog offers the reasons the presenter keeps in AppGlobals; the one picked goes out with the request.
        new CancelDialog(getContext(), (reasonId, comments, groupId, invoiceId) -> {
            String centerId = AppGlobals.getInstance().getCenterId();
            String token = AppGlobals.getInstance().getAccessToken();
            if (noShow) {
                presenter.setNoShowToAppointmentGroup(getContext(), centerId, groupId, invoiceId, token, comments);
            } else {
                presenter.setCancelToAppointmentGroup(getContext(), centerId, groupId, invoiceId, token, comments, reasonId);
            }
        }, invoice.getAppointmentGroupId(), invoice.getInvoiceId(), chargesApply).show();
    }

    @Override
    public void onConflictAppointment(int flag) {
        // The flag is not read; a conflict only hides the progress.
        showProgress(false);
    }

    @Override
    public void onGetAppointmentSettings(AppointmentSettings appointmentSettings) {
        showProgress(false);
        // Settings answered after the invoice: its services are shown again (the add-ons stay sorted once).
        if (invoice != null) {
            showServices();
        }
    }

    @Override
    public void onGetAppointmentSettingsFailed() {
        showProgress(false);
    }

    @Override
    public void onProcessedBasicPricing(boolean result, int basicPricing) {
        reloadAppointment();
    }

    /** The presenter hands the string resource of its message. */
    @Override
    public void onApiFailure(int statusCode) {
        // The code is used as a string resource id for the localized message.
        showError(Localizer.getInstance().getString(statusCode));
    }

    @Override
    public void onApiFailure(String msg) {
        showError(msg);
    }

    @Override
    public void onGetCDHistorySuccess(List<History> list) {
        showProgress(false);
        Bundle args = new Bundle();
        // Copies the list into the ArrayList putParcelableArrayList needs.
        args.putParcelableArrayList("customDataHistory", new ArrayList<>(list));
        CustomDataHistoryFragment sheet = new CustomDataHistoryFragment();
        sheet.setArguments(args);
        sheet.show(getParentFragmentManager(), "CustomDataHistoryFragment");
    }

    /** A form of a service, or an appointment picked in the history sheet: its custom data preview. */
    public void openCustomData(String appointmentId, boolean canEdit, String formId) {
        Intent intent = new Intent(getContext(), ServiceCustomDataPreviewActivity.class);
        intent.putExtra("RequestAction", "ApptDetails");
        intent.putExtra("appointmentId", appointmentId);
        // Needs a loaded invoice; with no guest the guest id extra is null.
        intent.putExtra("guestId", invoice.getGuest() == null ? null : invoice.getGuest().getId());
        intent.putExtra("editServiceCustomData", canEdit);
        intent.putExtra("isServiceCustomData", true);
        intent.putExtra("clicked_form_id", formId);
        // The preview opens with request code 1028, so its result comes back to this fragment.
        startActivityForResult(intent, 1028);
    }

    @Override
    public void onSetProgressSuccess(AppointmentService appointmentService) {
        reloadAppointment();
    }

    @Override
    public void onAutoDebitAuthorization(boolean isAuthorized) {
        reloadAppointment();
    }

    @Override
    public void onAutoDebitAuthorizationFailed(String msg) {
        showError(msg);
    }

    @Override
    public void onReleaseAutoPay(boolean success, String msg) {
        reloadAppointment();
    }

    @Override
    public void onAutopayProcessed(boolean success, boolean closeInvoiceAfterSaving) {
        reloadAppointment();
    }

    @Override
    public void onSuccessfulBlockOutDeletion(BlockOutTimeDeleteResponse response) {
        // finishActivity closes only AppointmentDetailsActivity; beside the book the pane instead
        // drops the block-out, shows that nothing is selected and asks the host to reload.
        finishActivity();
        if (!(getActivity() instanceof AppointmentDetailsActivity)) {
            appointment = null;
            reloadAppointment();
            if (listener != null) {
                listener.reloadAppointment();
            }
        }
    }

    @Override
    public void onFailedGettingResponse(int requestCode, String message) {
        // The toast needs a context, so nothing shows once the fragment is detached.
        if (getContext() != null) {
            BlockOutUtils.showToast(requestCode, message, getContext());
        }
    }

    @Override
    public void showHorizontalProgressBar(boolean showProgress) {
        showProgress(showProgress);
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeTypes(BlockOutTimeTypesResponse response) {
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeDetails(BlockOutTime blockOutTime) {
        if (getActivity() != null) {
            // The start date is taken from this fragment's arguments, which newInstance never
            // leaves null, and the form opens as an update of the returned block-out.
            startActivity(new Intent(getActivity(), BlockOutTimeActivity.class)
                    .putExtra(BlockOutUtils.BLOCK_OUT_ACTION, BlockOutUtils.TYPE_UPDATE_BLOCK_OUT)
                    .putExtra(BlockOutUtils.BLOCK_OUT_DETAILS_RESPONSE, blockOutTime)
                    .putExtra(BlockOutUtils.INTENT_BLOCK_OUT_START_DATE, getArguments().getString(BlockOutUtils.INTENT_BLOCK_OUT_START_DATE)));
        }
    }

    @Override
    public void onSuccessfulReturnWorkingHoursTime(BusinessHours centerWorkingHourModel) {
    }

    @Override
    public void onSuccessfulBlockOutTimeAddition(BlockOutTimeResponse response) {
    }

    @Override
    public void onSuccessfulBlockOutUpdation(BlockOutTimeResponse blockOutTimeResponse) {
    }
}
