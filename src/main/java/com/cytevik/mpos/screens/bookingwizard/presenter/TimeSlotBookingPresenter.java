/*
 * Drives the time-slot step of the booking wizard. It turns the guest, services and settings held
 * statically on AppointmentBaseActivity into slot requests, sends them through RestClient, and
 * hands the results back to the view it is constructed with. callTimeSlotAvailablity builds a
 * BookingRequestModel for one day and asks for open times. It then inserts morning, afternoon and
 * evening header entries into the returned slot list before passing that list on. callReserveSlot
 * builds a similar request for one chosen time and reports the reservation or its error; both
 * paths share the add-on duration rule, the Gson conversion to InvoiceServiceItem and the
 * parallel-service reordering. The remaining methods fetch guest details, add-ons and
 * appointment-group details, and turn activity results into view refreshes or a new availability
 * query.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.GetAddOnsResponse;
import com.cytevik.mpos.model.GetGuestDetailsResponseModel;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.contract.TimeSlotSelectionContract;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.bookingwizard.model.AvailableTime;
import com.cytevik.mpos.screens.bookingwizard.model.BookingRequestModel;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.screens.bookingwizard.model.ReserveSlot;
import com.cytevik.mpos.screens.bookingwizard.model.Services;
import com.cytevik.mpos.screens.bookingwizard.model.SlotBooking;
import com.cytevik.mpos.util.AppointmentDetailUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeSlotBookingPresenter implements TimeSlotSelectionContract.TimeSlotPresenter {
    private TimeSlotSelectionContract.TimeSlotSelectionView mTimeSlotSelectionView;
    /**
     * Read once when the presenter is built. callGuestDetail and getAddOnsOfService use this copy,
     * while the availability, reserve and appointment-group calls read a fresh token from
     * AppGlobals each time.
     */
    private String accessToken = AppGlobals.getInstance().getAccessToken();
    /**
     * Holds the last open-slot list from findAvailableTimes. prepareTimeSlotList inserts header
     * entries into this same list before handing it to the view, so its indexes count those
     * headers.
     */
    private List<OpenSlot> mOpenSlots;
    private Context mContext;

    /**
     * Registers itself as the view's presenter so the view can call back into it.
     */
    public TimeSlotBookingPresenter(TimeSlotSelectionContract.TimeSlotSelectionView timeSlotSelectionView) {
        this.mTimeSlotSelectionView = timeSlotSelectionView;
        mTimeSlotSelectionView.setPresenter(this);
        // The view is reused as the Context for the header labels, so the view passed in must be a
        // Context; otherwise this cast throws ClassCastException.
        mContext = (Context) mTimeSlotSelectionView;
    }

    /**
     * Asks the backend for open times on the calendar's day for the current guest and selected
     * services. If no services are selected, or any selected service has a null Service, it only
     * hides the slot UI and sends nothing.
     */
    @Override
    public void callTimeSlotAvailablity(Context context, Calendar calendar) {
        if (AppointmentBaseActivity.getSelectedSeviceList() != null && AppointmentBaseActivity.getSelectedSeviceList().size() > 0) {
            // Earlier results are cleared and the spinner shown before the request, so slots from
            // a previous query are not shown while this one loads.
            mTimeSlotSelectionView.clearAdapterTimeSlotResult();
            mTimeSlotSelectionView.showTimeSlotProgress(true);
            mTimeSlotSelectionView.timeSlotNotFountTextStatus(false);
            String centerId = AppGlobals.getInstance().getCenterId();
            String accessToken = AppGlobals.getInstance().getAccessToken();

            String date = DateUtils.formatCalendar(calendar, "yyyy-MM-dd");
            BookingRequestModel bookingRequestModel = new BookingRequestModel();
            // The day is sent as midnight in the text form 'yyyy-MM-dd 00:00:00'.
            bookingRequestModel.setCenterDate(date + " 00:00:00");
            bookingRequestModel.setCenterId(centerId);

            SlotBooking slotBooking = new SlotBooking();
            List<SlotBooking> slotBookingList = new ArrayList<>();
            slotBooking.setGuestId(AppointmentBaseActivity.getGuest().getId());
            boolean isServiceSelected = true;

            // Recomputes each requested duration as the user-modified duration plus every add-on's
            // duration and writes it back onto the shared AppointmentService objects. Because each
            // pass starts from the user-modified value, repeated queries do not stack add-ons.
            // Example: 60 minutes with add-ons of 15 and 10 gives 85. A requested duration of 0 is
            // left at 0.
            for (AppointmentService appointmentService :
                    AppointmentBaseActivity.getSelectedSeviceList()) {
                Service service = appointmentService.getService();
                if (service != null) {
                    if (appointmentService.getRequestedDuration() != 0) {
                        int addOnDuration = 0;
                        List<AddOn> addOns = service.getAddOns();
                        if (addOns != null && addOns.size() > 0) {
                            for (AddOn addOn : addOns
                                    ) {
                                addOnDuration += addOn.getDuration();
                            }
                        }

                        int appointmentDuration = appointmentService.getUserModifiedDuration() + addOnDuration;
                        appointmentService.setRequestedDuration(appointmentDuration);
                    }
                } else {
                    // The loop keeps going after this, so the other services still get their
                    // durations rewritten even though no request will be sent.
                    isServiceSelected = false;
                }
            }

            if (isServiceSelected) {
                ArrayList<AppointmentService> tempList = new ArrayList<>();

                //Check for Parallel Services
                if (AppointmentBaseActivity.isHonourParallelServices() &&
                        RoleManager.getInstance().isCanAccessAppointmentBook()) {
                    for (AppointmentService appointmentService : AppointmentBaseActivity.getSelectedSeviceList()) {
                        if (AppointmentDetailUtils.isCombinedService(appointmentService)) {

                            Integer parallelGroupFkId = Utilities.getParallelGroupFkId(appointmentService.getService());
                            appointmentService.setRequestedParallelGroupFk(parallelGroupFkId);
                        }
                        tempList.add(appointmentService);
                    }

                    slotBooking.setServices(toRequestItems(tempList));

                } else {
                    slotBooking.setServices(toRequestItems(AppointmentBaseActivity.getSelectedSeviceList()));
                }
                // Reordering works on the converted copies, so the order of
                // AppointmentBaseActivity's selected list stays as it was.
                List<InvoiceServiceItem> servicesList = getOrderedAppointmentList(slotBooking.getServices());
                slotBooking.setServices(servicesList);
                slotBooking.setSkipAutoOrderingOfServices(AppGlobals.getInstance().getSkipServiceOrder());
                slotBooking.setRemoveBuddyServiceFinishSegment(AppGlobals.getInstance().getRemoveBuddySerivceFinishSegment());

                slotBookingList.add(slotBooking);
                // The flag is only ever set to true here; otherwise SlotBooking keeps whatever
                // default it has.
                if (Utilities.allowServiceDurationInMinutes()) {
                    slotBooking.setConsiderSingleTherapistSlot(true);
                }
                bookingRequestModel.setSlotBookings(slotBookingList);

                RestClient.get().findAvailableTimes(accessToken,
                        bookingRequestModel).enqueue(new ApiCallback<AvailableTime>(context) {
                    // Headers are inserted into the slot list before the view receives both the
                    // prepared list and the raw response. On either kind of failure, the progress
                    // is stopped and the slot UI hidden.
                    @Override
                    protected void onSuccess(AvailableTime availableTime) {
                        prepareTimeSlotList(availableTime.getOpenSlots());
                        mTimeSlotSelectionView.availableTimeSlotResponse(availableTime);
                        mTimeSlotSelectionView.showTimeSlotProgress(false);
                    }

                    @Override
                    protected void onApiError(APIError apiError) {
                        mTimeSlotSelectionView.showTimeSlotProgress(false);
                        mTimeSlotSelectionView.hideTimeSlotsUI();
                    }

                    @Override
                    protected void onApiError(Throwable networkError) {
                        mTimeSlotSelectionView.showTimeSlotProgress(false);
                        mTimeSlotSelectionView.hideTimeSlotsUI();
                    }
                });
            } else {
                mTimeSlotSelectionView.hideTimeSlotsUI();
            }
        } else {
            mTimeSlotSelectionView.hideTimeSlotsUI();
        }
    }

    /**
     * Works on a copy of the list and moves the second item that carries a parallel group id so it
     * sits right after the first. Only the first such pair is handled, and group ids are not
     * compared. Example: [A(group), B, C(group), D] gives start 0 and end 2, so C is removed and
     * reinserted at index 1, giving [A, C, B, D]. The order is unchanged when parallel services
     * are off, the list is null or shorter than two, or fewer than two items are tagged.
     */
    private List<InvoiceServiceItem> getOrderedAppointmentList(List<InvoiceServiceItem> aList) {

        if (AppointmentBaseActivity.isHonourParallelServices() && aList != null && aList.size() > 1) {
            List<InvoiceServiceItem> newList = new ArrayList<>(aList);

            // Move the second parallel service right after the first one
            int groupPos = 0;
            int indexParallelStart = -1;
            int indexParallelEnd = -1;
            // indexParallelStart is set on the first tagged item. The loop breaks on the second
            // tagged item before reaching the assignment, so the start index is not overwritten.
            for (InvoiceServiceItem appointmentService : newList) {
                if (appointmentService.getRequestedParallelGroupFk() != null) {
                    groupPos++;
                    if (groupPos == 2) {
                        indexParallelEnd = newList.indexOf(appointmentService);
                        break;
                    }
                    indexParallelStart = newList.indexOf(appointmentService);
                }
            }

            if (indexParallelStart != -1 && indexParallelEnd != -1) {
                InvoiceServiceItem removedItem = newList.get(indexParallelEnd);
                // Removing the item shifts later items left by one, but the start index is below
                // the end index. Inserting at start + 1 therefore still lands right after the
                // first tagged item.
                newList.remove(removedItem);
                newList.add(indexParallelStart + 1, removedItem);
            }

            return newList;
        }

        return aList;
    }

    /**
     * Reserves the slot at attributesTimeSlot for guestID with the selected services. If
     * validateCallToReserveSlot fails, it only shows the check_service_guest message. Notes,
     * virtual-appointment links and authorize credentials are added only when given.
     */
    @Override
    public void callReserveSlot(Context context, String attributesTimeSlot, String guestID, Credentials
            authorize, String description, String[] links) {
        if (validateCallToReserveSlot()) {
            mTimeSlotSelectionView.showTimeSlotProgressDialog(true);
            String centerId = AppGlobals.getInstance().getCenterId();
            String accessToken = AppGlobals.getInstance().getAccessToken();
            // The slot time arrives as yyyy-MM-dd'T'HH:mm:ss and is sent as yyyy-MM-dd HH:mm:ss.
            String time = DateUtils.reformatDate(attributesTimeSlot,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            BookingRequestModel slotBookingRequestModel = new BookingRequestModel();
            slotBookingRequestModel.setCenterTime(time);
            slotBookingRequestModel.setCenterId(centerId);

            SlotBooking slotBooking = new SlotBooking();
            slotBooking.setSkipAutoOrderingOfServices(AppGlobals.getInstance().getSkipServiceOrder());
            slotBooking.setRemoveBuddyServiceFinishSegment(AppGlobals.getInstance().getRemoveBuddySerivceFinishSegment());
            slotBooking.setGuestId(guestID);
            if (!TextUtils.isEmpty(description)) {
                slotBooking.setBookingNotes(description);
            }

            // links is read as the email link at index 0 and the SMS link at index 1, so a
            // non-null array needs at least two entries.
            if (links != null) {
                slotBooking.setEmailLink(links[0]);
                slotBooking.setSmsLink(links[1]);
            }

            if (Utilities.allowServiceDurationInMinutes()) {
                slotBooking.setConsiderSingleTherapistSlot(true);
            }

            List<SlotBooking> slotBookingList = new ArrayList<>();
            List<AppointmentService> selectedappointmentList = AppointmentBaseActivity
                    .getSelectedSeviceList();
            List<AppointmentService> mSelectedappointmentList = new ArrayList<>();

            // Applies the same duration rule as the availability query, with two differences: a
            // requested duration of 0 becomes null here, and with no add-ons the user-modified
            // duration is used as is. Example: user-modified 45 with one 15-minute add-on sends
            // 60.
            for (AppointmentService appointmentService :
                    selectedappointmentList) {

                Integer appointmentDuration = null;
                if (appointmentService.getRequestedDuration() != 0) {
                    appointmentDuration = appointmentService.getUserModifiedDuration();
                    int addOnDuration = 0;
                    List<AddOn> addOns = appointmentService.getService().getAddOns();
                    if (addOns != null && addOns.size() > 0) {
                        for (AddOn addOn : addOns
                                ) {
                            addOnDuration += addOn.getDuration();
                        }
                        appointmentDuration += addOnDuration;
                    }
                }

                appointmentService.setRequestedDuration(appointmentDuration);
                mSelectedappointmentList.add(appointmentService);
            }

            // In edit mode the services are rebuilt as new AppointmentService objects numbered 1,
            // 2, 3 in list order, so the order numbers go only on the copies.
            if (AppointmentBaseActivity.isIsEditApptCall()) {
                // Copy the selected services into new instances

                int counterOrderNo = 1;
                AppGlobals appGlobals = AppGlobals.getInstance();
                // Here parallel grouping follows the appointment-book and center settings
                // directly; both must be present and enabled.
                boolean honourParallelServices = AppGlobals.getInstance() != null &&
                        AppGlobals.getInstance().getAppointmentBookSettings() != null &&
                        AppGlobals.getInstance().getAppointmentSettings() != null &&
                        appGlobals.getAppointmentBookSettings().isEnableParallelServices() &&
                        appGlobals.getAppointmentSettings().isEnableParallelServicesInCenter();

                List<AppointmentService> allAppointmentServicesList = new ArrayList<>();
                for (AppointmentService appointmentService : mSelectedappointmentList) {

                    Trace.d("Specific booking >>>> " + appointmentService
                            .getRequestedTherapistGender());

                    AppointmentService serviceCopy = new AppointmentService();
                    serviceCopy.setAppointmentId(appointmentService.getAppointmentId());
                    serviceCopy.setPackageId(appointmentService.getPackageId());
                    serviceCopy.setEndTime(appointmentService.getEndTime());
                    serviceCopy.setInvoiceItemId(appointmentService.getInvoiceItemId());
                    serviceCopy.setPrice(appointmentService.getPrice());
                    serviceCopy.setProgress(appointmentService.getProgress());
                    serviceCopy.setQuantity(appointmentService.getQuantity());
                    serviceCopy.setRequestedTherapist(appointmentService
                            .getRequestedTherapist());
                    serviceCopy.setRequestedTherapistGender
                            (appointmentService.getRequestedTherapistGender());
                    serviceCopy.setService(appointmentService.getService());
                    serviceCopy.setStartTime(appointmentService.getStartTime());
                    serviceCopy.setRoom(appointmentService.getRoom());
                    // A duration of null or 0 is sent as null.
                    serviceCopy.setRequestedDuration(appointmentService
                            .getRequestedDuration() == null || appointmentService
                            .getRequestedDuration() == 0 ? null : appointmentService
                            .getRequestedDuration());
                    serviceCopy.setOrderNo(counterOrderNo++);
                    serviceCopy.setAppointmentSource(appointmentService
                            .getAppointmentSource());

                    if (honourParallelServices) {
                        // share the parallel group with the backend
                        serviceCopy.setRequestedParallelGroupFk(appointmentService
                                .getRequestedParallelGroupFk());
                    }

                    allAppointmentServicesList.add(serviceCopy);
                }

                slotBooking.setServices(toRequestItems(allAppointmentServicesList));
            } else {
                slotBooking.setServices(toRequestItems(mSelectedappointmentList));
            }
            // The parallel reordering applies to both the edit path and the normal path.
            List<InvoiceServiceItem> servicesList = getOrderedAppointmentList(slotBooking.getServices());
            slotBooking.setServices(servicesList);

            slotBookingList.add(slotBooking);
            if (authorize != null) {
                slotBookingRequestModel.setAuthorize(authorize);
            }
            slotBookingRequestModel.setSlotBookings(slotBookingList);
            RestClient.get().reserveSlot(accessToken,
                    slotBookingRequestModel).enqueue(new ApiCallback<ReserveSlot>(context) {
                // A successful response can still carry an error object; in that case its message
                // is toasted instead of reporting a reservation. API and network failures only
                // close the progress dialog.
                @Override
                protected void onSuccess(ReserveSlot reserveSlot) {
                    mTimeSlotSelectionView.showTimeSlotProgressDialog(false);
                    if (reserveSlot.getError() != null) {
                        mTimeSlotSelectionView.showErrorToast(reserveSlot.getError().getMessage());
                    } else {
                        mTimeSlotSelectionView.reserveTimeSlotResult(reserveSlot);
                    }
                }

                @Override
                protected void onApiError(APIError apiError) {
                    mTimeSlotSelectionView.showTimeSlotProgressDialog(false);
                }

                @Override
                protected void onApiError(Throwable networkError) {
                    mTimeSlotSelectionView.showTimeSlotProgressDialog(false);
                }
            });
        } else {
            mTimeSlotSelectionView.showErrorToast(context.getResources().getString(R.string
                    .check_service_guest));
        }
    }

    /**
     * The selected services as the slot request carries them: SlotBooking holds the same JSON
     * items under the InvoiceServiceItem type.
     */
    private static List<InvoiceServiceItem> toRequestItems(List<AppointmentService> services) {
        // The Gson round trip builds new InvoiceServiceItem objects. JSON fields that
        // InvoiceServiceItem lacks are ignored, and later changes to the result do not touch the
        // selected services.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(services), new TypeToken<List<InvoiceServiceItem>>() {
        }.getType());
    }

    private List<Services> rebookServiceList(List<Services> serviceList) {
        List<Services> rebookServiceList = new ArrayList<>();
        for (Services services :
                serviceList) {
            Services rebookServices = new Services();
            rebookServices.setService(services.getService());
            rebookServices.setRoom(services.getRoom());
            rebookServices.setRequestedTherapist(services.getRequestedTherapist());
            rebookServiceList.add(rebookServices);
        }
        return serviceList;
    }

    /**
     * Uses the guest details cached on AppointmentBaseActivity when the guest, the response and
     * its guest details are all present; otherwise it fetches them first. Either way, the view's
     * guest layout is refreshed once details are in hand.
     */
    @Override
    public void callGuestSettingCall(final Context context, Guest guestItem, boolean
            includRoomNo) {
        if (AppointmentBaseActivity.getGuest() != null && AppointmentBaseActivity
                .getGetGuestDetailsResponseModel() != null && AppointmentBaseActivity
                .getGetGuestDetailsResponseModel()
                .getGuestDetails() != null) {
            mTimeSlotSelectionView.guestImageLayoutResult();
        } else {
            callGuestDetail(context, guestItem, includRoomNo);
        }
    }

    /**
     * Caches the fetched response on AppointmentBaseActivity before refreshing the guest layout,
     * so later calls to callGuestSettingCall take the cached path. Both failure callbacks are
     * empty, so the layout is not refreshed then.
     */
    private void callGuestDetail(final Context context, Guest guestItem, boolean includeRoomNo) {

        RestClient.get().getGuestDetails
                (accessToken, guestItem.getId(), includeRoomNo, 1)
                .enqueue(new ApiCallback<GetGuestDetailsResponseModel>(context) {
            @Override
            protected void onSuccess(GetGuestDetailsResponseModel getGuestDetailsResponseModel) {
                AppointmentBaseActivity.setGetGuestDetailsResponseModel
                        (getGuestDetailsResponseModel);
                mTimeSlotSelectionView.guestImageLayoutResult();
            }

            @Override
            protected void onApiError(APIError apiError) {

            }

            @Override
            protected void onApiError(Throwable networkError) {

            }
        });
    }

    /**
     * Routes an activity result by request code and ignores codes not listed. Every case except
     * 1047 reads extras from data, so data must be non-null for those. Codes 1043, 1038, 1039 and
     * 1040 update the view and then run a new availability query for calendar.
     */
    @Override
    public void resultCode(int requestCode, int indexServiceList, Intent data, Calendar calendar, Context context) {

        switch (requestCode) {
            case 1003: {
                // For 1003 and 1046, a non-null message extra shows the error dialog and skips the
                // rest. Otherwise an analytics event is posted and the list and count views are
                // rebuilt from AppointmentBaseActivity.
                String errorMessage = data.getStringExtra("show_service_not_performed_message");
                if (errorMessage != null) {
                    mTimeSlotSelectionView.showServicePerformErrorDialog(errorMessage);
                } else {
                    AnalyticsTracker.getInstance().post("appt-add-anotherservice");
                    mTimeSlotSelectionView.clearServiceListAdapterResult();
                    mTimeSlotSelectionView.updateServiceListResult(AppointmentBaseActivity
                            .getSelectedSeviceList(), indexServiceList);
                    mTimeSlotSelectionView.updateServiceCountViewResult();
                }
                break;
            }
            case 1046: {
                String errorMessage = data.getStringExtra("show_day_package_not_performed_message");
                if (errorMessage != null) {
                    mTimeSlotSelectionView.showServicePerformErrorDialog(errorMessage);
                } else {
                    AnalyticsTracker.getInstance().post("appt-add-day-package");
                    mTimeSlotSelectionView.clearDayPackageListAdapterResult();
                    mTimeSlotSelectionView.updateDayPackageListResult(AppointmentBaseActivity
                            .getSelectedDayPackageList());
                    mTimeSlotSelectionView.updateDayPackageCountViewResult();
                }
                break;
            }
            case 1047:
                mTimeSlotSelectionView.clearDayPackageListAdapterResult();
                mTimeSlotSelectionView.updateDayPackageListResult(AppointmentBaseActivity
                        .getSelectedDayPackageList());
                mTimeSlotSelectionView.updateDayPackageCountViewResult();
                break;
            case 1042:
                String bookingNotes = data.getStringExtra("booking_notes");
                mTimeSlotSelectionView.onAddNotes(bookingNotes);
                break;
            case 1044:
                String[] links = data.getStringArrayExtra("virtual_appointment_links");
                mTimeSlotSelectionView.onAddVirtualAppointmentLinks(links);
                break;
            case 1043:
                // modifyService receives -1 when the result has no selectedPosition extra.
                mTimeSlotSelectionView.modifyService(data.getIntExtra("selectedPosition", -1));
                callTimeSlotAvailablity(context, calendar);
                break;
            case 1038:
                mTimeSlotSelectionView.guestImageLayoutResult();
                callTimeSlotAvailablity(context, calendar);
                break;
            case 1039:
            // 1039 and 1040 share this handling through fall-through.
            case 1040:
                mTimeSlotSelectionView.clearServiceListAdapterResult();
                mTimeSlotSelectionView.updateServiceListResult(AppointmentBaseActivity
                        .getSelectedSeviceList(), indexServiceList);
                callTimeSlotAvailablity(context, calendar);
                break;
            case 1004:
                String invoiceId = data.getStringExtra("InvoiceId");
                mTimeSlotSelectionView.goToGuestSummaryFragment(invoiceId);
                break;
        }

    }

    /**
     * Requests the add-ons of service for the given therapist and room, the current guest and
     * AppointmentBaseActivity's appointment date. Each callback null-checks the view. A response
     * carrying an error only hides the progress bar, as do API and network failures.
     */
    @Override
    public void getAddOnsOfService(final Context context, String therapistId, final Service service, String roomId, final String
            therapistName) {
        String serviceId = service.getId();
        String guestId = AppointmentBaseActivity.getGuest().getId();

        RestClient.get().getAddOnsOfService(accessToken,
                serviceId, therapistId, roomId, guestId, AppointmentBaseActivity.getAppointmentDateString())
                .enqueue(new ApiCallback<GetAddOnsResponse>(context) {
            @Override
            protected void onSuccess(GetAddOnsResponse getAddOnsResponse) {
                if (mTimeSlotSelectionView != null) {
                    mTimeSlotSelectionView.showProgressBar(false);
                    if (getAddOnsResponse.getError() == null) {
                        mTimeSlotSelectionView.onGetAddOnsResultSuccess(getAddOnsResponse
                                .getAddOns(), service, therapistName);
                    }
                }
            }

            @Override
            protected void onApiError(APIError apiError) {
                if (mTimeSlotSelectionView != null) {
                    mTimeSlotSelectionView.showProgressBar(false);
                    Trace.d(apiError.toString());
                }

            }

            @Override
            protected void onApiError(Throwable networkError) {
                if (mTimeSlotSelectionView != null) {
                    mTimeSlotSelectionView.showProgressBar(false);
                }
            }
        });
    }

    /**
     * Loads appointment-group details for invoiceId and forwards either the details or the failure
     * message to the view.
     */
    @Override
    public void getAppointmentGroupDetailsByInvoiceId(Context context, String invoiceId) {
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get()
                .getAppointmentGroupDetailsByInvoiceId
                        (accessToken, invoiceId)
                .enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel appointmentGroupResponseModel) {
                mTimeSlotSelectionView.onGetAppointmentDetail(appointmentGroupResponseModel
                        .getAppointmentDetails());
            }

            @Override
            protected void onApiError(APIError apiError) {
                mTimeSlotSelectionView.onApiFailure(apiError.getMessage());
            }

            @Override
            protected void onApiError(Throwable networkError) {
                mTimeSlotSelectionView.onApiFailure(networkError.getMessage());
            }
        });
    }

    /**
     * Keeps the response list and, when it has entries, inserts header entries with duration 1 and
     * a localized label as their time. The morning check runs first and inserts at index 0,
     * followed by the afternoon and evening checks. The view receives this same list with the
     * headers included, and a null or empty list is passed on unchanged.
     */
    private void prepareTimeSlotList(List<OpenSlot> openSlots) {
        mOpenSlots = openSlots;

        if (mOpenSlots != null && mOpenSlots.size() > 0) {
            isMorningSlotAvailable();
            isAfternoonslotAvailable();
            isEveningSlotAvailable();
        }

        mTimeSlotSelectionView.availableTimeSlotResult(mOpenSlots);
    }

    private void isEveningSlotAvailable() {
        // Inserts the evening header before the first slot whose hour of day is 16 or later. The
        // break right after the insert stops the for-each from continuing over a list it has just
        // changed.
        for (OpenSlot openSlot : mOpenSlots) {
            // 16 = 4 pm
            if (DateUtils.getHourOfDay(openSlot.getTime()) >= 16) {
                int i = mOpenSlots.indexOf(openSlot);
                OpenSlot slot = new OpenSlot();
                slot.setDuration(1);
                slot.setTime(mContext.getString(R.string.evening));
                mOpenSlots.add(i, slot);
                break;
            }
        }
    }

    private void isAfternoonslotAvailable() {
        // Follows the same pattern for the afternoon header, placing it before the first slot
        // whose hour is from 12 to 15 inclusive.
        for (OpenSlot openSlot : mOpenSlots) {
            // 12 = 12 pm
            int time = DateUtils.getHourOfDay(openSlot.getTime());
            if (time >= 12 && time < 16) {
                int i = mOpenSlots.indexOf(openSlot);
                OpenSlot slot = new OpenSlot();
                slot.setDuration(1);
                slot.setTime(mContext.getString(R.string.afternoon));
                mOpenSlots.add(i, slot);
                break;
            }
        }
    }

    private void isMorningSlotAvailable() {
        // Only the first slot is checked: if its 12-hour text from DateUtils contains "am", a
        // morning header goes to index 0. It runs only on a non-empty list, so get(0) always finds
        // an entry.
        OpenSlot itemMorning = mOpenSlots.get(0);
        String timeHours = DateUtils.formatTime12Hour(itemMorning.getTime(), mContext);
        if (timeHours.contains("am")) {
            OpenSlot slot = new OpenSlot();
            slot.setDuration(1);
            slot.setTime(mContext.getString(R.string.morning));
            mOpenSlots.add(0, slot);
        }
    }

    /**
     * Edit mode always passes. Otherwise there must be a guest and at least one selected service,
     * and for an existing-appointment booking there must be more selected services than pre-filled
     * ones. Example: 3 selected with 3 pre-filled gives 0 and fails, while 4 with 3 pre-filled
     * passes.
     */
    private boolean validateCallToReserveSlot() {
        return (AppointmentBaseActivity.getGuest() != null
                && AppointmentBaseActivity.getSelectedSeviceList() != null
                && AppointmentBaseActivity.getSelectedSeviceList().size() > 0 &&
                (!AppointmentBaseActivity.isExistingAppointmentBookCall() ||
                        (AppointmentBaseActivity.getSelectedSeviceList().size() - AppointmentBaseActivity.getPreFilledSerCount() > 0)))
                || AppointmentBaseActivity.isIsEditApptCall();
    }

}
