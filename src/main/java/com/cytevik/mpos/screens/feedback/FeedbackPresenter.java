/*
 * Sends and loads appointment-group feedback through ApiClient2 and reports to a BookingView.
 * fetchBookings strips blank answers from the request and posts it with the center id.
 * cancelBooking loads the feedback items for the given booking id and passes them to showBookings.
 * Each call shows progress first and hides it again in its callbacks.
 */
package com.cytevik.mpos.screens.feedback;

import android.content.Context;

import app.booking.BookingApi;
import app.booking.BookingView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.CommonUtils;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import java.util.Iterator;
import java.util.List;

import resources2.Localizer;
import feedback.FeedbackItem;
import com.cytevik.mpos.model.feedback.FeedbackPostRequest;

public class FeedbackPresenter implements BookingApi {

  private final BookingView view;

  FeedbackPresenter(BookingView bookingView) {
    this.view = bookingView;
  }

  @Override
  public void fetchBookings(final Context context, String accessToken, String centerId, FeedbackPostRequest request) {

    view.showProgress(true);

    // Drop items without a value before submitting
    Iterator<FeedbackItem> itemIterator = request.getFeedbackOptions().iterator();
    while (itemIterator.hasNext()) {
      FeedbackItem item = itemIterator.next();
      // An item is blank when its value is null, empty or whitespace only. For example "  " is
      // dropped, while " 3 " trims to "3" and is kept.
      if (item.getValue() == null || item.getValue().trim().isEmpty()) {
        itemIterator.remove();
      }
    }

    ApiClient2.getService().addAppointmentGroupFeedback(accessToken, centerId, request).enqueue(new BaseCallback<Boolean>(context) {

      @Override
      protected void onSuccess(Boolean result) {
        // onBookingsLoaded runs only when the server answers true. A false answer just hides
        // progress, with no error toast.
        if (result) {
          view.onBookingsLoaded();
        }
        view.showProgress(false);
      }

      @Override
      protected void onApiError(ApiError error) {
        view.showProgress(false);
        // API errors and network failures are handled the same way: progress is hidden and the
        // same localized failure toast is shown.
        CommonUtils.showErrorToast(context, Localizer.getInstance().getString(R.string.failed_to_submit_feedback));
      }

      @Override
      protected void onError(Throwable t) {
        view.showProgress(false);
        CommonUtils.showErrorToast(context, Localizer.getInstance().getString(R.string.failed_to_submit_feedback));
      }
    });
  }

  @Override
  public void cancelBooking(final Context context, String accessToken, String bookingId) {
    view.showProgress(true);

    // Loads the feedback items for bookingId. Unlike the submit call, failures here only hide
    // progress and show no toast.
    ApiClient2.getService().getAppointmentGroupFeedback(accessToken, bookingId).enqueue(new BaseCallback<List<FeedbackItem>>(context) {

      @Override
      protected void onSuccess(List<FeedbackItem> result) {
        view.showProgress(false);
        view.showBookings(result);
      }

      @Override
      protected void onApiError(ApiError error) {
        view.showProgress(false);
      }

      @Override
      protected void onError(Throwable t) {
        view.showProgress(false);
      }
    });
  }
}
