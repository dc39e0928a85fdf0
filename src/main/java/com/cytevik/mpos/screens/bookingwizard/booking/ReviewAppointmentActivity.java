/*
 * Shows a booking for review before it is confirmed, and drives the confirm flow through a
 * presenter. onCreate reads the reserved slot from the intent, sorts its services by start time
 * and lists them. It also shows the guest's name and picture, and starts a countdown that backs
 * out of the screen when it runs out. The confirm button takes one of three paths: it builds a
 * CenterReservation from the first slot booking, passes the guest id to the presenter, or
 * assembles a full Invoice with add-ons and package groups. Presenter callbacks such as
 * showSlotDetail, showText, showResult and showErrorText then decide the next step. The booking
 * lives in static state on BookingBaseActivity and in the AppSession singleton. onStop and
 * onResume work together so that a screen left in the background closes itself when it comes back,
 * unless a dialog or child screen has set suppressAutoBack.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.CenterFeatureSettings;
import com.cytevik.mpos.model.CreditCard;
import com.cytevik.mpos.model.CustomerInfo;
import com.cytevik.mpos.model.SavedCardsResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.BuddySegment;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceVoidRequest;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.bookingwizard.adapter.ReviewAppointmentServiceAdapter;
import com.cytevik.mpos.screens.bookingwizard.model.CenterReservation;
import com.cytevik.mpos.screens.bookingwizard.model.GroupInvoiceResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SlotBooking;
import com.cytevik.mpos.screens.guest.guest_profile_picture.ProfileAsset;
import com.cytevik.mpos.screens.guest.guest_profile_picture.ProfilePicturePresenter;
import com.cytevik.mpos.screens.guest.guest_profile_picture.ProfilePictureView;
import com.cytevik.mpos.ui.custom.AddonLayoutCustom;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.GlideHelper;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import app.analytics.Analytics;
import app.analytics.EventNames;
import app.form.callback.AppointmentView;
import app.form.callback.ReviewAppointmentCallback;
import app.form.callback.ReviewCallback;
import app.payment.model.CardReaderInfo;
import app.presenter4.AppointmentPresenter;
import app.session.AppSession;
import app.session.FeatureFlags;
import resources2.Localizer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Implements the view and callback interfaces of the presenter, the service adapter, the add-on
 * sheet, dialogs and the profile picture task, so all of them report back into this one screen.
 */
public class ReviewAppointmentActivity extends BookingBaseActivity implements AppointmentView, View.OnClickListener, ReviewAppointmentServiceAdapter.ReviewListener, AddonLayoutCustom.AddonCallbacks, DialogInterface.OnCancelListener, ProfilePictureView, ReviewCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.review_guest_lyt_full)
    LinearLayout reviewGuestLytFull;
    @BindView(R.id.txt_guest_name)
    CustomTextView txtGuestName;
    @BindView(R.id.guest_indicator_lyt)
    LinearLayout guestIndicatorLyt;

    @BindView(R.id.guest_indicator_lyt_top)
    LinearLayout guestIndicatorLytTop;

    @BindView(R.id.review_header_txt)
    CustomTextView reviewApptHeaderTxt;
    @BindView(R.id.review_appt_date_txt)
    CustomTextView reviewApptDateTxt;
    @BindView(R.id.review_appt_notes_detail_txt)
    TextView reviewApptNotesDetailTxt;
    @BindView(R.id.review_appt_notes_lyt)
    LinearLayout reviewApptNotesLyt;
    @BindView(R.id.review_appt_notes_img)
    ImageView reviewApptNotesImg;
    @BindView(R.id.review_service_recyclerview)
    RecyclerView reviewServiceRecyclerview;
    @BindView(R.id.review_confirm_appt)
    CustomTextView reviewConfirmAppt;
    @BindView(R.id.custom_addon_lyt)
    AddonLayoutCustom customAddonLyt;
    @BindView(R.id.skip_order_services_txt)
    TextView skipOrderServicesTxt;
    @BindView(R.id.remove_buddy_services_txt)
    TextView removeBuddyServicesTxt;

    @BindView(R.id.profile_picture)
    CircleImageView profilePicture;
    @BindView(R.id.iv_remove_guest)
    ImageView ivRemoveGuest;

    /**
     * Booking notes returned by the screen started with request code 1037; replaced in
     * onActivityResult, and may become null there if the result has no "comments" extra.
     */
    String comments = "";
    @BindView(R.id.review_appt_timer_txt)
    TextView reviewApptTimerTxt;

    /**
     * Created in onCreate as an AppointmentPresenter, and swapped for another callback whenever
     * showReviewCallback is called.
     */
    private ReviewAppointmentCallback presenter;

    /**
     * timeSlot is the raw "yyyy-MM-dd'T'HH:mm:ss" string from the intent and formattedDate its
     * "MMM dd" form. centerId and centerName come from preferences, and reservationId from the
     * reserved slot data.
     */
    String timeSlot, formattedDate, centerId, centerName, reservationId;
    /**
     * Holds the session access token, not an id from the booking; it is passed to
     * presenter.onReviewSubmit in showText.
     */
    String bookingId;

    private LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;

    /**
     * Starts as the shared selected-services list and is then pointed at the first slot booking's
     * services list, which is the list the adapter shows.
     */
    private List<InvoiceServiceItem> appointments = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra and may then be null. The confirm paths read
     * getSlotBookings().get(0), so they need at least one slot booking.
     */
    private ReservationSlot reserveSlotData = new ReservationSlot();
    private SharedPreferences preferences;
    /**
     * Copied from the center's credit-card-entry setting in showSlotDetail and defaults to 0. With
     * 1 the card dialog offers Skip and still confirms; with 2 it offers Cancel and only closes
     * the dialog.
     */
    private int authorizationType;
    private ReviewAppointmentServiceAdapter serviceAdapter;
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one, and every exit path
     * cancels it through cancelTimer.
     */
    CountDownTimer countDownTimer;

    /**
     * Wraps the add-on layout. It starts hidden, and while it is expanded a back press only hides
     * it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private boolean profilePictureEnabled = false;
    private boolean profilePictureAllowed = false;
    private ProfileAsset profilePictureInfo;
    /**
     * Set in onStop and checked in onResume, which closes the screen when the user comes back to
     * it.
     */
    private boolean pendingBack = false;
    /**
     * Distinct buddy service names joined by AppUtils.joinWithAmpersand; inserted into the
     * remove-buddy hint text.
     */
    private String serviceNames;
    /**
     * When this equals "guest_summary" (ignoring case), showErrorText returns a result to the
     * caller instead of opening the appointment list.
     */
    private String launchSource;
    /**
     * Stops onStop from setting pendingBack while the billing dialog or the credit card screen is
     * in front; reset when the card screen returns without RESULT_OK.
     */
    private boolean suppressAutoBack = false;

    /**
     * Called by BookingCountdownTimer on every tick with the remaining time already formatted.
     */
    private void setTimerText(String str) {
        reviewApptTimerTxt.setText(str);
    }

    /**
     * Finds the item in the shared selected-services list by equals() and replaces that service's
     * add-ons with the confirmed ones. If the item is not found, indexOf returns -1, get throws,
     * and the exception is caught and printed, so appointments stays as it was.
     */
    private void updateServiceList(List<InvoiceItem> slot, InvoiceServiceItem item) {
        try {
            int i = BookingBaseActivity.getSelectedServices().indexOf(item);
            BookingBaseActivity.getSelectedServices().get(i).getService().setAddOns(slot);
            appointments = BookingBaseActivity.getSelectedServices();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Only authorization type 1 goes on to confirmBooking. The dialog is dismissed in every case
     * when it is not null.
     */
    private void handleDialogChoice(int authType, DialogInterface dialogInterface) {
        if (authType == 1) {
            confirmBooking();
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Sends the reservation to the presenter's openInvoice. Cart item ids are collected from the
     * first slot booking in list order; since onCreate sorted that list in place, they follow
     * start time.
     */
    private void confirmBooking() {
        CenterReservation centerReservation = new CenterReservation();
        centerReservation.setCenterId(centerId);
        centerReservation.setCenterName(centerName);
        centerReservation.setReservationId(reservationId);
        List<String> cartItemIds = new LinkedList<>();
        for (InvoiceServiceItem service : reserveSlotData.getSlotBookings().get(0).getServices()) {
            cartItemIds.add(service.getCartItemId());
        }
        // The ids are written back onto the same slot booking that is handed over, so the
        // presenter receives both the services and their cart ids.
        reserveSlotData.getSlotBookings().get(0).setCartItemIds(cartItemIds);
        centerReservation.setSlotBookings(reserveSlotData.getSlotBookings());
        presenter.openInvoice(ReviewAppointmentActivity.this, centerReservation);
    }

    /**
     * creates invoice slot using packageId
     *
     * @param packageId id of the package
     * @return day package holding the package
     */
    private InvoiceDayPackage createInvoiceGroup(String packageId) {
        // Only the package id is set here; submitInvoice attaches that package's services and
        // add-ons to the returned group afterwards.
        ServicePackage servicePackage = new ServicePackage();
        servicePackage.setId(packageId);

        ServiceInvoiceItem serviceInvoice = new com.cytevik.mpos.model.v2invoices.ServiceInvoiceItem();
        serviceInvoice.setPackage(servicePackage);

        InvoiceDayPackage slot = new InvoiceDayPackage();
        slot.setAppointmentDayPackage(serviceInvoice);
        return slot;
    }

    /**
     * Used by the confirm button when a payment processor config is present; the presenter
     * receives only the guest id. A guest must be set in BookingBaseActivity.
     */
    private void submitGuestBooking() {
        String guestId = BookingBaseActivity.getPaymentInfo().getId();
        presenter.openLink(this, guestId);
    }

    /**
     * Safe to call when no timer was ever started.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns null when no guest is set, so the invoice and the card screen get a null guest id
     * rather than failing.
     */
    private String getGuestId() {
        Guest guest = BookingBaseActivity.getPaymentInfo();
        return guest != null ? guest.getId() : null;
    }

    /**
     * Opens the appointment list with an invoice id and the "ApptDetails" action. CLEAR_TOP drops
     * the wizard screens above an existing list. The timer is cancelled before finish so its
     * onFinish cannot call onBackPressed on a closing screen.
     */
    private void openAppointmentDetails(String invoiceId) {
        Intent appListIntent = new Intent(ReviewAppointmentActivity.this, AppointmentListNewActivity.class);
        appListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appListIntent.putExtra("InvoiceId", invoiceId);
        appListIntent.putExtra("RequestAction", "ApptDetails");
        startActivity(appListIntent);
        cancelTimer();
        finish();
    }

    /**
     * Same navigation as openAppointmentDetails, without the extras.
     */
    private void openAppointmentList() {
        Intent appListIntent = new Intent(ReviewAppointmentActivity.this, AppointmentListNewActivity.class);
        appListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(appListIntent);
        cancelTimer();
        finish();
    }

    /**
     * Orders two services by their in-center start time parsed with one pattern, so an item
     * starting at 09:30 sorts before one at 10:00 on the same day. Both strings are parsed in the
     * same default time zone, so their relative order is kept.
     */
    private static int compareAppointmentTimes(InvoiceServiceItem item1, InvoiceServiceItem item2) {
        Date startTime1 = null, startTime2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            startTime1 = dateFormat.parse(item1.getStartTimeInCenter());
            startTime2 = dateFormat.parse(item2.getStartTimeInCenter());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime1.compareTo(startTime2);
    }

    /**
     * Stores the loaded therapist list in the session's invoice list.
     */
    private static void persistServices(ArrayList itemList) {
        AppSession.getInstance().setInvoiceList(itemList);
    }

    /**
     * Stores the loaded services in the session and then calls the presenter's onReviewCancel;
     * isLoadMore is not read.
     */
    private void persistAndRefresh(ArrayList itemList, int isLoadMore) {
        AppSession.getInstance().setItemList(itemList);
        presenter.onReviewCancel();
    }

    /**
     * Reached from the dialog's add-card button. It shows the progress dialog, then starts two
     * BookingRepository loads whose callbacks store the results in AppSession. The services load
     * gets the staff's center country id.
     */
    private void startAddCreditCard(DialogInterface dialogInterface, int actionId) {
        showProgressDialog(true);
        int staffId = AppSession.getInstance().getStaffInfo().getCenterCountryId();
        BookingRepository.getInstance().loadTherapists(this, itemList -> persistServices(itemList));
        BookingRepository.getInstance().loadServices(this, (itemList, isLoadMore) -> persistAndRefresh(itemList, isLoadMore), staffId);
    }

    /**
     * The dialog's negative button. With authorization type 1 it confirms the booking anyway;
     * otherwise it only closes the dialog.
     */
    private void onSkipCardDialog(DialogInterface dialogInterface, int actionId) {
        handleDialogChoice(authorizationType, dialogInterface);
    }

    /**
     * Method-reference helpers so the profile picture dialog can be wired through lambdas.
     */
    private static void dismissDialog(DialogInterface dialog, int actionId) {
        dialog.dismiss();
    }

    private static void showDialog(AlertDialog alert, View view) {
        alert.show();
    }

    /**
     * Shown only for authorization types 1 and 2. The message is chosen by type and filled with
     * the lowercased appointment label. The dialog is not cancelable, so the user has to press one
     * of its two buttons.
     */
    private void showCardOnFileDialog() {
        if (authorizationType == 1 || authorizationType == 2) {
            String appointmentlabel = FeatureFlags.instance.getAppointmentLabel(this);
            int msgid = authorizationType == 1 ? R.string.credit_card_dialog_msg_for_warn_on_file : R.string.credit_card_dialog_msg_for_block_on_file;
            String message = String.format(Localizer.getInstance().getString(msgid), appointmentlabel.toLowerCase());
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(Localizer.getInstance().getString(R.string.add_credit_card), (dialogInterface, id) -> {
                startAddCreditCard(dialogInterface, id);
            });
            // The negative label matches the outcome in onSkipCardDialog: Skip for type 1, which
            // books anyway, and Cancel otherwise.
            alertDialogBuilder.setNegativeButton(authorizationType == 1 ? Localizer.getInstance().getString(R.string.skip) : Localizer.getInstance().getString(R.string.cancel), (dialog, which) -> onSkipCardDialog(dialog, which));
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }

    }

    /**
     * Mode 0 builds the skip-service-order hint and mode 1 the remove-buddy-services hint, which
     * includes serviceNames. In both, only the localized "here" word is made clickable.
     */
    private void setClickableHint(TextView textView, int visibility, int mode) {
        textView.setVisibility(visibility);
        String textClicked = mode == 0 ? Localizer.getInstance().getFormattedString(R.string.skip_service_order_text, Localizer.getInstance().getString(R.string.here_txt)) :
                Localizer.getInstance().getFormattedString(R.string.remove_buddy_service_text, this.serviceNames, Localizer.getInstance().getString(R.string.here_txt));
        SpannableString ss = new SpannableString(textClicked);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // These session flags feed the visibility checks in onCreate: a dirty session
                // hides the skip hint, and visible=false hides the buddy hint, the next time the
                // review screen is built.
                if (mode == 0) {
                    AppSession.getInstance().setDirty(true);
                } else if (mode == 1) {
                    AppSession.getInstance().setVisible(false);
                }
                onBackPressed();
            }
        };
        // The span covers the first occurrence of the "here" word. For example, if the text were
        // "Tap here to skip" and the word "here", it would run from index 4 to 8.
        ss.setSpan(clickableSpan, textClicked.indexOf(Localizer.getInstance().getString(R.string.here_txt)), textClicked.indexOf(Localizer.getInstance().getString(R.string.here_txt)) + Localizer.getInstance().getString(R.string.here_txt).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the link from flashing a colored background when tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing once the base activity reports it is finished. Shows only a dialog that is not
     * already showing and dismisses only one that is, so repeated calls are harmless.
     */
    private void setProgressVisible(boolean visible) {
        if (!isFinished()) {
            if (visible) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Builds a single Invoice for edit or combined bookings. The ids come from the booking's card
     * invoice, and the services from the first slot booking. Unpackaged services go into
     * serviceList, each followed by its add-ons as separate items. Packaged services and their
     * add-ons are grouped by package id into packageList.
     */
    private void submitInvoice() {
        GroupInvoiceResponse groupInvoiceResponse = new GroupInvoiceResponse();
        List<AppointmentInvoiceItem> currentServiceItems = BookingBaseActivity.getCardInfo().getInvoiceServices();

        Invoice invoice = new Invoice();
        Invoice bookingInvoice = BookingBaseActivity.getCardInfo();

        invoice.setAppointmentGroupId(bookingInvoice.getAppointmentGroupId());
        invoice.setGuest(BookingBaseActivity.getPaymentInfo());
        invoice.setInvoiceId(bookingInvoice.getInvoiceId());
        invoice.setGuestId(getGuestId());
        invoice.setCenterId(bookingInvoice.getCenterId());

        List<AppointmentInvoiceItem> serviceList = new ArrayList<>();
        List<InvoiceDayPackage> packageList = new ArrayList<>();

        for (InvoiceServiceItem service : reserveSlotData.getSlotBookings().get(0).getServices()) {
            // Skips add-ons that have no duration of their own and keeps everything else. For
            // example, a 0-minute add-on listed as a service is dropped, while a 30-minute one is
            // kept.
            if (service.getService().isAddOn() == false || service.getService().getDuration() > 0) {
                if (service.getPackageId() == null) {
                    AppointmentInvoiceItem appointmentInvoiceItem = new AppointmentInvoiceItem();
                    // Sets the quantity and calendar flag on the slot booking's own service
                    // object, not on a copy.
                    service.setQuantity(1);
                    service.setShowInCalendar(1);
                    appointmentInvoiceItem.setAppointmentService(service);
                    serviceList.add(appointmentInvoiceItem);
                    if (service.getService().getAddOns() != null) {
                        for (InvoiceItem addon : service.getService().getAddOns()) {
                            AppointmentInvoiceItem appointmAddonInvoiceItem = new AppointmentInvoiceItem();
                            InvoiceServiceItem addonService = new InvoiceServiceItem();
                            ServiceItem addonInfo = new ServiceItem();
                            addonInfo.setId(addon.getId());
                            addonInfo.setName(addon.getName());
                            addonInfo.setIsAddOn(true);
                            addonInfo.setDuration(addon.getDuration());
                            addonInfo.setAddOnToServiceId(service.getService().getId());

                            Price priceBreakdown = new Price();
                            priceBreakdown.setSales(addon.getPrice().getSales());
                            priceBreakdown.setFinal(addon.getPrice().getFinal());
                            priceBreakdown.setFinal1(addon.getPrice().getFinal1());
                            addonInfo.setPrice(priceBreakdown);

                            addonService.setService(addonInfo);
                            // The add-on quantity defaults to 1. For an add-on whose id is not in
                            // updatedAddonIds, it is taken from the existing invoice item with the
                            // same service id. The loop does not break, so the last match wins: an
                            // existing quantity of 2 gives 2, while an id in updatedAddonIds gives
                            // 1.
                            int qty = 1;
                            if (updatedAddonIds.contains(addon.getId()) == false) {
                                for (AppointmentInvoiceItem appointmentInvoiceItemCur : currentServiceItems) {
                                    if (appointmentInvoiceItemCur.getAppointmentService().getService().getId().equals(addon.getId())) {
                                        qty = appointmentInvoiceItemCur.getAppointmentService().getQuantity();
                                    }
                                }
                            }
                            addonService.setQuantity(qty);
                            // Each add-on copies its parent's times, appointment id and requested
                            // therapist, so it is placed in the same slot as that service.
                            addonService.setStartTimeInCenter(service.getStartTimeInCenter());
                            addonService.setStartTime(service.getStartTime());
                            addonService.setEndTimeInCenter(service.getEndTimeInCenter());
                            addonService.setEndTime(service.getEndTime());
                            addonService.setParentAppointmentId(service.getAppointmentId());
                            addonService.setRequestedTherapist(service.getRequestedTherapist());
                            appointmAddonInvoiceItem.setAppointmentService(addonService);
                            serviceList.add(appointmAddonInvoiceItem);
                        }
                    }
                } else {
                    // Finds or creates the group for this package id and leaves index pointing at
                    // it.
                    String packageId = service.getPackageId();
                    int index = 0;

                    // Appending during the loop makes it run one more time, so the new group
                    // matches on that pass. Example: with groups [P1] and package P2, i=0 misses,
                    // is the last index and appends P2. Then i=1 matches P2 and index becomes 1.
                    if (packageList.size() > 0) {
                        for (int i = 0; i < packageList.size(); i++) {
                            InvoiceDayPackage invoiceDayPackage = packageList.get(i);
                            if (invoiceDayPackage.getAppointmentDayPackage().getPackage().getId().equals(packageId)) {
                                // item with the same ID already exists, don't add again
                                index = i;
                                break;
                            }
                            if (i == packageList.size() - 1) {
                                // iterated the entire list and no duplicate exists
                                // add id
                                index = i;
                                packageList.add(createInvoiceGroup(packageId));
                            }
                        }
                    } else {
                        // initial list size is 0, add item
                        packageList.add(createInvoiceGroup(packageId));
                    }
                    // get invoice items associated with package
                    List<InvoiceServiceItem> invoiceServiceItems = packageList.get(index).getAppointmentDayPackage().getAppointmentService();
                    if (invoiceServiceItems == null) {
                        invoiceServiceItems = new ArrayList<>();
                    }

                    // add item to service items list
                    service.setQuantity(1);
                    service.setShowInCalendar(1);
                    invoiceServiceItems.add(service);
                    if (service.getService().getAddOns() != null) {
                        for (InvoiceItem addon : service.getService().getAddOns()) {
                            InvoiceServiceItem addonService = new InvoiceServiceItem();
                            ServiceItem addonInfo = new ServiceItem();
                            addonInfo.setId(addon.getId());
                            addonInfo.setName(addon.getName());
                            addonInfo.setIsAddOn(true);
                            addonInfo.setDuration(addon.getDuration());
                            addonInfo.setAddOnToServiceId(service.getService().getId());

                            Price priceBreakdown = new Price();
                            priceBreakdown.setSales(addon.getPrice().getSales());
                            priceBreakdown.setFinal(addon.getPrice().getFinal());
                            priceBreakdown.setFinal1(addon.getPrice().getFinal1());
                            addonInfo.setPrice(priceBreakdown);

                            addonService.setService(addonInfo);
                            // Unlike unpackaged add-ons, which use 1 or the existing invoice
                            // quantity, add-ons inside a package take the quantity carried on the
                            // add-on item itself.
                            addonService.setQuantity(addon.getQuantity());
                            addonService.setStartTimeInCenter(service.getStartTimeInCenter());
                            addonService.setStartTime(service.getStartTime());
                            addonService.setEndTimeInCenter(service.getEndTimeInCenter());
                            addonService.setEndTime(service.getEndTime());
                            addonService.setParentAppointmentId(service.getAppointmentId());
                            addonService.setRequestedTherapist(service.getRequestedTherapist());
                            invoiceServiceItems.add(addonService);
                        }
                    }

                    // add list of service items to packages list
                    packageList.get(index).getAppointmentDayPackage().setAppointmentService(invoiceServiceItems);
                }
            }
        }

            // Null notes, email link and SMS link are sent as empty strings.
            invoice.setInvoiceServices(serviceList);
            invoice.setInvoiceDayPackages(packageList);
            invoice.setNotes(reserveSlotData.getSlotBookings().get(0).getBookingNotes() == null ? "" : reserveSlotData.getSlotBookings().get(0).getBookingNotes());
            invoice.setEmailLink(reserveSlotData.getSlotBookings().get(0).getEmailLink() == null ? "" : reserveSlotData.getSlotBookings().get(0).getEmailLink());
            invoice.setSmsLink(reserveSlotData.getSlotBookings().get(0).getSmsLink() == null ? "" : reserveSlotData.getSlotBookings().get(0).getSmsLink());

            // setup list to be passed to next invoice screen
            List<Invoice> invoiceList = new ArrayList<>();
            invoiceList.add(invoice);
            groupInvoiceResponse.setInvoices(invoiceList);
            presenter.openBooking(this, groupInvoiceResponse);
        }

        /**
         * Converts minutes to milliseconds with a one-second tick, so 5 minutes becomes 300000 ms.
         * Any running timer is cancelled first, so only one timer drives the label.
         */
        private void startCountdown ( int minutes){
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new BookingCountdownTimer(minutes * 60 * 1000, 1000, this).start();
        }

        /**
         * Holds the activity only through a WeakReference, so a pending timer does not keep a
         * closed screen alive; each callback does nothing once the reference is cleared.
         */
        static class BookingCountdownTimer extends CountDownTimer {

            private WeakReference<ReviewAppointmentActivity> activityRef;

            BookingCountdownTimer(long millisInFuture, long step, ReviewAppointmentActivity activity) {
                super(millisInFuture, step);
                activityRef = new WeakReference<>(activity);
            }

            /**
             * When time runs out, the timer goes through the activity's own back handling, which
             * also notifies the presenter's openPdf when there is a reservation id.
             */
            @Override
            public void onFinish() {
                if (activityRef.get() != null) {
                    activityRef.get().onBackPressed();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Both parts wrap at 60, so 754000 ms shows "12:34", while 3660000 ms (61 minutes)
                // would show "01:00".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String text = String.format(Locale.getDefault(), "Please complete booking in %02d:%02d minutes", minutes, seconds);

                if (activityRef.get() != null) {
                    activityRef.get().setTimerText(text);
                }
            }
        }

        /**
         * Shows the guest's first name when a guest is set. The guest icons layout is built once
         * for the null check and again for the view that is actually added.
         */
        private void bindGuestInfo () {
            if (BookingBaseActivity.getPaymentInfo() != null) {
                txtGuestName.setText(BookingBaseActivity.getPaymentInfo().getFirstName());
            }
            if (BookingBaseActivity.bookingCart != null
                    && AppUtils.buildGuestIconsLayout(BookingBaseActivity.getBookingCart(), this) != null) {
                guestIndicatorLyt.addView(AppUtils.buildGuestIconsLayout(BookingBaseActivity.getBookingCart(), this));
            }
        }

        /**
         * Opens the billing details dialog and registers this screen as its callback.
         * suppressAutoBack is set before the dialog shows, so the onStop of screens it leads to
         * does not mark the review for closing.
         */
        @Override
        public void showInvoiceDetail (BillingDetailsConfig billingDetailsConfig){
            // display billing details
            AvsDialog dialog = new AvsDialog(this, billingDetailsConfig);
            suppressAutoBack = true;
            dialog.show();
            dialog.setReviewCallback(this);
            // Clearing these two window flags lets the dialog's views take focus and bring up the
            // soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }


        @Override
        public void onAddonFlowComplete () {

        }

        /**
         * Writes the chosen add-ons into the shared selection and then hides the sheet that
         * onAddonsAdded opened.
         */
        @Override
        public void onAddonsConfirmed (List<InvoiceItem> service, InvoiceServiceItem invoiceServiceItem){
            updateServiceList(service, invoiceServiceItem);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        /**
         * true shows the progress dialog with the authorization-release message; false dismisses
         * it if it is showing. progressDialog must already exist, as it does after onCreate.
         */
        @Override
        public void setButtonEnabled ( boolean enabled){
            if (enabled) {
                progressDialog.setMessage(Localizer.getInstance().getString(R.string.authorization_release_progress));
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void showBanner (CancelReservationResponse response){

        }

        /**
         * Shows the given text as an error toast.
         */
        @Override
        public void showSubtitle (String subText){
            AppUtils.showErrorToast(this, subText);
        }

        /**
         * Refreshes authorizationType from the center settings. If the settings are absent, the
         * previous value stays. Type 0, or any saved card, confirms at once; otherwise the card
         * dialog decides. For example, type 2 with no saved cards shows the dialog with Cancel.
         */
        @Override
        public void showSlotDetail (SavedCardsResponse savedCardsResponse){
            List<CreditCard> cardsList = savedCardsResponse.getSavedCards();
            final CenterFeatureSettings feature = AppSession.getInstance().getCenterFeatureSettings();
            if (feature != null) {
                authorizationType = feature.getCreditCardEntryForAppointment();
            }
            if (authorizationType == 0 || (cardsList != null && cardsList.size() > 0)) {
                confirmBooking();
            } else {
                showCardOnFileDialog();
            }
        }

        /**
         * The progress dialog is dismissed and analytics are recorded for both outcomes, but only
         * success shows a toast. Either way the screen moves on to the appointment details.
         */
        @Override
        public void showResult ( boolean status, String invoiceId){
            setButtonEnabled(false);
            if (status) {
                AppUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.auto_pay_release_success));
                Analytics.getInstance().trackEvent("autopay-release-success");
            } else {
                Analytics.getInstance().trackEvent("autopay-release-fail");
            }
            openAppointmentDetails(invoiceId);
        }

        @Override
        public void showToast (String text){
        }

        @Override
        public void setLoading (boolean loading){
        }

        /**
         * Lets the presenter side hand over a different callback; later calls such as openInvoice
         * and openPdf go to it.
         */
        @Override
        public void showReviewCallback (ReviewAppointmentCallback callback){
            presenter = callback;
        }

        /**
         * For a slot still in the future, the presenter's onReviewSubmit gets the access token,
         * the invoice id and an empty void request. Otherwise the appointment details open
         * directly.
         */
        @Override
        public void showText (String invoiceId){
            if (AppUtils.isFutureDateString(this.timeSlot)) {
                presenter.onReviewSubmit(this, bookingId, invoiceId, new InvoiceVoidRequest());
            } else {
                openAppointmentDetails(invoiceId);
            }
        }


        /**
         * 1037 returns booking notes, 1052 returns from CreditCardViewScreen started in
         * onFormSaved, and 1051 returns profile picture changes.
         */
        @Override
        protected void onActivityResult ( final int requestCode, final int resultCode, final Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 1037:
                    if ((resultCode == Activity.RESULT_OK) && data != null) {
                        // A null or empty result leaves the notes view as it was; only non-empty
                        // text is shown.
                        comments = data.getStringExtra("comments");
                        if (!TextUtils.isEmpty(comments)) {
                            reviewApptNotesDetailTxt.setVisibility(View.VISIBLE);
                            reviewApptNotesDetailTxt.setText(comments);
                        }
                    }
                    break;
                case 1052:

                    // A saved card confirms the booking. Any other result clears suppressAutoBack
                    // so that leaving the app again marks the screen for closing.
                    if (resultCode == Activity.RESULT_OK) {
                        confirmBooking();
                    } else {
                    // Handle the case when resultCode is not RESULT_OK
                    suppressAutoBack = false;
                }
                    // the credit card result also goes through the profile picture handling
                case 1051:
                    if (data != null) {
                        // The picture is refreshed only when the "isUpdated" flag is true and a
                        // URL is returned. An existing asset is updated in place; otherwise a new
                        // one is created.
                        boolean isDeleted = data.getBooleanExtra("isUpdated", false);
                        String id = data.getStringExtra("assetId");
                        String profilePictureURL = data.getStringExtra("profilePictureURL");
                        // -1 is passed on when no gender is returned, and the default-avatar
                        // helper receives it unchanged.
                        int gender = data.getIntExtra("guestGender", -1);
                        if (isDeleted && profilePictureURL != null) {
                            if (profilePictureInfo != null) {
                                profilePictureInfo.setUrl(profilePictureURL);
                                profilePictureInfo.setId(id);
                            } else {
                                profilePictureInfo = new ProfileAsset(profilePictureURL, id);
                            }
                            loadProfilePicture(profilePictureInfo, gender);
                        }
                    }
                    break;
            }
        }

        /**
         * Each back press, including the timer's and the hint links', notifies the presenter's
         * openPdf when there is a reservation id, and stops the timer. An expanded add-on sheet is
         * only hidden; the screen itself is not left.
         */
        @Override
        public void onBackPressed () {
            if (!TextUtils.isEmpty(reservationId)) {
                presenter.openPdf(ReviewAppointmentActivity.this, this.reservationId);
            }
            cancelTimer();
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (!isFinishing()) {
                super.onBackPressed();
            }
        }

        /**
         * Only the confirm button is acted on here. A plain new booking goes to submitGuestBooking
         * when a payment processor is configured and to confirmBooking otherwise; combined or edit
         * bookings build a full invoice.
         */
        @Override
        public void onClick (View v){
            int id = v.getId();
            if (id == R.id.review_confirm_appt) {
                if (!BookingBaseActivity.isServicesCombined() && !BookingBaseActivity.isEditMode()) {
                    if (AppSession.getInstance().getPaymentProcessorConfig() != null) {
                        submitGuestBooking();
                    } else {
                        confirmBooking();
                    }
                } else {
                    submitInvoice();
                }
            }
        }

        /**
         * Views are bound before anything touches them, and the presenter and progress dialog are
         * created before any data is loaded, because callbacks from loads started here use both.
         */
        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_review_appointment);
            ButterKnife.bind(this);
            this.presenter = new AppointmentPresenter(this, this);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(2131230843);
            String label = FeatureFlags.instance.getAppointmentLabel(this);
            setTitle(Localizer.getInstance().getFormattedString(R.string.review_appointment, label));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            progressDialog = new ProgressDialog(this);
            appointments = BookingBaseActivity.getSelectedServices();

            // Without a picture in the intent, a default avatar is shown. When the feature flag
            // allows it, the ProfilePicturePresenter task is started; it reports back through
            // onUploadSucceeded or onUploadFailed and needs a guest to be set.
            this.profilePictureEnabled = FeatureFlags.instance.isTermsAccepted();
            this.profilePictureAllowed = RoleManager.GuestPermissions.canViewGuests();
            int guestGender = this.getIntent().getIntExtra("guestGender", -1);
            this.profilePictureInfo = this.getIntent().getParcelableExtra("guestProfilePicture");
            if (this.profilePictureInfo != null) {
                loadProfilePicture(this.profilePictureInfo, guestGender);
            } else {
                profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                if (this.profilePictureEnabled) {
                    ProfilePicturePresenter taskPresenter = new ProfilePicturePresenter(this);
                    taskPresenter.startUpload(BookingBaseActivity.getPaymentInfo().getId(), BookingBaseActivity.getPaymentInfo().getGender());
                } else {
                    profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                }
            }

            serviceAdapter = new ReviewAppointmentServiceAdapter(this);
            layoutManager = new LinearLayoutManager(this);
            reviewServiceRecyclerview.setLayoutManager(layoutManager);
            reviewServiceRecyclerview.setAdapter(serviceAdapter);

            // The "time slot" extra is reformatted from the ISO-style pattern to "MMM dd" for the
            // date label.
            timeSlot = getIntent().getStringExtra("time slot");
            launchSource = getIntent().getStringExtra("launch_source");
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String dateFormat2 = "MMM dd";
            formattedDate = DateUtils.reformatDate(timeSlot, dateFormat, dateFormat2);
            // Replaces the field's empty default with the intent list. submitInvoice checks add-on
            // ids against it when choosing add-on quantities.
            updatedAddonIds = getIntent().getStringArrayListExtra("updatedAddonIds");

            ivRemoveGuest.setVisibility(View.GONE);
            bindGuestInfo();

            reviewApptDateTxt.setText(formattedDate);
            preferences = PreferenceUtil.getPreferences();
            centerId = preferences.getString("CenterId", null);
            // The access token is kept as bookingId and later passed to onReviewSubmit.
            bookingId = AppSession.getInstance().getAccessToken();
            centerName = preferences.getString("CenterName", "");

            reserveSlotData = getIntent().getParcelableExtra("reserveSlotData");
            reviewApptHeaderTxt.setText(Localizer.getInstance().getFormattedString(R.string.appointment_notes, label));

            // The list, hints, reservation id and sorting are set up only when the intent carries
            // at least one slot booking.
            if (reserveSlotData != null && reserveSlotData.getSlotBookings() != null && reserveSlotData.getSlotBookings().size() > 0) {
                appointments = reserveSlotData.getSlotBookings().get(0).getServices();
                // A set removes duplicate buddy service names before they are joined into the hint
                // text.
                Set<String> buddyServiceNames = new HashSet<>();
                for (InvoiceServiceItem serviceItem : appointments) {
                    List<BuddySegment> buddyServiceSegments = serviceItem.getRemoveBuddyServiceSegments();
                    if (buddyServiceSegments != null) {
                        for (BuddySegment buddySegment : buddyServiceSegments) {
                            buddyServiceNames.add(buddySegment.getBuddyServiceName());
                        }
                    }
                }

                serviceNames = AppUtils.joinWithAmpersand(buddyServiceNames, ", ");
                // The skip-order hint shows only when the service order was changed and the
                // session is not yet marked dirty by that hint's own link.
                int visibility = (reserveSlotData.getSlotBookings().get(0).isServiceOrderChanged() && !AppSession.getInstance().isDirty()) ? View.VISIBLE : View.GONE;
                setClickableHint(skipOrderServicesTxt, visibility, 0);
                // The buddy hint shows only while the session visible flag is set and at least one
                // buddy service name exists.
                visibility = (AppSession.getInstance().isVisible() && !TextUtils.isEmpty(serviceNames)) ? View.VISIBLE : View.GONE;
                setClickableHint(removeBuddyServicesTxt, visibility, 1);
                serviceAdapter.clearServices();
                reservationId = reserveSlotData.getReservationId();
                // Sorts the slot booking's own services list in place, so the adapter,
                // confirmBooking and submitInvoice all see services in start-time order.
                Collections.sort(appointments, (p1, p2) -> compareAppointmentTimes(p1, p2));
                serviceAdapter.addServices(appointments);
            }

            // Center invoice settings are loaded only when no payment processor config is held in
            // the session.
            if (AppSession.getInstance().getPaymentProcessorConfig() == null) {
                ApiUtils.loadCenterInvoiceSettings(this);
            }
            // The countdown starts only for a blocking time above zero minutes.
            if (reserveSlotData != null && reserveSlotData.getBlockingTime() != null && reserveSlotData.getBlockingTime() > 0) {
                startCountdown(reserveSlotData.getBlockingTime());
            }

            reviewConfirmAppt.setText(Localizer.getInstance().getFormattedString(R.string.confirm_appointment, label));
            reviewConfirmAppt.setOnClickListener(this);
            // The add-on sheet starts hidden; onAddonsAdded opens it and onAddonsConfirmed hides
            // it again.
            bottomSheetBehavior = BottomSheetBehavior.from(customAddonLyt);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Lets the list scroll together with the rest of the page instead of on its own.
            reviewServiceRecyclerview.setNestedScrollingEnabled(false);
            guestIndicatorLytTop.setOnClickListener(this);
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            int id = item.getItemId();

            // The toolbar's up arrow behaves exactly like the back button, including the sheet
            // check and the presenter notification.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);

        }

        /**
         * Ids of add-ons whose quantity was changed earlier in the flow; for these, submitInvoice
         * uses quantity 1 instead of the existing invoice quantity.
         */
        private List<String> updatedAddonIds = new ArrayList<>();

        /**
         * Calls the base back handling directly, skipping this class's override, so returning to a
         * screen marked in onStop closes it without calling openPdf or checking the sheet.
         */
        @Override
        protected void onResume () {
            super.onResume();
            if (pendingBack == true) {
                super.onBackPressed();
            }
        }

        /**
         * The timer is stopped on every stop and is not restarted later. Unless a dialog or child
         * screen is expected, the screen is marked to close on its next resume.
         */
        @Override
        public void onStop () {
            super.onStop();
            cancelTimer();
            if (!suppressAutoBack) {
                pendingBack = true;
            }
        }

        @Override
        public void onAddonsAdded () {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        @Override
        public void onCancel (DialogInterface dialog){
        }

        @Override
        public void showProgressDialog ( boolean b){
            setProgressVisible(b);
        }

        /**
         * The message text is returned under "InvoiceId" with result code 1004 to the guest
         * summary caller. The timer is cancelled before finishing.
         */
        @Override
        public void showErrorText (String msg){
            // when opened from the guest summary, hand the result back
            // instead of opening the appointment list
            if (launchSource != null &&
                    launchSource.equalsIgnoreCase("guest_summary")) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("InvoiceId", msg);
                setResult(1004, resultIntent);
                cancelTimer();
                finish();
            } else {
                openAppointmentList();
            }

        }

        /**
         * Starts the card entry screen with the billing address, card reader details and guest id,
         * under request code 1052 handled in onActivityResult.
         */
        @Override
        public void onFormSaved (CustomerInfo customerInfo, CardReaderInfo cardReaderInfo){
            Intent creditCardViewScreen = new Intent(ReviewAppointmentActivity.this, CreditCardViewScreen.class);
            creditCardViewScreen.putExtra("addressInformation", customerInfo);
            creditCardViewScreen.putExtra("cardReaderPK", cardReaderInfo.getCardReaderPK());
            creditCardViewScreen.putExtra("readerSource", cardReaderInfo.getReaderSource());
            creditCardViewScreen.putExtra("processorId", cardReaderInfo.getProcessorId());
            creditCardViewScreen.putExtra("guestId", getGuestId());
            startActivityForResult(creditCardViewScreen, 1052);
        }

        /**
         * Picks the image from two switches. Both off shows the default avatar. Both on loads the
         * URL with Glide, or the default without one. Allowed but not enabled shows the default,
         * opens an explanation dialog on tap and records an analytics event. Enabled but not
         * allowed shows the default.
         */
        private void loadProfilePicture (ProfileAsset profileAsset,int guestGender){
            if (profilePicture != null) {
                if (!this.profilePictureEnabled && !profilePictureAllowed) {
                    profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                } else if (this.profilePictureEnabled && profilePictureAllowed) {
                    if (profileAsset != null && profileAsset.getUrl() != null) {
                        GlideHelper.with(ReviewAppointmentActivity.this)
                                .load(profileAsset.getUrl())
                                .centerCrop()
                                .placeholder(R.drawable.image_placeholder)
                                .into(profilePicture);
                    } else {
                        profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                    }
                } else if (profilePictureAllowed) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewAppointmentActivity.this);

                    alertDialogBuilder
                            .setCancelable(false)
                            .setTitle(Localizer.getInstance().getString(R.string.enable_profile_picture))
                            .setMessage(Localizer.getInstance().getString(R.string.enable_profile_picture_content))
                            .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> dismissDialog(dialog, which));

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                    profilePicture.setOnClickListener(v -> showDialog(alertDialog, v));
                    Analytics.getInstance().trackEvent(EventNames.pictureDisabledAlertEvent);
                } else {
                    profilePicture.setImageResource(AppUtils.getDefaultAvatarRes(guestGender));
                }
            }
        }

        /**
         * A failed upload shows the fallback for the current switches by passing a null asset.
         */
        @Override
        public void onUploadFailed ( int guestGender){
            loadProfilePicture(null, guestGender);
        }

        /**
         * Keeps the uploaded asset so later picture results from onActivityResult update it in
         * place.
         */
        @Override
        public void onUploadSucceeded (ProfileAsset profileAsset,int guestGender){
            this.profilePictureInfo = profileAsset;
            loadProfilePicture(profileAsset, guestGender);
        }

        /**
         * Shows the given text as a success toast.
         */
        @Override
        public void showTitle (String title){
            AppUtils.showSuccessToast(this, title);
        }
    }
