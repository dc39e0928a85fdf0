/*
 * Shows the subset of seven appointment status buttons (check in, undo check in, confirm, cancel,
 * no show, reopen, rebook) that fits an appointment's status and the user's permissions.
 * updateStatus hides the whole bar for a read-only permission. Otherwise it shows the bar,
 * disables every button, and per status calls showActions, which hides all seven and makes only
 * the given ones visible. Shown buttons are enabled only while the session says it cannot book
 * now, and some branches hide the bar again when no button applies.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.PreferenceUtils;

import appointment.AppointmentStatus;
import com.cytevik.mpos.screens.common.AppointmentGroupProgress;

import app.session.AppSession;

public class AppointmentStatusChangeLayout extends LinearLayout {
    @BindView(R.id.ll_status_check_in)
    LinearLayout checkIn;
    @BindView(R.id.ll_status_undo_check_in)
    LinearLayout undoCheckIn;
    @BindView(R.id.ll_status_confirm)
    LinearLayout confirm;
    @BindView(R.id.ll_status_cancel)
    LinearLayout cancel;
    @BindView(R.id.ll_status_no_show)
    LinearLayout noShow;
    @BindView(R.id.ll_status_re_open)
    LinearLayout reOpen;
    @BindView(R.id.ll_status_rebook)
    LinearLayout rebook;
    /**
     * Read from preferences at creation; null when the key is absent.
     */
    private String timeZone;

    View actionBarView;

    public AppointmentStatusChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only disables the buttons; visibility is decided by showActions.
     */
    private void resetButtons() {
        disableAll();
    }

    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        // Inflated into this layout, then the seven buttons are bound from it, so that layout must
        // contain all seven ids.
        actionBarView = View.inflate(context, R.layout.appointment_status_actionbar, this);
        ButterKnife.bind(this, actionBarView);
        timeZone = PreferenceUtils.getPreferences().getString("timeZone", null);
    }

    private void showActions(View... views) {
        // Hiding all seven first means each call shows exactly the buttons passed in.
        hideViews(noShow, rebook, reOpen, undoCheckIn, confirm, checkIn, cancel);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            // Every shown button gets the same flag, false while canBookNow is true, so buttons
            // can be visible but disabled.
            view.setEnabled(!AppSession.getInstance().canBookNow());
        }
    }

    public void disableAll() {
        noShow.setEnabled(false);
        rebook.setEnabled(false);
        reOpen.setEnabled(false);
        undoCheckIn.setEnabled(false);
        confirm.setEnabled(false);
        checkIn.setEnabled(false);
        cancel.setEnabled(false);
    }

    public void setLayoutVisible(boolean isVisible) {
        this.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void updateStatus(AppointmentStatus appointmentStatus, boolean isRepeat, Invoice invoice, String requestedBy,
                             boolean isBackToBackBooking) {

        // For read-only users the bar is hidden and all status logic is skipped.
        if (RoleManager.AppointmentPermissions.isAppointment10Set()) {
            setLayoutVisible(false);
            AppLog.info("readOnly, hide it!");
            return;
        }

        // Used only in the log line at the end.
        AppointmentGroupProgress serviceStatus = AppUtils.getServiceStatus(invoice);

        boolean isInvoiceHasMatchingItems = AppUtils.hasMatchingInvoiceItems(invoice);
        boolean canViewContextMenu = RoleManager.AppointmentPermissions.isAppointment6Enabled();
        // Adding and rebooking are refused when the invoice has matching items, whatever the
        // permission says.
        boolean canAdd = RoleManager.AppointmentPermissions.isAppointment0Enabled() && !isInvoiceHasMatchingItems;
        boolean isRebookAllowed = RoleManager.OtherMobilePermissions.isOtherMobileSetting1Enabled() && !isInvoiceHasMatchingItems;
        // Shown again on each call, since an earlier call may have hidden the bar.
        setLayoutVisible(true);
        resetButtons();

        switch (appointmentStatus) {
            case CHECKIN:
                // Rebook counts as available when either canAdd or isRebookAllowed holds, and the
                // context-menu permission adds undo check in; with neither, the bar is hidden.
                if (canViewContextMenu && (canAdd||isRebookAllowed)) {
                    showActions(undoCheckIn, rebook);
                } else {
                    if (canAdd||isRebookAllowed) {
                        showActions(rebook);
                    } else {
                        if (canViewContextMenu) {
                            showActions(undoCheckIn);
                        } else {
                            setLayoutVisible(false);
                        }
                    }
                }
                break;

            case NEW:
                // Rebook is never offered for new appointments; without the context-menu
                // permission only check in shows.
                if (canViewContextMenu) {
                    showActions(noShow, confirm, checkIn, cancel);
                } else {
                    showActions(checkIn);
                }
                break;

            case CONFIRM:
                // For example, canViewContextMenu true with both add flags false shows no show,
                // check in and cancel.
                if (canViewContextMenu && (canAdd||isRebookAllowed)) {
                    showActions(noShow, rebook, checkIn, cancel);
                } else if (canViewContextMenu) {
                    showActions(noShow, checkIn, cancel);
                } else if (canAdd||isRebookAllowed) {
                    showActions(checkIn, rebook);
                } else {
                    showActions(checkIn);
                }
                break;

            case CLOSED:
                // Reopen needs its own permission and an idle session.
                if (RoleManager.AppointmentPermissions.isAppointment4Enabled() && AppSession.getInstance().isIdle()) {
                    if (canAdd||isRebookAllowed) {
                        showActions(rebook, reOpen);
                    } else {
                        showActions(reOpen);
                    }
                } else {
                    if (canAdd||isRebookAllowed) {
                        showActions(rebook);
                    } else {
                        setLayoutVisible(false);
                    }
                }
                break;

            case NOSHOW:
            case CANCELLED:
            case NOTSPECIFIED:
                // Without rebook, the bar is hidden. For statuses not listed, buttons left visible
                // by an earlier call stay visible but disabled.
                if (canAdd||isRebookAllowed) {
                    showActions(rebook);
                } else {
                    setLayoutVisible(false);
                }
                break;

        }
        AppLog.info("canViewContextMenu=" + canViewContextMenu + ", canAdd=" + canAdd + ", appointmentStatus="
                + appointmentStatus + ", serviceStatus=" + serviceStatus + ", isRebookAllowed=" + isRebookAllowed
        );
    }

}
