/*
 * Lists the calls a presenter makes to push invoice and booking results, add-on changes,
 * confirmations, messages and UI state flags into the screen. It extends ProgressView, so an
 * implementation must also provide its progress methods. Several results, such as group results
 * and re-open failures, are delivered together with a ServiceError. An implementation must
 * therefore handle the error path as well as the data.
 */
package app.addons;

import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.AppointmentStatusResponse;
import com.cytevik.mpos.model.CenterSettings;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceResponse;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import java.util.List;

import progress.ProgressView;

public interface InvoiceView extends ProgressView {

    public void showSummary(InvoiceStatusResponse statusResponse);

    /**
     * The error and the group result arrive together, so an implementation has to decide which of
     * the two to show.
     */
    public void showGroup(ServiceError error, InvoiceItem groupResultDto, InvoiceServiceItem selectableOption);

    void showGroupStatus(Invoice statusResultDto);

    /**
     * The group index identifies which group the appointment detail belongs to.
     */
    public void showItem(AppointmentResponse itemDetailDto, int groupIndex);


    public void showStatus(boolean success, String error);


    public void showAddon(InvoiceItem item, InvoiceServiceItem selectableOption);



    public void showServices(List<NamedItem4> itemResultDtos);

    public void showTitle(String title);

/**
 * Takes a count of requests, unlike the boolean progress and loading setters below.
 */
public void showProgress2(int numberOfRequests);


    public void onGroupUpdated(ServiceError error, InvoiceItem groupResultDto);

    public void onAddonAdded(InvoiceItem addonItem);

    public void onAddonRemoved(InvoiceItem addonItem);

    public void setOptional(boolean optional);

    /**
     * The second flag tells whether this visibility change comes from a change in the guest count.
     */
    public void setVisibility(boolean visible, boolean guestCountChange);

    /**
     * showConfirm and showPrompt take the same id, message and buttonsMutex arguments, so the id
     * can link the user's answer back to the request.
     */
    public void showConfirm(String id, String message, boolean buttonsMutex);

    public void showPrompt(String id, String message, boolean buttonsMutex);

    /**
     * The int id comes with the invoice response.
     */
    public void showParams(InvoiceResponse params, int id);

    public void showMessage(String message);

    public void showMessageCode(String message, int messageCodeId);

    public void showInvoice(InvoiceServiceItem selectableOption);

    public void showAddons(List<InvoiceItem> addons, InvoiceServiceItem selectableOption);

    public void setChecked(boolean isSwipeNeeded, boolean isSwipeApiRequire);

    public void setSaveEnabled(boolean enabled, boolean isCardSelected);

    public void setButtonsEnabled(boolean enabled, boolean isTabletBookingWizard);

    public void setDisplay(boolean isAnimateTopButtons, boolean isAnimateBottomButtons);

    public void setLoadingOverlay(boolean status);

    public void hideProgress();

    public void setHidden(boolean hidden);

    public void setEnabled(boolean isEnabled);

    public void setBusy(boolean isBusy);

    public void setDirty(boolean dirty);

    public void showSettings(Invoice result);

    public void setBackVisible(boolean showBackButton);

    public void setRefreshing(boolean isRefreshing);

    public void setActive(boolean isActive);

    void onGetAppointmentSettings(CenterSettings centerSettings);

    /**
     * appointment [group] reopened for edit
     */
    public void onAppointmentReOpenSuccess(String appointmentGroupId);

    /** appointment group re-opened for editing - failed */
    public void onAppointmentGroupReOpenFailure(ServiceError serviceError);
    /**
     * This overload with no argument sits beside the ServiceError version, and an implementation
     * must provide both.
     */
    public void onAppointmentGroupReOpenFailure();
    public void onGetAppointmentSettingsFailed();

    /** setting the appointment group status failed */
    public void onSetStatusToAppointmentGroupFailure();

    public void showAppointmentStatus(AppointmentStatusResponse appointmentStatus);
    /**
     * The arguments match those of BookingActions.onAddAddon (item, group id, numeric appointment
     * id, guest appointment id), in a different order.
     */
    public void onAddonSelected(InvoiceItem item, String id
            , int appointmentId, String guestAppId);

    public void onSaveDone();
    /**
     * The appointment id is a String here but an int in onAddonSelected.
     */
    public void setAppointmentId(String appointmentId);
}
