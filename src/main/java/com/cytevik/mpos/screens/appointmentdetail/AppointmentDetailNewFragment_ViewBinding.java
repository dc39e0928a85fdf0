/*
 * Binds views from an inflated layout to fields of an AppointmentDetailNewFragment and sends
 * clicks on 21 of those views to the fragment's single onClick method. The constructor looks up
 * each view by id under the given root, casts it to the field's type, and assigns it. For click
 * targets it also keeps the view in a private field of this class and attaches a debouncing
 * listener. unbind must run after the constructor and at most once per instance. It clears the
 * fragment's view fields, removes every listener this class attached, and drops its own references
 * so nothing stays tied to the old view tree.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.AppointmentStatusChangeLayout;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CustomViewBadge;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding between one fragment and one layout; the fragment reference and the click-view
 * fields stay set from construction until unbind.
 */
public class AppointmentDetailNewFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; a null value tells unbind that this
     * binding is already cleared.
     */
    private AppointmentDetailNewFragment fragment;

    /**
     * Kept only so unbind can remove the listener later. Each View field below that ends in
     * ClickView or StatusView serves the same purpose for its own id.
     */
    private View findTimesClickView;

    private View feedbackClickView;

    private View editNotesClickView;

    private View appointmentNotesClickView;

    private View addServiceClickView;

    private View guestDetailsClickView;

    private View toolbarBackClickView;

    private View deleteBlockOutClickView;

    private View proceedPaymentClickView;

    private View addMoreClickView;

    private View autoPayCaptureClickView;

    private View editVirtualDetailsClickView;

    private View sendApptReminderClickView;

    private View sendPaymentLinkClickView;

    /**
     * The seven status views from here on have no matching field on the fragment, so these fields
     * are the only references to them this class keeps.
     */
    private View checkInStatusView;

    private View undoCheckInStatusView;

    private View confirmStatusView;

    private View cancelStatusView;

    private View noShowStatusView;

    private View reopenStatusView;

    private View rebookStatusView;

    /**
     * source is the root whose subtree is searched for every id. Each lookup is required: a
     * missing id or a view of the wrong class throws IllegalStateException with the quoted
     * description, and assignments made before the failure stay in place. Any layout given here
     * must therefore contain every id below, each with a compatible view type.
     */
    public AppointmentDetailNewFragment_ViewBinding(final AppointmentDetailNewFragment fragment, View source) {
        // Stored for unbind. The click listeners below do not use this field; they capture the
        // final parameter.
        this.fragment = fragment;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only
        // labels the error message and has no effect on binding.
        fragment.overlayLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlayLayout'", RelativeLayout.class);
        fragment.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressbarLayout'", RelativeLayout.class);
        fragment.errorMessageView = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'errorMessageView'", TextView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar'", ProgressBar.class);
        fragment.rootLayout = Utils.findRequiredViewAsType(source, R.id.appointment_parent_layout, "field 'rootLayout'", RelativeLayout.class);
        // The cast target is the app's own AppointmentStatusChangeLayout, so the view at this id
        // must be that class or a subclass.
        fragment.statusChangeView = Utils.findRequiredViewAsType(source, R.id.ll_status_change, "field 'statusChangeView'", AppointmentStatusChangeLayout.class);
        fragment.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", TextView.class);
        fragment.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_appt_details_guest_name, "field 'tvGuestName'", TextView.class);
        fragment.llGuestIndicators = Utils.findRequiredViewAsType(source, R.id.ll_appt_details_guest_indicators, "field 'llGuestIndicators'", LinearLayout.class);
        fragment.ivLpTierIcon = Utils.findRequiredViewAsType(source, R.id.iv_lp_tier_icon, "field 'ivLpTierIcon'", ImageView.class);
        fragment.llAppointmentNotes = Utils.findRequiredViewAsType(source, R.id.ll_appt_details_notes, "field 'llAppointmentNotes'", LinearLayout.class);
        fragment.llAppointmentGroupNotes = Utils.findRequiredViewAsType(source, R.id.ll_appt_group_details_notes, "field 'llAppointmentGroupNotes'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once with findRequiredView,
        // then cast separately. The description names both uses, so a missing id reports that the
        // field and the handler are both affected.
        View view = Utils.findRequiredView(source, R.id.tv_appt_details_find_times, "field 'tvFindTimes' and method 'onClick'");
        // castView checks the type of the view already found; if the class does not match, the
        // cast fails here, after the lookup has already succeeded.
        fragment.tvFindTimes = Utils.castView(view, R.id.tv_appt_details_find_times, "field 'tvFindTimes'", TextView.class);
        // This reference, not the fragment field, is what unbind uses to remove the listener, so
        // it still works after the fragment fields are nulled.
        findTimesClickView = view;
        // A DebouncingOnClickListener runs doClick for the first click, then ignores clicks on
        // every listener of this type until the main thread has run a posted re-enable. Fast
        // repeated taps, even on two different bound views, therefore reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every click target shares this one handler, so the fragment must tell them apart
                // by the view it receives, for example by its id.
                fragment.onClick(view);
            }
        });

        // Only a TextView is required here; any subclass at this id also passes the cast.
        fragment.stripeViewTop = Utils.findRequiredViewAsType(source, R.id.strip_status, "field 'stripeViewTop'", TextView.class);
        // Binds the feedback row the same way as find-times: the field is kept for display and the
        // click goes to the shared handler.
        view = Utils.findRequiredView(source, R.id.rlFeedback, "field 'rlFeedback' and method 'onClick'");
        fragment.rlFeedback = Utils.castView(view, R.id.rlFeedback, "field 'rlFeedback'", RelativeLayout.class);
        feedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The edit icon and the notes text bound just below both open from onClick. They are
        // separate views, so the fragment sees two different ids.
        view = Utils.findRequiredView(source, R.id.iv_appt_details_edit_notes, "field 'ivEditNotes' and method 'onClick'");
        fragment.ivEditNotes = Utils.castView(view, R.id.iv_appt_details_edit_notes, "field 'ivEditNotes'", ImageView.class);
        editNotesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The toolbar menu item is bound as a field only, so no click listener is attached to it
        // here.
        fragment.tvToolBarMenuItem = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_menu_item, "field 'tvToolBarMenuItem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appt_details_notes, "field 'tvAppointmentNotes' and method 'onClick'");
        fragment.tvAppointmentNotes = Utils.castView(view, R.id.tv_appt_details_notes, "field 'tvAppointmentNotes'", TextView.class);
        appointmentNotesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // Group notes are bound as a CustomTextView, while the single notes view above needs only
        // a TextView; each layout view must meet its own cast.
        fragment.tvAppointmentGroupNotes = Utils.findRequiredViewAsType(source, R.id.tv_appt_group_details_notes, "field 'tvAppointmentGroupNotes'", CustomTextView.class);
        fragment.llAppointmentItemsList = Utils.findRequiredViewAsType(source, R.id.ll_appt_details_services_list, "field 'llAppointmentItemsList'", LinearLayout.class);
        // The add-service control must be a CustomViewBadge; it is both a field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.appt_details_addService_lyt, "field 'apptDetailsAddServiceLyt' and method 'onClick'");
        fragment.apptDetailsAddServiceLyt = Utils.castView(view, R.id.appt_details_addService_lyt, "field 'apptDetailsAddServiceLyt'", CustomViewBadge.class);
        addServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The whole guest row is the click target, not only the name text inside it.
        view = Utils.findRequiredView(source, R.id.rl_appt_details_guest, "field 'rlGuestDetails' and method 'onClick'");
        fragment.rlGuestDetails = Utils.castView(view, R.id.rl_appt_details_guest, "field 'rlGuestDetails'", RelativeLayout.class);
        guestDetailsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The two views below are the selected and nothing-selected states of the detail area;
        // both are bound whether or not an appointment is shown.
        fragment.appointmentSelectedLayout = Utils.findRequiredViewAsType(source, R.id.appointment_select_rl, "field 'appointmentSelectedLayout'", RelativeLayout.class);
        fragment.noApptSelectedView = Utils.findRequiredViewAsType(source, R.id.appointment_no_select_tv, "field 'noApptSelectedView'", CustomTextView.class);
        // The toolbar back button also goes through onClick rather than a separate handler, so
        // navigation back depends on the fragment handling this id.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'toolbarBackBtn' and method 'onClick'");
        fragment.toolbarBackBtn = Utils.castView(view, R.id.iv_toolbar_back, "field 'toolbarBackBtn'", ImageView.class);
        toolbarBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The toolbar spinner is a separate ProgressBar from the progressBar field bound near the
        // top.
        fragment.toolbarProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'toolbarProgress'", ProgressBar.class);
        fragment.detailsActionLayout = Utils.findRequiredViewAsType(source, R.id.detail_footer_wrapper, "field 'detailsActionLayout'", RelativeLayout.class);
        // The fields from here to block_out_time cover the block-out detail view; only the delete
        // control among them receives clicks.
        fragment.blockOutDetilLayout = Utils.findRequiredViewAsType(source, R.id.block_out_detail_layout, "field 'blockOutDetilLayout'", LinearLayout.class);
        fragment.blockOutStripeIndicator = Utils.findRequiredViewAsType(source, R.id.block_out_indicator, "field 'blockOutStripeIndicator'", TextView.class);
        fragment.blockOutDescription = Utils.findRequiredViewAsType(source, R.id.block_out_description, "field 'blockOutDescription'", CustomTextView.class);
        fragment.blockOutNotes = Utils.findRequiredViewAsType(source, R.id.block_out_notes, "field 'blockOutNotes'", CustomTextView.class);
        // The delete control is a CustomTextView used as a button and has its own click listener.
        view = Utils.findRequiredView(source, R.id.delete_block_out, "field 'deleteBlockOutView' and method 'onClick'");
        fragment.deleteBlockOutView = Utils.castView(view, R.id.delete_block_out, "field 'deleteBlockOutView'", CustomTextView.class);
        deleteBlockOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        fragment.recurrenceView = Utils.findRequiredViewAsType(source, R.id.recurrence_view, "field 'recurrenceView'", ImageView.class);
        fragment.bookableIndicator = Utils.findRequiredViewAsType(source, R.id.bookable_indicator, "field 'bookableIndicator'", ImageView.class);
        fragment.blockOutDuration = Utils.findRequiredViewAsType(source, R.id.block_out_duration, "field 'blockOutDuration'", CustomTextView.class);
        fragment.blockOutTime = Utils.findRequiredViewAsType(source, R.id.block_out_time, "field 'blockOutTime'", CustomTextView.class);
        // Payment and add-more are plain Button views; a different widget class at these ids would
        // make castView throw.
        view = Utils.findRequiredView(source, R.id.btn_proceed_payment, "field 'btnProceedPayment' and method 'onClick'");
        fragment.btnProceedPayment = Utils.castView(view, R.id.btn_proceed_payment, "field 'btnProceedPayment'", Button.class);
        proceedPaymentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add_more, "field 'btnAddMore' and method 'onClick'");
        fragment.btnAddMore = Utils.castView(view, R.id.btn_add_more, "field 'btnAddMore'", Button.class);
        addMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // Toolbar subtitle, icon and container are bound for display only.
        fragment.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
        fragment.ivToolbarIcon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_icon, "field 'ivToolbarIcon'", ImageView.class);
        fragment.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        fragment.ivApptDetailsAngle = Utils.findRequiredViewAsType(source, R.id.iv_appt_details_angle, "field 'ivApptDetailsAngle'", ImageView.class);
        fragment.rlApptDetailsFindTimes = Utils.findRequiredViewAsType(source, R.id.rl_appt_details_find_times, "field 'rlApptDetailsFindTimes'", RelativeLayout.class);
        fragment.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.ivGuestIcon, "field 'ivGuestIcon'", ImageView.class);
        fragment.tvGuestText = Utils.findRequiredViewAsType(source, R.id.tvGuestText, "field 'tvGuestText'", CustomTextView.class);
        fragment.ivFilled = Utils.findRequiredViewAsType(source, R.id.ivFilled, "field 'ivFilled'", ImageView.class);
        fragment.feedbacklyt = Utils.findRequiredViewAsType(source, R.id.feedbacklyt, "field 'feedbacklyt'", LinearLayout.class);
        fragment.tvApptDetailsNotesHeader = Utils.findRequiredViewAsType(source, R.id.tv_appt_details_notes_header, "field 'tvApptDetailsNotesHeader'", CustomTextView.class);
        fragment.tvApptGroupDetailsNotesHeader = Utils.findRequiredViewAsType(source, R.id.tv_appt_group_details_notes_header, "field 'tvApptGroupDetailsNotesHeader'", CustomTextView.class);
        // The auto-pay message text is bound for display only; the capture button next to it sends
        // its clicks to onClick.
        fragment.autoPayMsgView = Utils.findRequiredViewAsType(source, R.id.autopay_msg, "field 'autoPayMsgView'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.autopay_capture, "field 'autoPayCapture' and method 'onClick'");
        fragment.autoPayCapture = Utils.castView(view, R.id.autopay_capture, "field 'autoPayCapture'", Button.class);
        autoPayCaptureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The services list is bound as a RecyclerView; this class attaches no adapter or layout
        // manager to it.
        fragment.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.services_recyle_view, "field 'servicesRecyclerView'", RecyclerView.class);
        fragment.llEditApptVirtualDetails = Utils.findRequiredViewAsType(source, R.id.ll_edit_appt_virtual_details, "field 'llEditApptVirtualDetails'", LinearLayout.class);
        // The virtual-details edit icon is a click target; its container and body layouts are
        // bound as plain fields.
        view = Utils.findRequiredView(source, R.id.iv_edit_appt_virtual_details, "field 'ivEditApptVirtualDetails' and method 'onClick'");
        fragment.ivEditApptVirtualDetails = Utils.castView(view, R.id.iv_edit_appt_virtual_details, "field 'ivEditApptVirtualDetails'", ImageView.class);
        editVirtualDetailsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The field name is used exactly as the fragment declares it, including its underscore
        // style.
        fragment.tv_links_display = Utils.findRequiredViewAsType(source, R.id.tv_links_display, "field 'tv_links_display'", TextView.class);
        fragment.llVirtualAppointmentBody = Utils.findRequiredViewAsType(source, R.id.ll_virtual_appointment_body, "field 'llVirtualAppointmentBody'", LinearLayout.class);
        // The reminder button and the payment-link text below are both click targets that go to
        // the same handler.
        view = Utils.findRequiredView(source, R.id.btn_send_appt_remd, "field 'btnSendApptRemd' and method 'onClick'");
        fragment.btnSendApptRemd = Utils.castView(view, R.id.btn_send_appt_remd, "field 'btnSendApptRemd'", Button.class);
        sendApptReminderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        fragment.virtualAppointmentDetailsHeader = Utils.findRequiredViewAsType(source, R.id.virtual_appointment_header, "field 'virtualAppointmentDetailsHeader'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_payment_link, "field 'tvSendPaymentLink' and method 'onClick'");
        fragment.tvSendPaymentLink = Utils.castView(view, R.id.tv_send_payment_link, "field 'tvSendPaymentLink'", CustomTextView.class);
        sendPaymentLinkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The custom-data and guest-form card fields below are bound for display only, with no
        // listeners.
        fragment.customdataIv = Utils.findRequiredViewAsType(source, R.id.customdata_iv, "field 'customdataIv'", ImageView.class);
        fragment.customdataTitle = Utils.findRequiredViewAsType(source, R.id.customdata_title, "field 'customdataTitle'", CustomTextView.class);
        fragment.customDataCv = Utils.findRequiredViewAsType(source, R.id.custom_data_cv, "field 'customDataCv'", CardView.class);
        fragment.guestformIv = Utils.findRequiredViewAsType(source, R.id.guestform_iv, "field 'guestformIv'", ImageView.class);
        fragment.guestformTitle = Utils.findRequiredViewAsType(source, R.id.guestform_title, "field 'guestformTitle'", CustomTextView.class);
        fragment.guestDataCv = Utils.findRequiredViewAsType(source, R.id.guest_data_cv, "field 'guestDataCv'", CardView.class);
        fragment.customdataSubtitle = Utils.findRequiredViewAsType(source, R.id.customdata_subtitle, "field 'customdataSubtitle'", CustomTextView.class);
        fragment.guestformSubtitle = Utils.findRequiredViewAsType(source, R.id.guestform_subtitle, "field 'guestformSubtitle'", CustomTextView.class);
        // Despite its name, this view is bound and cast as a CustomTextView, not an ImageView.
        fragment.ivItemEdit = Utils.findRequiredViewAsType(source, R.id.iv_item_edit, "field 'ivItemEdit'", CustomTextView.class);
        // CircleImageView comes from a third-party library; the layout must use that class at this
        // id.
        fragment.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'",
                CircleImageView.class);
        // The status controls from here on are bound for clicks only. The description names just
        // the method, and the fragment gets no field, so the views are kept only in this class for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_status_check_in, "method 'onClick'");
        checkInStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The undo check-in control works the same way: clicks only, with the reference kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_status_undo_check_in, "method 'onClick'");
        undoCheckInStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The confirm, cancel and no-show controls below follow the same pattern, each with its
        // own id for onClick to tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_status_confirm, "method 'onClick'");
        confirmStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_status_cancel, "method 'onClick'");
        cancelStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_status_no_show, "method 'onClick'");
        noShowStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // The re-open and rebook controls finish the set of click-only status views.
        view = Utils.findRequiredView(source, R.id.ll_status_re_open, "method 'onClick'");
        reopenStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_status_rebook, "method 'onClick'");
        rebookStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

    }

    /**
     * Reverses the constructor: it checks the guard, clears the guard, nulls the fragment's
     * fields, then removes listeners and drops this class's references.
     */
    @Override
    public void unbind() {
        // A local copy is needed because the field is cleared before the fragment's fields are
        // nulled.
        AppointmentDetailNewFragment target = fragment;
        // A second call finds null and throws, so each binding allows only one unbind. The same
        // happens if an earlier unbind stopped partway, because the guard is cleared first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the guard before the other steps means a later call fails fast instead of
        // nulling fields again.
        fragment = null;

        // After this block, fragment code that reads any of these fields gets null; view access
        // must stop before unbind or check for null.
        target.overlayLayout = null;
        target.progressbarLayout = null;
        target.errorMessageView = null;
        target.progressBar = null;
        target.rootLayout = null;
        target.statusChangeView = null;
        target.toolBarTitle = null;
        target.tvGuestName = null;
        target.llGuestIndicators = null;
        target.ivLpTierIcon = null;
        target.llAppointmentNotes = null;
        target.llAppointmentGroupNotes = null;
        target.tvFindTimes = null;
        target.stripeViewTop = null;
        target.rlFeedback = null;
        target.ivEditNotes = null;
        target.tvToolBarMenuItem = null;
        target.tvAppointmentNotes = null;
        target.tvAppointmentGroupNotes = null;
        target.llAppointmentItemsList = null;
        target.apptDetailsAddServiceLyt = null;
        target.rlGuestDetails = null;
        target.appointmentSelectedLayout = null;
        target.noApptSelectedView = null;
        target.toolbarBackBtn = null;
        target.toolbarProgress = null;
        target.detailsActionLayout = null;
        target.blockOutDetilLayout = null;
        target.blockOutStripeIndicator = null;
        target.blockOutDescription = null;
        target.blockOutNotes = null;
        target.deleteBlockOutView = null;
        target.recurrenceView = null;
        target.bookableIndicator = null;
        target.blockOutDuration = null;
        target.blockOutTime = null;
        target.btnProceedPayment = null;
        target.btnAddMore = null;
        target.tvToolbarSubTitle = null;
        target.ivToolbarIcon = null;
        target.llToolBar = null;
        target.ivApptDetailsAngle = null;
        target.rlApptDetailsFindTimes = null;
        target.ivGuestIcon = null;
        target.tvGuestText = null;
        target.ivFilled = null;
        target.feedbacklyt = null;
        target.tvApptDetailsNotesHeader = null;
        target.tvApptGroupDetailsNotesHeader = null;
        target.autoPayMsgView = null;
        target.autoPayCapture = null;
        target.servicesRecyclerView = null;
        target.llEditApptVirtualDetails = null;
        target.ivEditApptVirtualDetails = null;
        target.tv_links_display = null;
        target.llVirtualAppointmentBody = null;
        target.btnSendApptRemd = null;
        target.virtualAppointmentDetailsHeader = null;
        target.tvSendPaymentLink = null;
        target.customdataIv = null;
        target.customdataTitle = null;
        target.customDataCv = null;
        target.guestformIv = null;
        target.guestformTitle = null;
        target.guestDataCv = null;
        target.customdataSubtitle = null;
        target.guestformSubtitle = null;
        target.ivItemEdit = null;
        // This is the last fragment field; the fields above follow the order of the constructor's
        // assignments.
        target.profilePicture = null;

        // Each listener captured the constructor's final fragment parameter, so nulling the
        // fragment field does not release it. Removing the listener here is what breaks the
        // view-to-fragment link.
        findTimesClickView.setOnClickListener(null);
        // Dropping this reference stops the binding object from holding the old view after the
        // listener is gone.
        findTimesClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
        editNotesClickView.setOnClickListener(null);
        editNotesClickView = null;
        appointmentNotesClickView.setOnClickListener(null);
        appointmentNotesClickView = null;
        addServiceClickView.setOnClickListener(null);
        addServiceClickView = null;
        guestDetailsClickView.setOnClickListener(null);
        guestDetailsClickView = null;
        toolbarBackClickView.setOnClickListener(null);
        toolbarBackClickView = null;
        // Removal covers block-out, payment and reminder controls alike; every view given a
        // listener in the constructor has a matching pair of lines here.
        deleteBlockOutClickView.setOnClickListener(null);
        deleteBlockOutClickView = null;
        proceedPaymentClickView.setOnClickListener(null);
        proceedPaymentClickView = null;
        addMoreClickView.setOnClickListener(null);
        addMoreClickView = null;
        autoPayCaptureClickView.setOnClickListener(null);
        autoPayCaptureClickView = null;
        editVirtualDetailsClickView.setOnClickListener(null);
        editVirtualDetailsClickView = null;
        sendApptReminderClickView.setOnClickListener(null);
        sendApptReminderClickView = null;
        sendPaymentLinkClickView.setOnClickListener(null);
        sendPaymentLinkClickView = null;
        // The status views have no fragment field to null, so these pairs are the only cleanup for
        // them.
        checkInStatusView.setOnClickListener(null);
        checkInStatusView = null;
        undoCheckInStatusView.setOnClickListener(null);
        undoCheckInStatusView = null;
        confirmStatusView.setOnClickListener(null);
        confirmStatusView = null;
        cancelStatusView.setOnClickListener(null);
        cancelStatusView = null;
        noShowStatusView.setOnClickListener(null);
        noShowStatusView = null;
        reopenStatusView.setOnClickListener(null);
        reopenStatusView = null;
        // The rebook view is the last listener set in the constructor and the last one removed,
        // which completes the teardown.
        rebookStatusView.setOnClickListener(null);
        rebookStatusView = null;

    }
}
