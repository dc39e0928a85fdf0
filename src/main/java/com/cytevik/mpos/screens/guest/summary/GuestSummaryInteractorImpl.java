/*
 * Runs the guest summary network requests asynchronously through Retrofit and turns each outcome
 * into one call on the supplied listener. Every method enqueues one call built from
 * RestClient.get(). A response with a body goes to the matching success method. A response without
 * a body, such as a non-2xx reply, goes to the failure method with the HTTP message, and a
 * transport failure goes there with the exception message. The three invoice requests send the
 * access token held by AppGlobals; the package and membership requests do not. Nothing is stored
 * between calls.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.guest.summary.GuestSummaryMembershipResponseModel;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestSummaryInteractorImpl implements GuestSummaryContract.Interactor {


    @Override
    public void getGuestPackages(String orgId, String guestId, String invoiceId, boolean active,
                                 int pageSize, int pageNo, final onFinishedListener listener) {
        // Returns at once; the listener runs later when the enqueued call completes, so callers
        // cannot expect the packages to be available on return.
        RestClient.get().getGuestPackages(orgId, guestId, invoiceId, active, pageSize, pageNo).
                enqueue(new Callback<List<GuestSummaryPackageResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<GuestSummaryPackageResponseModel>> call,
                                           Response<List<GuestSummaryPackageResponseModel>> response) {
                        // Retrofit leaves the body null for unsuccessful HTTP codes, so those are
                        // reported as failures carrying the HTTP status message.
                        if (response.body() != null) {
                            listener.onSuccessfulReturnGuestPackages(response.body());
                        } else {
                            listener.onFailureReturnGuestPackages(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GuestSummaryPackageResponseModel>> call,
                                          Throwable t) {
                        // Network errors, timeouts and response parsing errors arrive here; the
                        // exception message may be null and is passed on as it is.
                        listener.onFailureReturnGuestPackages(t.getMessage());
                    }
                });
    }

    @Override
    public void getGuestMemberships(String orgId, String guestId, String invoiceId, boolean active, int pageSize,
                                    int pageNo, final onFinishedListener listener) {
        // Takes the same paging arguments as the package request, but the server wraps the list in
        // GuestSummaryMembershipResponseModel.
        RestClient.get().getGuestMemberships(orgId, guestId, invoiceId, active, pageSize, pageNo).
                enqueue(new Callback<GuestSummaryMembershipResponseModel>() {
                    @Override
                    public void onResponse(Call<GuestSummaryMembershipResponseModel> call,
                                           Response<GuestSummaryMembershipResponseModel> response) {
                        if (response.body() != null) {
                            // Only the inner list is passed on; the wrapper object is dropped.
                            listener.onSuccessfulReturnMemberships(response.body().getGuestMemberships());
                        } else {
                            listener.onFailureReturnGuestMemberships(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GuestSummaryMembershipResponseModel> call,
                                          Throwable t) {
                        listener.onFailureReturnGuestMemberships(t.getMessage());
                    }
                });
    }

    @Override
    public void getInvoiceCheckout(String invoiceId, final onFinishedListener listener) {
        // Fetches the appointment group for the invoice, using the stored access token, and
        // delivers it as the checkout result.
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(AppGlobals.getInstance().getAccessToken(), invoiceId).
                enqueue(new Callback<AppointmentGroupResponseModel>() {
                    @Override
                    public void onResponse(Call<AppointmentGroupResponseModel> call,
                                           Response<AppointmentGroupResponseModel> response) {
                        if (response.body() != null) {
                            // Utilities.convertObj turns the appointment group response into a
                            // CheckoutResponseModel before it reaches the listener, so the
                            // presenter and the view only ever see the checkout type.
                            listener.onSuccessfulReturnCheckoutResponse(Utilities.convertObj(CheckoutResponseModel.class, response.body()));
                        } else {
                            // Failures go to the checkout-specific failure callback, not to
                            // onFailureGettingResponse.
                            listener.onFailureReturningCheckoutResponse(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AppointmentGroupResponseModel> call,
                                          Throwable t) {
                        listener.onFailureReturningCheckoutResponse(t.getMessage());
                    }
                });
    }

    @Override
    public void updateInvoice(UpdateInvoiceRequestModel model, final onFinishedListener listener) {
        // Sends the update request to the V2 update endpoint with the stored access token.
        RestClient.get().updateInvoiceV2(AppGlobals.getInstance().getAccessToken(), model)
                .enqueue(new Callback<UpdateInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<UpdateInvoiceResponse> call,
                                           Response<UpdateInvoiceResponse> response) {
                        if (response.body() != null) {
                            listener.onSuccessfulUpdatingInvoice(response.body());
                        } else {
                            // Update and add share onFailureGettingResponse, so the listener
                            // cannot tell from this callback alone which of the two failed.
                            listener.onFailureGettingResponse(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateInvoiceResponse> call,
                                          Throwable t) {
                        listener.onFailureGettingResponse(t.getMessage());
                    }
                });
    }

    @Override
    public void addInvoice(AddInvoiceRequestModel  requestModel, final onFinishedListener listener) {
        // Creates the invoice with the stored access token; on success the response body is handed
        // over unchanged.
        RestClient.get().addInvoice(AppGlobals.getInstance().getAccessToken(), requestModel).
                enqueue(new Callback<AddInvoiceResponseModel>() {
                    @Override
                    public void onResponse(Call<AddInvoiceResponseModel> call,
                                           Response<AddInvoiceResponseModel> response) {
                        if (response.body() != null) {
                            listener.onSuccessfulAddingInvoice(response.body());
                        } else {
                            listener.onFailureGettingResponse(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddInvoiceResponseModel> call,
                                          Throwable t) {
                        listener.onFailureGettingResponse(t.getMessage());
                    }
                });
    }
}
