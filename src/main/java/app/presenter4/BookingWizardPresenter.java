/*
 * Drives the booking wizard screen: it fetches open slots for a chosen date, groups them under
 * time-of-day headers, reserves the chosen slot, and loads invoice, guest and add-on data for the
 * view. Selections, payment info, cart and parallel-service mode live in static state on
 * BookingBaseActivity. Both pickDate and startBooking read that state and partly rewrite it, such
 * as each selected item's requested duration. The string passed to showMessage is kept and sent as
 * the appointment group id by later pickDate calls, so it must be set first. onDateActivityResult
 * routes results from launched screens, several of which re-run pickDate to refresh the slots.
 */
package app.presenter4;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.form.callback.BookingListView;
import app.form.callback.BookingNavigator;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.GuestDetailsResponse;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationRequest;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SlotAvailabilityResponse;
import com.cytevik.mpos.screens.bookingwizard.model.SlotBooking;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.InvoiceUtils;
import com.cytevik.mpos.util.RoleManager;
import resources2.Localizer;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class BookingWizardPresenter implements BookingNavigator {
  /**
   * Session token captured once in the constructor and used by openGuestDetail and openGuestForm;
   * the booking and slot requests read the session again instead.
   */
  private String accountId;

  private Context context;

  /**
   * Set by showMessage and sent as the appointment group id in pickDate; it stays null until
   * showMessage is called.
   */
  private String notes;

  /**
   * List from the last slot response, with header entries inserted into it; null when the response
   * had none.
   */
  private List<OpenSlot> timeSlots;

  private BookingListView view;

  public BookingWizardPresenter(BookingListView view) {
    this.accountId = AppSession.getInstance().getAccessToken();
    this.view = view;
    view.setNavigator(this);
    // The view must itself be a Context, or this cast throws.
    this.context = (Context)view;
  }

  /**
   * This works on a copy only in parallel-services mode with at least two items; otherwise the
   * given list comes back unchanged. It moves the second item that has a parallel group right
   * behind the first one. Example: A(group), B, C(group), D gives first index 0 and second index
   * 2; removing C and inserting it at 1 yields A, C, B, D.
   */
  private List<InvoiceServiceItem> reorderAppointments(List<InvoiceServiceItem> paramList) {
    if (BookingBaseActivity.isParallelServices() && paramList != null && paramList.size() > 1) {
      List<InvoiceServiceItem> arrayList = new ArrayList<>(paramList);
      Iterator<InvoiceServiceItem> iterator = arrayList.iterator();
      int parallelCount = 0;
      int firstIndex = -1;
      int secondIndex;
      // find the first two services that belong to a parallel group
      while (true) {
        if (!iterator.hasNext()) {
          secondIndex = -1;
          break;
        }
        InvoiceServiceItem option = iterator.next();
        if (option.getRequestedParallelGroupFk() == null) {
          continue;
        }
        // The loop stops at the second match, so the iterator is never advanced after the list
        // changes.
        if (++parallelCount == 2) {
          secondIndex = arrayList.indexOf(option);
          break;
        }
        firstIndex = arrayList.indexOf(option);
      }
      // move the second one directly behind the first
      if (firstIndex != -1 && secondIndex != -1) {
        InvoiceServiceItem moved = arrayList.get(secondIndex);
        // The second index is always greater than the first, so removing the moved item first
        // leaves firstIndex pointing at the same item.
        arrayList.remove(moved);
        arrayList.add(firstIndex + 1, moved);
      }
      return arrayList;
    }
    return paramList;
  }

  /**
   * Puts an afternoon header before the first slot whose hour is 12 to 15, such as a 13:30 slot. A
   * list whose slots all fall before noon or from 16 on gets no afternoon header.
   */
  private void insertAfternoonHeader() {
    for (OpenSlot slot : this.timeSlots) {
      int hour = DateUtils.getHourOfDay(slot.getTime());
      if (hour < 12 || hour >= 16) {
        continue;
      }
      int index = this.timeSlots.indexOf(slot);
      OpenSlot header = new OpenSlot();
      header.setDuration(1);
      header.setTime(Localizer.getInstance().getString(R.string.afternoon));
      this.timeSlots.add(index, header);
      // Stopping right after the insert keeps the for-each from iterating over a list it has just
      // changed.
      break;
    }
  }

  /**
   * Same scheme as the afternoon header, placed before the first slot with hour 16 or later.
   */
  private void insertEveningHeader() {
    for (OpenSlot slot : this.timeSlots) {
      if (DateUtils.getHourOfDay(slot.getTime()) < 16) {
        continue;
      }
      int index = this.timeSlots.indexOf(slot);
      OpenSlot header = new OpenSlot();
      header.setDuration(1);
      header.setTime(Localizer.getInstance().getString(R.string.evening));
      this.timeSlots.add(index, header);
      break;
    }
  }

  /**
   * Looks only at the first slot: a header goes at index 0 when that slot's 12-hour text contains
   * a lowercase am, so a list that starts after noon gets no morning header. It needs a non-empty
   * list, which setTimeSlots ensures.
   */
  private void insertMorningHeader() {
    String formattedTime = DateUtils.formatTime12Hour(this.timeSlots.get(0).getTime(), this.context);
    if (formattedTime.contains("am")) {
      OpenSlot openSlot = new OpenSlot();
      openSlot.setDuration(1);
      openSlot.setTime(Localizer.getInstance().getString(R.string.morning));
      this.timeSlots.add(0, openSlot);
    }
  }

  private void setTimeSlots(List<OpenSlot> paramList) {
    this.timeSlots = paramList;
    if (paramList != null && paramList.size() > 0) {
      // Morning must run first because it formats timeSlots.get(0), which has to still be a real
      // slot and not an inserted header.
      insertMorningHeader();
      insertAfternoonHeader();
      insertEveningHeader();
    }
    this.view.showSlots(this.timeSlots);
  }

  /**
   * Edit mode always allows booking. Otherwise payment info and at least one selected service are
   * needed, and with combined services the services must outnumber the guests: 3 services for 3
   * guests gives 0 and blocks, while 4 for 3 allows.
   */
  private boolean canBook() {
    boolean flag;
    if (BookingBaseActivity.getPaymentInfo() != null && BookingBaseActivity.getSelectedServices() != null && BookingBaseActivity.getSelectedServices().size() > 0 && (!BookingBaseActivity.isServicesCombined() || BookingBaseActivity.getSelectedServices().size() - BookingBaseActivity.getGuestCount() > 0)) {
      flag = true;
    } else {
      flag = false;
    }
    return BookingBaseActivity.isEditMode() ? true : flag;
  }

  @Override
  public void openMap(Context context, String appointmentId) {
    String token = AppSession.getInstance().getAccessToken();
    // Shows the appointment details of the fetched invoice; both failure kinds only show their
    // message.
    ApiClient2.getService().getInvoiceDetailsForPackage(token, appointmentId).enqueue(new BaseCallback<GroupInvoiceResult>(context) {
          @Override
          protected void onApiError(ApiError error) {
            BookingWizardPresenter.this.view.showNotice(error.getMessage());
          }

          @Override
          protected void onError(Throwable t) {
            BookingWizardPresenter.this.view.showNotice(t.getMessage());
          }

          @Override
          protected void onSuccess(GroupInvoiceResult result) {
            BookingWizardPresenter.this.view.showDetailInfo(result.getAppointmentDetails());
          }
        });
  }

  @Override
  public void showMessage(String notes) {
    this.notes = notes;
  }

  @Override
  public void startBooking(Context context, String time, String guestId, Credentials credentials, String bookingNotes, String[] url, String userId, String accountId) {
    if (canBook()) {
      int orderNo = 1;
      view.setActive(true);
      String centerId = AppSession.getInstance().getCenterId();
      // A non-empty accountId argument replaces the session token for this request only.
      String token = TextUtils.isEmpty(accountId) ? AppSession.getInstance().getAccessToken() : accountId;
      // Converts the slot time from the T-separated pattern to the space-separated one the request
      // carries.
      String formattedCenterTime = DateUtils.reformatDate(time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
      ReservationRequest request = new ReservationRequest();
      request.setCenterTime(formattedCenterTime);
      request.setCenterId(centerId);

      SlotBooking booking = new SlotBooking();
      booking.setSkipAutoOrderingOfServices(AppSession.getInstance().isDirty());
      booking.setRemoveBuddyServiceFinishSegment(AppSession.getInstance().isVisible());
      booking.setGuestId(guestId);
      if (!TextUtils.isEmpty(bookingNotes)) booking.setBookingNotes(bookingNotes);
      boolean showFullReOrderingFlow = false;
      if (url != null) {
        booking.setEmailLink(url[0]);
        booking.setSmsLink(url[1]);
      }
      if (CommonUtils.isFeatureFlagEnabled()) booking.setConsiderSingleTherapistSlot(true);

      List<SlotBooking> bookingList = new ArrayList<>();
      List<InvoiceServiceItem> newServices = new ArrayList<>();
      // Requested duration is recomputed from the user-modified duration plus every add-on's
      // duration: 60 with add-ons of 15 and 10 gives 85, and a zero request becomes null. Because
      // it restarts from the user-modified value, repeated calls do not stack add-on time. This
      // writes into the shared selected items.
      for (InvoiceServiceItem option : BookingBaseActivity.getSelectedServices()) {
        Integer requestedDuration = null;
        if (option.getRequestedDuration().intValue() != 0) {
          requestedDuration = option.getUserModifiedDuration();
          List<InvoiceItem> addons = option.getService().getAddOns();
          if (addons != null && addons.size() > 0) {
            int additionalTime = 0;
            Iterator<InvoiceItem> iterator = addons.iterator();
            while (iterator.hasNext())
              additionalTime += iterator.next().getDuration();
            requestedDuration = requestedDuration.intValue() + additionalTime;
          }
        }
        option.setRequestedDuration(requestedDuration);
        newServices.add(option);
      }
      if (BookingBaseActivity.isEditMode()) {
        if (AppSession.getInstance() != null && AppSession.getInstance().getFeatureSettings() != null && AppSession.getInstance().getCenterSettings() != null && AppSession.getInstance().getFeatureSettings().isEnableParallelServices() && AppSession.getInstance().getCenterSettings().getEnableParallelServicesInCenter()) {
          // Parallel group ids are copied only when both the feature settings and the center
          // settings enable parallel services.
          showFullReOrderingFlow = true;
        }
        // Edit mode sends fresh copies numbered from 1 in list order instead of the shared items,
        // so the order numbers and the zero-to-null duration rule do not touch the selection
        // itself.
        List<InvoiceServiceItem> selectableOptions = new ArrayList<>();
        for (InvoiceServiceItem option : newServices) {
          AppLog.info("Specific booking >>>> " + option.getRequestedTherapistGender());
          InvoiceServiceItem selectableOption = new InvoiceServiceItem();
          selectableOption.setAppointmentId(option.getAppointmentId());
          selectableOption.setPackageId(option.getPackageId());
          selectableOption.setEndTime(option.getEndTime());
          selectableOption.setInvoiceItemId(option.getInvoiceItemId());
          selectableOption.setPrice(option.getPrice());
          selectableOption.setProgress(option.getProgress());
          selectableOption.setQuantity(option.getQuantity());
          selectableOption.setRequestedTherapist(option.getRequestedTherapist());
          selectableOption.setRequestedTherapistGender(option.getRequestedTherapistGender());
          selectableOption.setService(option.getService());
          selectableOption.setStartTime(option.getStartTime());
          selectableOption.setRoom(option.getRoom());
          selectableOption.setRequestedDuration((option.getRequestedDuration() == 0) ? null : option.getRequestedDuration());
          selectableOption.setOrderNo(orderNo++);
          selectableOption.setAppointmentSource(option.getAppointmentSource());
          if (showFullReOrderingFlow)
            selectableOption.setRequestedParallelGroupFk(option.getRequestedParallelGroupFk());
          selectableOptions.add(selectableOption);
        }
        booking.setServices(selectableOptions);
      } else {
        booking.setServices(newServices);
      }
      // Reordering runs after the edit-mode copies get their order numbers, so a moved item keeps
      // the number of its original position.
      booking.setServices(reorderAppointments(booking.getServices()));
      bookingList.add(booking);
      // A logged-in user id takes precedence over credentials; with neither, the request gets
      // neither field set.
      if (userId != null) {
        request.setLoggedInUserId(userId);
      } else if (credentials != null) {
        request.setAuthorize(credentials);
      }
      request.setSlotBookings(bookingList);
      ApiClient2.getService().reserveSlots(token, request)
              .enqueue(new BaseCallback<ReservationSlot>(context) {
                @Override
                protected void onSuccess(ReservationSlot reservationSlot) {
                  view.setActive(false);
                  // An error in the reservation body is shown as a label, and only a body without
                  // one reaches setSort. Transport and API failures just clear the active state.
                  if (reservationSlot.getError() != null) {
                    view.showLabel(reservationSlot.getError().getErrorMessage());
                  } else {
                    view.setSort(reservationSlot);
                  }
                }

                @Override
                protected void onError(Throwable paramThrowable) {
                  view.setActive(false);
                }

                @Override
                protected void onApiError(ApiError paramApiError) {
                  view.setActive(false);
                }
              });
    } else {
      view.showLabel(Localizer.getInstance().getString(R.string.check_service_guest));
    }
  }

  @Override
  public void openGuestDetail(Context context, Guest guest, boolean allowPaid) {
    // With payment info and a cart already holding guest details, no request is made and the view
    // just goes back. Otherwise the guest is fetched and stored as the booking cart first;
    // failures leave the view where it is.
    if (BookingBaseActivity.getPaymentInfo() != null && BookingBaseActivity.getBookingCart() != null && BookingBaseActivity.getBookingCart().getGuestDetails() != null) {
      this.view.onBack();
    } else {
      ApiClient2.getService().getGuestById(this.accountId, guest.getId(), allowPaid, 1).enqueue(new BaseCallback<GuestDetailsResponse>(context) {
        @Override
        protected void onApiError(ApiError error) {}

        @Override
        protected void onError(Throwable t) {}

        @Override
        protected void onSuccess(GuestDetailsResponse response) {
          BookingBaseActivity.setBookingCart(response);
          BookingWizardPresenter.this.view.onBack();
        }
      });
    }
  }

  @Override
  public void pickDate(final Context context, Calendar calendar) {
    if (BookingBaseActivity.getSelectedServices() != null && BookingBaseActivity.getSelectedServices().size() > 0) {
      view.refresh();
      view.setEnabledFlag(true);
      view.setBusy(false);
      String centerId = AppSession.getInstance().getCenterId();
      String token = AppSession.getInstance().getAccessToken();
      ReservationRequest request = new ReservationRequest();
      // The center date is the calendar's day part followed by a fixed midnight time.
      request.setCenterDate(DateUtils.formatCalendar(calendar, "yyyy-MM-dd") + " 00:00:00");
      request.setCenterId(centerId);
      request.setAppointmentGroupId(this.notes);
      boolean withDurations = true;
      SlotBooking slotBooking = new SlotBooking();
      List<SlotBooking> slotBookings = new ArrayList<>();
      // Payment info must be set here, because its id becomes the guest id.
      slotBooking.setGuestId(BookingBaseActivity.getPaymentInfo().getId());
      // Durations get the same add-on recomputation as in startBooking. A selected item without a
      // service clears withDurations; then no request is sent and the view moves on through
      // showNext.
      for (InvoiceServiceItem option : BookingBaseActivity.getSelectedServices()) {
        ServiceItem service = option.getService();
        if (service != null) {
          if (option.getRequestedDuration() != 0) {
            List<InvoiceItem> addons = service.getAddOns();
            int addOnDurationSum = 0;
            if (addons != null && addons.size() > 0)
              for (InvoiceItem item : addons)
                addOnDurationSum += item.getDuration();
            option.setRequestedDuration(option.getUserModifiedDuration() + addOnDurationSum);
          }
        } else {
          withDurations = false;
        }
      }
      if (withDurations) {
        List<InvoiceServiceItem> selectableOptions = new ArrayList<>();
        // With parallel services and appointment-book access, items in the matched list get their
        // parallel group set from the overlapping service id, again written into the shared items.
        if (BookingBaseActivity.isParallelServices() && RoleManager.getInstance().isCanAccessAppointmentBook()) {
          for (InvoiceServiceItem option : BookingBaseActivity.getSelectedServices()) {
            if (InvoiceUtils.isInMatchedList(option))
              option.setRequestedParallelGroupFk(CommonUtils.getOverlappingServiceId(option.getService()));
            selectableOptions.add(option);
          }
          slotBooking.setServices(selectableOptions);
        } else {
          slotBooking.setServices(BookingBaseActivity.getSelectedServices());
        }
        slotBooking.setServices(reorderAppointments(slotBooking.getServices()));
        slotBooking.setSkipAutoOrderingOfServices(AppSession.getInstance().isDirty());
        slotBooking.setRemoveBuddyServiceFinishSegment(AppSession.getInstance().isVisible());
        slotBooking.setAppointmentGroupId(this.notes);
        slotBookings.add(slotBooking);
        if (CommonUtils.isFeatureFlagEnabled())
          slotBooking.setConsiderSingleTherapistSlot(true);
        request.setSlotBookings(slotBookings);
        ApiClient2.getService().getAvailableTimesV3(token, request)
                .enqueue(new BaseCallback<SlotAvailabilityResponse>(context) {
                  @Override
                  protected void onError(Throwable t) {
                    view.setEnabledFlag(false);
                    view.showNext();
                  }

                  @Override
                  protected void onApiError(ApiError e) {
                    view.setEnabledFlag(false);
                    view.showNext();
                  }

                  // On success, the slots with their headers and then the filter reach the view;
                  // both failure kinds disable the view and call showNext.
                  @Override
                  protected void onSuccess(SlotAvailabilityResponse response) {
                    setTimeSlots(response.getOpenSlots());
                    view.setFilter(response);
                    view.setEnabledFlag(false);
                  }
                });
      } else {
        view.showNext();
      }
    } else {
      view.showNext();
    }
  }

  @Override
  public void openGuestForm(Context context, String serviceName, Service service, String duration, String formName) {
    String id = service.getId();
    // Payment info must be set, because its id goes into the add-on request. The view is checked
    // for null in each callback, and add-ons are shown only when the response carries no error.
    ApiClient2.getService().getServiceAddOns(this.accountId, id, serviceName, duration, BookingBaseActivity.getPaymentInfo().getId(), BookingBaseActivity.getLoggedInUserId()).enqueue(new BaseCallback<AddOnsResponse>(context) {
          @Override
          protected void onApiError(ApiError error) {
            if (BookingWizardPresenter.this.view != null) {
              BookingWizardPresenter.this.view.setLoading(false);
              AppLog.info(error.toString());
            }
          }

          @Override
          protected void onError(Throwable t) {
            if (BookingWizardPresenter.this.view != null)
              BookingWizardPresenter.this.view.setLoading(false);
          }

          @Override
          protected void onSuccess(AddOnsResponse response) {
            if (BookingWizardPresenter.this.view != null) {
              BookingWizardPresenter.this.view.setLoading(false);
              if (response.getError() == null)
                BookingWizardPresenter.this.view.showGuestInvoices(response.getAddOns(), service, formName);
            }
          }
        });
  }

  @Override
  public void onDateActivityResult(int requestCode, int resultCode, Intent data, Calendar calendar, final Context context) {
    // Branches on requestCode alone; resultCode is only passed on to showItems. Codes 1039 and
    // 1040 refresh the services and slots, 1038 goes back and reloads slots, and 1043 applies a
    // chosen position and reloads slots. The other codes update view state without a new slot
    // request. The branches that read extras read them from data directly.
    if (requestCode != 1039 && requestCode != 1040) {
      if (requestCode != 1038) {
        if (requestCode != 1003) {
          if (requestCode != 1046) {
            if (requestCode != 1047) {
              if (requestCode != 1004) {
                if (requestCode != 1044) {
                  if (requestCode != 1043) {
                    if (requestCode == 1042) {
                      String bookingNotes = data.getStringExtra("booking_notes");
                      this.view.setHint(bookingNotes);
                    }
                  } else {
                    // A missing extra yields -1, which is passed on as the position.
                    int position = data.getIntExtra("selectedPosition", -1);
                    this.view.setPosition(position);
                    pickDate(context, calendar);
                  }
                } else {
                  String[] channels = data.getStringArrayExtra("virtual_appointment_links");
                  this.view.setChoices(channels);
                }
              } else {
                this.view.finishWithInvoice(data.getStringExtra("InvoiceId"));
              }
            } else {
              // Rebuilds the day-package list like the 1046 branch does, but without tracking an
              // event.
              this.view.resetList();
              this.view.showOptions(BookingBaseActivity.getDayPackages());
              this.view.updateDayPackageListVisibility();
            }
          } else {
            // When this extra is present, only the subtitle is set; otherwise the event is tracked
            // and the day-package list is rebuilt.
            String message = data.getStringExtra("show_day_package_not_performed_message");
            if (message != null) {
              this.view.setSubtitle(message);
            } else {
              Analytics.getInstance().trackEvent("appt-add-day-package");
              this.view.resetList();
              this.view.showOptions(BookingBaseActivity.getDayPackages());
              this.view.updateDayPackageListVisibility();
            }
          }
        } else {
          // Same pattern for services: a message sets the subtitle; otherwise the event is tracked
          // and the selected services are shown again.
          String message = data.getStringExtra("show_service_not_performed_message");
          if (message != null) {
            this.view.setSubtitle(message);
          } else {
            Analytics.getInstance().trackEvent("appt-add-anotherservice");
            this.view.hideKeyboard();
            this.view.showItems(BookingBaseActivity.getSelectedServices(), resultCode);
            this.view.clearSearch();
          }
        }
      } else {
        this.view.onBack();
        pickDate(context, calendar);
      }
    } else {
      this.view.hideKeyboard();
      this.view.showItems(BookingBaseActivity.getSelectedServices(), resultCode);
      pickDate(context, calendar);
    }
  }
}
