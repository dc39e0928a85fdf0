/*
 * Declares the app's HTTP calls as a Retrofit service interface, so Retrofit generates the
 * implementation and each method only describes a request: verb, relative path, and where each
 * argument goes (header, path segment, query, form field, multipart part or body). Calling a
 * method sends nothing yet; it returns a Call that the caller must run with execute() or
 * enqueue(), and each Call runs at most once unless cloned. Most methods take the Authorization
 * header value as an argument, so the caller supplies the token on every request. A few take a
 * full URL through @Url and carry their identity as query or form fields instead. Several
 * endpoints are declared more than once with different response or request types, because Retrofit
 * decodes a body into whichever class the called method returns.
 */
package com.cytevik.mpos.network;

import analytics.AnalyticsEvent;
import com.cytevik.mpos.fitnessmodule.data.model.CheckInResponse;
import com.cytevik.mpos.fitnessmodule.data.model.FitnessModuleSecurityRoles;
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse;
import com.cytevik.mpos.fitnessmodule.data.model.RegisterConfirmResponse;
import com.cytevik.mpos.fitnessmodule.data.model.RequestResponse;
import com.cytevik.mpos.fitnessmodule.data.model.RosterSearchResponse;
import com.cytevik.mpos.fitnessmodule.data.model.StudentListResponse;
import com.cytevik.mpos.fitnessmodule.data.model.requestobject.RegisterGuestRequestBody;
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse;
import com.cytevik.mpos.model.AcceptAuthorizationRequest;
import com.cytevik.mpos.model.AcceptAuthorizationResponse;
import com.cytevik.mpos.model.AddAddOnRequest;
import com.cytevik.mpos.model.AddAddOnResponse;
import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.AddCustomPaymentRequest;
import com.cytevik.mpos.model.AddCustomPaymentResponse;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.AddPaymentRequestModel;
import com.cytevik.mpos.model.AddPaymentSavedCardRequest;
import com.cytevik.mpos.model.AdjustPriceRequest;
import com.cytevik.mpos.model.AdjustPriceResponse;
import com.cytevik.mpos.model.AppSettingsResponse;
import com.cytevik.mpos.model.ApplyCouponRequestModel;
import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.ApplyGiftCardResponse;
import com.cytevik.mpos.model.ApplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.ApplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.ApplyMembershipRequest;
import com.cytevik.mpos.model.ApplyMembershipResponse;
import com.cytevik.mpos.model.ApplyPackageRequest;
import com.cytevik.mpos.model.ApplyPackageResponse;
import com.cytevik.mpos.model.AppointmentBookEventResponse;
import com.cytevik.mpos.model.AppointmentBookSettings;
import com.cytevik.mpos.model.AppointmentCancelRequestModel;
import com.cytevik.mpos.model.AppointmentGroupDetailResponseModel;
import com.cytevik.mpos.model.AppointmentNoShowRequestModel;
import com.cytevik.mpos.model.AppointmentSettingsResponseModel;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.AppointmentsListModel;
import com.cytevik.mpos.model.ApptStatusReqModel;
import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.AutoPayProcessRequest;
import com.cytevik.mpos.model.AvailabilityResponseModel;
import com.cytevik.mpos.model.CancelAppointmentResponse;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.CenterCurrentDateModel;
import com.cytevik.mpos.model.CenterDetails;
import com.cytevik.mpos.model.CenterHolidayResponse;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.CheckGuestMandatoryRequest;
import com.cytevik.mpos.model.CheckGuestMandatoryResponse;
import com.cytevik.mpos.model.CheckInEmployeeResponseModel;
import com.cytevik.mpos.model.CheckOutEmployeeResponseModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.ClientApiRenewTokenRequest;
import com.cytevik.mpos.model.ClientApiRenewTokenResponse;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.CreateGuestRequestModel;
import com.cytevik.mpos.model.CreateGuestResponseModel;
import com.cytevik.mpos.model.CreatePayworksAccountRequest;
import com.cytevik.mpos.model.CreatePayworksAccountResponse;
import com.cytevik.mpos.model.CreateServiceRequestModel;
import com.cytevik.mpos.model.CreateServiceResponseModel;
import com.cytevik.mpos.model.CreateStripeAccountRequest;
import com.cytevik.mpos.model.CreditCardsOnFileResponse;
import com.cytevik.mpos.model.Culture;
import com.cytevik.mpos.model.CustomDataResponse;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.DeleteNotesResponse;
import com.cytevik.mpos.model.EditScheduleRequest;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.model.EmployeeAppointmentSalesResponse;
import com.cytevik.mpos.model.EmployeeAttendanceModel;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.EmployeeCheckinOutRequest;
import com.cytevik.mpos.model.EmployeeGuestSalesResponse;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.EmployeePerformanceResponse;
import com.cytevik.mpos.model.EmployeeTipsRequest;
import com.cytevik.mpos.model.EmployeeTipsResponse;
import com.cytevik.mpos.model.ExtraEarningsModel;
import com.cytevik.mpos.model.GeneralSettingsResponse;
import com.cytevik.mpos.model.GeneralSettingsViewModel;
import com.cytevik.mpos.model.GetAddOnsResponse;
import com.cytevik.mpos.model.GetCenterSettingsResponseModel;
import com.cytevik.mpos.model.GetCentersResponseModel;
import com.cytevik.mpos.model.GetCommunicationsResponseModel;
import com.cytevik.mpos.model.GetCustomDataHistoryResponseModel;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.GetEmployeeRolesResponse;
import com.cytevik.mpos.model.GetEquipmentResponseModel;
import com.cytevik.mpos.model.GetGiftTypesResponseModel;
import com.cytevik.mpos.model.GetGuestCustomDataResponseModel;
import com.cytevik.mpos.model.GetGuestDetailsResponseModel;
import com.cytevik.mpos.model.GetGuestReferralsResponseModel;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;
import com.cytevik.mpos.model.GetJobDesignationsResponse;
import com.cytevik.mpos.model.GetJobsResponse;
import com.cytevik.mpos.model.GetLoyaltyPointsResponse;
import com.cytevik.mpos.model.GetMembershipsResponseModel;
import com.cytevik.mpos.model.GetNotesResponse;
import com.cytevik.mpos.model.GetNotificationsResponseModel;
import com.cytevik.mpos.model.GetReportResponseModel;
import com.cytevik.mpos.model.GetRoomsResponseModel;
import com.cytevik.mpos.model.GetSavedCardsResponse;
import com.cytevik.mpos.model.GetServiceCustomDataResponseModel;
import com.cytevik.mpos.model.GetServiceDetailsResponseModel;
import com.cytevik.mpos.model.GetServicePricesResponseModel;
import com.cytevik.mpos.model.GetTaxGroupsResponseModel;
import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.GuestMembershipsResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.GuestSettingsResponse;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.IntializeAuthorizationRequest;
import com.cytevik.mpos.model.IntializeAuthorizationResponse;
import com.cytevik.mpos.model.InvoiceByGroupIdRequestModel;
import com.cytevik.mpos.model.InvoiceItemDeleteRequest;
import com.cytevik.mpos.model.InvoiceItemDeleteResponse;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.InvoiceRoundResponse;
import com.cytevik.mpos.model.InvoiceSearchResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.LeaveTypeResponse;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.model.LpTierModel;
import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.model.NationalityResponceModel;
import com.cytevik.mpos.model.NoShowAppointmentResponse;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.OrgDetailsResponse;
import com.cytevik.mpos.model.PayworksReaderRequest;
import com.cytevik.mpos.model.PayworksReaderResponse;
import com.cytevik.mpos.model.ProcessBasicPricingResponse;
import com.cytevik.mpos.model.ProductCategoriesResponseModel;
import com.cytevik.mpos.model.PushNotificationDeRegistrationResponse;
import com.cytevik.mpos.model.PushNotificationRegistrationRequest;
import com.cytevik.mpos.model.PushNotificationRegistrationResponse;
import com.cytevik.mpos.model.ReOpenInvoiceRequestModel;
import com.cytevik.mpos.model.ReOpenInvoiceResponseModel;
import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.ReferralSourceGuestModel;
import com.cytevik.mpos.model.RefundRequestModel;
import com.cytevik.mpos.model.RefundResponseModel;
import com.cytevik.mpos.model.RelatedTransactionsResponse;
import com.cytevik.mpos.model.RemoveAddOnResponse;
import com.cytevik.mpos.model.RemovePaymentCreditCardRequest;
import com.cytevik.mpos.model.RemovePaymentRequest;
import com.cytevik.mpos.model.RemovePaymentResponse;
import com.cytevik.mpos.model.RemoveSignatureResponse;
import com.cytevik.mpos.model.SaveAdURLModel;
import com.cytevik.mpos.model.SaveAdURLResponseModel;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.model.SaveGuestCustomDataRequestModel;
import com.cytevik.mpos.model.SaveServiceCustomDataRequestModel;
import com.cytevik.mpos.model.SearchGuestsResponseModel;
import com.cytevik.mpos.model.SendReceiptEmailRequestModel;
import com.cytevik.mpos.model.SendReceiptEmailResponseModel;
import com.cytevik.mpos.model.ServiceFeedbackRequest;
import com.cytevik.mpos.model.ServiceFeedbackResponse;
import com.cytevik.mpos.model.ServicesResponseModel;
import com.cytevik.mpos.model.SetNotesRequestNew;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.SetProgressResponseModel;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.StripeSettingsResponse;
import com.cytevik.mpos.model.TherapistListModel;
import com.cytevik.mpos.model.UnapplyGiftCardRequest;
import com.cytevik.mpos.model.UnapplyGiftCardResponse;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.UnapplyMembershipResponse;
import com.cytevik.mpos.model.UnapplyPackageResponse;
import com.cytevik.mpos.model.UpdatedHideAlertsResponse;
import com.cytevik.mpos.model.UploadProfilePictureResponse;
import com.cytevik.mpos.model.CytevikMobileSettings;
import com.cytevik.mpos.model.appointment.AppointmentConflictResponse;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.EmployeeScheduleResponse;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupRequest;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupResponse;
import com.cytevik.mpos.model.audit.CurrentStock;
import com.cytevik.mpos.model.audit.SaveAuditResponse;
import com.cytevik.mpos.model.audit.SaveConsumableAudit;
import com.cytevik.mpos.model.audit.SaveRetailAudit;
import com.cytevik.mpos.model.audit.SubmitAuditResponse;
import com.cytevik.mpos.model.connect.GetCenterEmployeesResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.connect.SendNotificationRequest;
import com.cytevik.mpos.model.connect.SendNotificationResponse;
import com.cytevik.mpos.model.connect.UpdateNotificationStatusResponse;
import com.cytevik.mpos.model.declaredtips.DeclareTipReq;
import com.cytevik.mpos.model.declaredtips.DeclaredTipsRes;
import com.cytevik.mpos.model.feedback.FeedbackPostRequest;
import com.cytevik.mpos.model.feedback.FeedbackResponseModelNew;
import com.cytevik.mpos.model.forms.CustomFormExpiry;
import com.cytevik.mpos.model.forms.FormImageResponse;
import com.cytevik.mpos.model.forms.UnifiedFormRequestModel;
import com.cytevik.mpos.model.forms.UnifiedFormResponse;
import com.cytevik.mpos.model.geofence.SetupGeofenceRequest;
import com.cytevik.mpos.model.geofence.SetupGeofenceResponse;
import com.cytevik.mpos.model.guest.GuestInfo;
import com.cytevik.mpos.model.guest.summary.GuestSummaryMembershipResponseModel;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.guest.summary.details.GSDUpdateResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipDetailsResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageDetailsResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageUpdateRequest;
import com.cytevik.mpos.model.invoice.ApplyDiscountResponse;
import com.cytevik.mpos.model.invoice.UnapplyCampaignRequest;
import com.cytevik.mpos.model.invoice.UnapplyCampaignResponse;
import com.cytevik.mpos.model.invoice.UpdateSSGRequest;
import com.cytevik.mpos.model.invoice.UpdateSSGResponse;
import com.cytevik.mpos.model.loyalty_points.AddGuestTierRequestBody;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.ExtendExpiryRequestBody;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.LoyaltyPointTierDetailsResponse;
import com.cytevik.mpos.model.loyalty_points.PointsInfoResponse;
import com.cytevik.mpos.model.loyalty_points.SpentAmount;
import app.loyalty.DataResponse;
import app.payment.model.SignatureRequest;
import com.cytevik.mpos.model.membership.AddSignatureResponse;
import com.cytevik.mpos.model.membership.CardReadersResponse;
import com.cytevik.mpos.model.membership.GetUserPaymentAccountsResponse;
import com.cytevik.mpos.model.membership.SavePaymentRequest;
import com.cytevik.mpos.model.membership.SavePaymentResponse;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.AvailableTimeRequestModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;
import com.cytevik.mpos.model.modelnew.IsGiftCardAvailableResponse;
import com.cytevik.mpos.model.modelnew.ProductsResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;
import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import com.cytevik.mpos.model.reports.GetEmployeeCommissionResponse;
import com.cytevik.mpos.model.reports.GetPayPeriodsResponse;
import com.cytevik.mpos.model.reports.ItemSalesResponseModel;
import com.cytevik.mpos.model.reports.SalesDrillDownModel;
import com.cytevik.mpos.model.reports.TipsSsgResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.BasicPricingResponse;
import com.cytevik.mpos.model.v2invoices.CancelChecksResponse;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.DayPackageResponse;
import com.cytevik.mpos.model.v2invoices.GuestNotesResponse;
import com.cytevik.mpos.model.v2invoices.NotesList;
import com.cytevik.mpos.model.v2invoices.ReferralSource;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayRequestModel;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayResponseModel;
import com.cytevik.mpos.model.v2invoices.SetTandCAcceptanceStatusResponse;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.screens.blockout.BlockOutTime;
import com.cytevik.mpos.screens.blockout.BlockOutTimeDeleteResponse;
import com.cytevik.mpos.screens.blockout.BlockOutTimeRequest;
import com.cytevik.mpos.screens.blockout.BlockOutTimeResponse;
import com.cytevik.mpos.screens.blockout.BlockOutTimeTypesResponse;
import com.cytevik.mpos.screens.bookingwizard.model.AvailableTime;
import com.cytevik.mpos.screens.bookingwizard.model.BookingRequestModel;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmReservation;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmReservationReqModel;
import com.cytevik.mpos.screens.bookingwizard.model.GuestSearch;
import com.cytevik.mpos.screens.bookingwizard.model.NotesResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ReserveSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SearchRoom;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistSearch;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistSearchForSegments;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateAppointmentNotes;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateInvResponse;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateInvoiceReqModel;
import com.cytevik.mpos.screens.consumables.ApiResponse;
import com.cytevik.mpos.screens.consumables.AppointmentProductsResponse;
import com.cytevik.mpos.screens.consumables.SaveAppointmentProductsRequest;
import com.cytevik.mpos.screens.consumables.ServiceProductsResponse;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadResponse;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadTarget;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderRequest;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderResponse;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksRequest;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MposAPIs {
    //get centers
    @GET("api/Centers")
    Call<com.cytevik.mpos.model.CentersResponse> getCenters(@Header("Authorization") String authorization);

    //get employee list
    @GET("api/Employees/Therapists")
    Call<com.cytevik.mpos.model.modelnew.TherapistSearch> getTherapist(@Header("Authorization") String authorization,
                                                                       @Query("CenterId") String centerId,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size,
                                                                       @Query("UserId") String UserId);


    //user login
    @FormUrlEncoded
    @POST("{environment}/Token")
    Call<LoginResponse> userLogin(@Path("environment") String environment,
                                  @Field("grant_type") String grantType,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("clientId") String clientId,
                                  @Field("appId") String appId,
                                  @Field("appSecret") String appSecret,
                                  @Field("getapiurl") int getapiurl,
                                  @Field("ignore_bad_request") boolean ignoreBadRequest,
                                  @Field("includesignalr") boolean includeSignalR,
                                  @Field("request_id") String requestId);

    //refresh token
    @FormUrlEncoded
    @POST("Token")
    Call<LoginResponse> userRefreshToken(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            @Field("clientId") String clientId,
            @Field("appId") String appId,
            @Field("appSecret") String appSecret,
            @Query("includerignalr") boolean includerignalr);

    //refresh token center wise
    @GET("api/Client/RefreshToken")
    Call<LoginResponse> getRefereshTokenCenterWise(@Header("Authorization") String authorization,
                                                   @Query("centerId") String centerId);

    //list of services from categories
    @GET("api/Services")
    Call<ServicesResponseModel> getListOfServices(@Header("Authorization") String authorization,
                                                  @Query("centerId") String centerId,
                                                  @Query("categoryId") String categoryId,
                                                  @Query("UserId") String UserId,
                                                  @Query("AppointmentDate") String AppointmentDate);

    /**
     * Hits the same path with the same query set as getListOfServices, but decodes the reply into
     * the modelnew ServicesResponseModel. Which model a caller gets depends only on which of the
     * two methods it calls. Any null String argument drops that query parameter.
     */
    @GET("api/Services")
    Call<com.cytevik.mpos.model.modelnew.ServicesResponseModel> getListOfServicesNew(@Header("Authorization") String authorization,
                                                                                    @Query("centerId") String centerId,
                                                                                    @Query("categoryId") String categoryId,
                                                                                    @Query("UserId") String UserId,
                                                                                    @Query("AppointmentDate") String AppointmentDate);

    //list of services on search
    @GET("api/Services/Search")
    Call<ServicesResponseModel> getListOfServicesOnSearch(@Header("Authorization") String authorization,
                                                          @Query("centerId") String centerId,
                                                          @Query("searchValue") String searchValue,
                                                          @Query("UserId") String UserId,
                                                          @Query("AppointmentDate") String AppointmentDate);

    /**
     * Twin of getListOfServicesOnSearch for the same search path, decoding into the modelnew
     * ServicesResponseModel. Keep the two query lists in step if the search contract changes.
     */
    @GET("api/Services/Search")
    Call<com.cytevik.mpos.model.modelnew.ServicesResponseModel> getListOfServicesOnSearchUNew(@Header("Authorization") String authorization,
                                                                                              @Query("centerId") String centerId,
                                                                                              @Query("searchValue") String searchValue,
                                                                                              @Query("UserId") String UserId,
                                                                                              @Query("AppointmentDate") String AppointmentDate);

    //list of categories from center id
    @GET("api/Services/Categories")
    Call<CategoriesResponseModel> getListOfCategories(@Header("Authorization") String authorization,
                                                      @Query("centerId") String centerId);


    /**
     * Overload of getListOfCategories that adds parentCategoryId. A null parentCategoryId is
     * omitted, which makes the request identical to the two-argument version.
     */
    @GET("api/Services/Categories")
    Call<CategoriesResponseModel> getListOfCategories(@Header("Authorization") String authorization,
                                                      @Query("centerId") String centerId,
                                                      @Query("parentCategoryId") String parentCategoryId);

    //get add-ons of service
    @GET("api/Services/{ServiceId}/AddOns")
    Call<GetAddOnsResponse> getAddOnsOfService(@Header("Authorization") String authorization,
                                               @Path("ServiceId") String serviceId,
                                               @Query("centerId") String centerId,
                                               @Query("TherapistId") String therapistId,
                                               @Query("UserId") String userId,
                                               @Query("AppointmentDate") String appointmentDate);

    //get available times
    @POST("api/Appointments/AvailableTimes")
    Call<AvailabilityResponseModel> getAvailableTimes(@Header("Authorization") String authorization,
                                                      @Body AvailableTimeRequestModel availableOnTimeRequestModel);
    /**
     * Declared exactly like getAvailableTimes, with the same path, body type and response type.
     * The two names build identical requests, so a change to one probably has to be mirrored in
     * the other.
     */
    @POST("api/Appointments/AvailableTimes")
    Call<AvailabilityResponseModel> getAvailableTimesForAService(@Header("Authorization") String authorization,
                                                      @Body AvailableTimeRequestModel availableOnTimeRequestModel);

    //get available room on selected service and time
    @GET("api/Services/{ServiceId}/Rooms")
    Call<GetRoomsResponseModel> getRooms(@Header("Authorization") String authorization,
                                         @Path("ServiceId") String serviceId,
                                         @Query("centerId") String centerId,
                                         @Query("startTime") String startTime,
                                         @Query("appointmentId") String appointmentId);

    //get list of therapists on search
    @GET("api/Employees/Therapists")
    Call<TherapistSearch> getSearchTherapist(@Header("Authorization") String authorization,
                                             @Query("GetOnlyCheckedInEmployees") boolean GetOnlyCheckedInEmployees,
                                             @Query("GetOnlyScheduledEmployees") boolean GetOnlyScheduledEmployees,
                                             @Query("SearchValue") String SearchValue,
                                             @Query("CenterId") String CenterId,
                                             @Query("ServiceId") String ServiceId,
                                             @Query("ServiceIds") String ServiceIds,
                                             @Query("StartTime") String StartTime,
                                             @Query("EndTime") String EndTime,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("UserId") String UserId,
                                             @Query("BookingSource") int bookingSource);


    /**
     * Search therapists for segment wizard
     */

    @GET("/v1/services/{service_id}/segments/{segment_id}/therapists")
    Call<TherapistSearchForSegments> getSearchForSegmentTherapists(@Header("Authorization") String authorization,
            @Path("service_id") String serviceId,
            @Path("segment_id") String segmentId,
            @Query("center_id") String centerId,
            @Query("start_time") String startTime,
            @Query("end_time") String endTime,
            @Query("search_value") String searchValue,
            @Query("booking_source") int bookingSource,
            @Query("get_only_checked_in_employees") boolean get_only_checked_in_employees,
            @Query("get_only_scheduled_employees") boolean get_only_scheduled_employees,
            @Query("get_idle_times") boolean get_idle_times);


    //get list of therapists on selected service and time
    @GET("api/Employees/Therapists")
    Call<TherapistListModel> getTherapists(@Header("Authorization") String authorization,
                                           @Query("appointmentId") String appointmentId,
                                           @Query("centerId") String centerId,
                                           @Query("serviceId") String serviceId,
                                           @Query("startTime") String startTime,
                                           @Query("endTime") String endTime,
                                           @Query("UserId") String UserId);

    //get equipment on service
    @GET("api/Services/{ServiceId}/Equipments")
    Call<GetEquipmentResponseModel> getEquipment(@Header("Authorization") String authorization,
                                                 @Path("ServiceId") String serviceId,
                                                 @Query("centerId") String centerId,
                                                 @Query("appointmentId") String appointmentId,
                                                 @Query("roomId") String roomId);


    //confirm reservation
    @POST("api/appointments/confirmreservation")
    Call<ConfirmReservation> confirmReservation(@Header("Authorization") String authorization,
                                                @Body ConfirmReservationReqModel updateInvoiceReqModel);

    //Checkout
    @POST("api/Invoices/Checkout")
    Call<CheckoutResponseModel> getInvoiceDetails(@Header("Authorization") String authorization,
                                                  @Body InvoiceRequestModel invoiceRequestModel);

    /**
     * Posts to the versioned v3.0 path, not to api/Appointments/AvailableTimes. It takes the same
     * BookingRequestModel that reserveSlot sends, so one booking model drives both the time lookup
     * and the slot reservation.
     */
    @POST("api/v3.0/appointments/availabletimes")
    Call<AvailableTime> findAvailableTimes(@Header("Authorization") String authorization,
                                           @Body BookingRequestModel model);

    /**
     * page and size are primitive ints and are always sent, for example page=1&size=20.
     * fetchRosterList reaches the same search with boxed Integers, which can be left out, and with
     * a leading-slash path.
     */
    @GET("api/guests/search")
    Call<GuestSearch> getSearchGuest(@Header("Authorization") String authorization,
                                     @Query("SearchValue") String SearchValue,
                                     @Query("CenterId") String CenterId,
                                     @Query("page") int page,
                                     @Query("size") int size);

    /**
     * Sends the BookingRequestModel that findAvailableTimes uses, to the v2.0 reserveslots path.
     * The reply is decoded into ReserveSlot.
     */
    @POST("api/v2.0/appointments/reserveslots")
    Call<ReserveSlot> reserveSlot(@Header("Authorization") String authorization,
                                  @Body BookingRequestModel reserveSlotModel);

    /**
     * IncludeDayPackages, page and size are primitives and are always present in the query string.
     * TherapistId, UserId and AppointmentDate drop out when null, so a caller can narrow or widen
     * the search without a separate method.
     */
    @GET("api/services/search")
    Call<ServiceSearch> getSearchService(@Header("Authorization") String authorization,
                                         @Query("SearchValue") String SearchValue,
                                         @Query("CenterId") String CenterId,
                                         @Query("TherapistId") String TherapistId,
                                         @Query("IncludeDayPackages") boolean IncludeDayPackages,
                                         @Query("page") int page,
                                         @Query("size") int size,
                                         @Query("UserId") String UserId,
                                         @Query("AppointmentDate") String AppointmentDate);

    /**
     * RequestedRoomParallelGroupFK is a boxed Integer, so passing null omits it; any other value
     * is sent as its decimal string. ServiceIds is a single String, so a caller that has several
     * ids must join them itself before the call.
     */
    @GET("api/services/{ServiceId}/Rooms")
    Call<SearchRoom> getSearchRoom(@Header("Authorization") String authorization,
                                   @Path("ServiceId") String ServiceId,
                                   @Query("CenterId") String CenterId,
                                   @Query("TherapistId") String TherapistId,
                                   @Query("StartTime") String StartTime,
                                   @Query("ServiceIds") String ServiceIds,
                                   @Query("RequestedRoomParallelGroupFK") Integer RequestedRoomParallelGroupFK);

    //get discounts
    @GET("api/Discounts")
    Call<GetDiscountsResponseModel> getDiscounts(@Header("Authorization") String authorization,
                                                 @Query("centerId") String centerId,
                                                 @Query("guestId") String guestId,
                                                 @Query("appointmentDate") String appointmentDate,
                                                 @Query("invoiceId") String invoiceId);

    /**
     * Same endpoint as applyDiscountNew below. This variant decodes the reply as a CheckoutModel,
     * the type that checkout and the payment calls also return.
     */
    @POST("api/Invoices/ApplyDiscount")
    Call<CheckoutModel> applyDiscount(@Header("Authorization") String authorization,
                                      @Body ApplyDiscountRequestModel invoiceRequestModel);

    /**
     * Same request as applyDiscount, but the reply is decoded into the invoice package's
     * ApplyDiscountResponse instead of CheckoutModel.
     */
    @POST("api/Invoices/ApplyDiscount")
    Call<ApplyDiscountResponse> applyDiscountNew(@Header("Authorization") String authorization,
                                      @Body ApplyDiscountRequestModel invoiceRequestModel);

    /**
     * Creates an invoice from an AddInvoiceRequestModel. The body must be non-null or Retrofit
     * throws before sending.
     */
    @POST("api/Invoices/Add")
    Call<AddInvoiceResponseModel> addInvoice(@Header("Authorization") String authorization,
                                             @Body AddInvoiceRequestModel invoiceRequestModel);

    /**
     * Despite the name, this posts to AddNotes and decodes the reply into NotesResponse.
     */
    @POST("api/Appointments/AddNotes")
    Call<NotesResponse> updateNotes(@Header("Authorization") String authorization,
                                    @Body UpdateAppointmentNotes model);

    //update invoice
    @POST("api/v2.0/Invoices/Update")
    Call<UpdateInvoiceResponse> updateInvoiceV2(@Header("Authorization") String authorization,
                                                @Body UpdateInvoiceRequestModel updateInvoiceReqModel);

    /**
     * Overload of updateInvoiceV2 on the same v2.0 path, told apart only by the body's static
     * type. A call such as updateInvoiceV2(auth, null) does not compile because it matches both
     * overloads.
     */
    @POST("api/v2.0/Invoices/Update")
    Call<UpdateInvResponse> updateInvoiceV2(@Header("Authorization") String authorization,
                                            @Body UpdateInvoiceReqModel updateInvoiceReqModel);

    @Multipart
    @POST("api/Employees/{EmployeeId}/ProfilePicture")
    Call<UploadProfilePictureResponse> uploadEmployeeImage(@Header("Authorization") String authorization,
                                                           @Path("EmployeeId") String employeeId,
                                                           @Part MultipartBody.Part profileRequest);


    /**
     * Creates a service by posting to api/Services/Admin. updateService posts the same
     * CreateServiceRequestModel to Admin/{ServiceId} and decodes the same response type, so a
     * single builder can serve both.
     */
    @POST("api/Services/Admin")
    Call<CreateServiceResponseModel> createService(@Header("Authorization") String authorization,
                                                   @Body CreateServiceRequestModel createServiceReqModel);

    //get service prices
    @GET("api/Services/{ServiceId}/Prices")
    Call<GetServicePricesResponseModel> getServicePrice(@Header("Authorization") String authorization,
                                                        @Path("ServiceId") String serviceId);

    //get tax groups
    @GET("api/Centers/{CenterId}/TaxGroups")
    Call<com.cytevik.mpos.model.TaxGroupsResponse> getTaxGroups(@Header("Authorization") String authorization,
                                                 @Path("CenterId") String centerId);

    //get products categories
    @GET("api/Products/Categories")
    Call<ProductCategoriesResponseModel> getListOfProductCategories(@Header("Authorization") String authorization,
                                                                    @Query("CenterId") String centerId);

    //get products list
    @GET("api/Products")
    Call<com.cytevik.mpos.model.ProductsResponseModel> getListOfProducts(@Header("Authorization") String authorization,
                                                                        @Query("centerId") String centerId,
                                                                        @Query("categoryId") String categoryId);

    //get products list
    @GET("api/Products")
    Call<ServicesResponseModel> getListOfProducts(@Header("Authorization") String authorization,
                                                  @Query("centerId") String centerId,
                                                  @Query("categoryId") String categoryId,
                                                  @Query("pageNum") String pageNum,
                                                  @Query("pageSize") String pageSize);

    //get products list
    @GET("api/Products")
    Call<ProductsResponseModel> getListOfProductsNew(@Header("Authorization") String authorization,
                                                     @Query("centerId") String centerId,
                                                     @Query("categoryId") String categoryId);

    //get products on search
    @GET("api/Products/Search")
    Call<com.cytevik.mpos.model.ProductsResponseModel> getListOfProductsOnSearch(@Header("Authorization") String authorization,
                                                                                @Query("centerId") String centerId,
                                                                                @Query("searchValue") String searchValue,
                                                                                @Query("barCode") String barCode);

    //get products on search
    @GET("api/Products/Search")
    Call<ProductsResponseModel> getListOfProductsOnSearchNew(@Header("Authorization") String authorization,
                                                             @Query("centerId") String centerId,
                                                             @Query("searchValue") String searchValue,
                                                             @Query("barCode") String barCode);

    //update service
    @POST("api/Services/Admin/{ServiceId}")
    Call<CreateServiceResponseModel> updateService(@Header("Authorization") String authorization,
                                                   @Path("ServiceId") String serviceId,
                                                   @Body CreateServiceRequestModel createServiceReqModel);

    //get service details
    @GET("api/Services/Admin/{ServiceId}")
    Call<GetServiceDetailsResponseModel> getServiceDetails(@Header("Authorization") String authorization,
                                                           @Path("ServiceId") String serviceId);

    /**
     * Reads GeneralSettings for one center into SettingsResponse. The center id goes only in the
     * path here, while getCenterSettings below sends it twice.
     */
    @GET("api/Centers/{CenterId}/GeneralSettings")
    Call<com.cytevik.mpos.model.SettingsResponse> getCenterGeneralSettings(@Header("Authorization") String authorization,
                                                           @Path("CenterId") String centerId);

    //get center settings
    @GET("api/Centers/{CenterId}/Settings")
    Call<GetCenterSettingsResponseModel> getCenterSettings(@Header("Authorization") String authorization,
                                                           @Path("CenterId") String pathCenterId,
                                                           @Query("centerId") String centerId);


    //save the card on file
    @POST("api/Invoices/SaveCardOnFile")
    Call<SaveCardResponseModel> saveCardOnFile(@Header("Authorization") String authorization,
                                               @Body SaveCardRequestModel savePaymentOnFileReqModel);

    /**
     * Posts the card initiation request and decodes InitiatePaymentCreditCardResponseModel. It has
     * no invoice path segment, so any invoice reference must be inside the request body.
     */
    @POST("api/Invoices/InitiatePaymentCreditCard")
    Call<InitiatePaymentCreditCardResponseModel> initiatePaymentCreditCard(@Header("Authorization") String authorization,
                                                                           @Body InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel);

    //get invoice settings
    @GET("api/Centers/{CenterId}/InvoiceSettings")
    Call<InvoiceSettingsResponse> getCenterInvoiceSettings(@Header("Authorization") String authorization,
                                                           @Path("CenterId") String centerId);


    //Checkout
    @POST("api/Invoices/Checkout")
    Call<CheckoutModel> checkout(@Header("Authorization") String authorization,
                                 @Body InvoiceRequestModel invoiceRequestModel);

    //apply gift card
    @POST("api/Invoices/ApplyGiftCard")
    Call<ApplyGiftCardResponse> applyGiftCard(@Header("Authorization") String authorization,
                                              @Body PaymentRequest4 giftCardRequest);

    //apply loyalty points
    @POST("api/Invoices/ApplyLoyaltyPoints")
    Call<ApplyLoyaltyPointsResponse> applyLoyaltyPoints(@Header("Authorization") String authorization,
                                                        @Body ApplyLoyaltyPointsRequest applyLoyaltyPointsRequest);

    //unapply loyalty points
    @POST("api/Invoices/UnapplyLoyaltyPoints")
    Call<UnapplyLoyaltyPointsResponse> unapplyLoyaltyPoints(@Header("Authorization") String authorization,
                                                            @Body UnapplyLoyaltyPointsRequest unapplyLoyaltyPointsRequest);

    //Add payment
    @POST("api/Invoices/AddPayment")
    Call<CheckoutModel> addPayment(@Header("Authorization") String authorization,
                                   @Body AddPaymentRequestModel addPaymentRequestModel);

    //Add saved credit card as payment
    @POST("api/Invoices/AddPaymentSavedCard")
    Call<CheckoutModel> addPaymentSavedCard(@Header("Authorization") String authorization,
                                            @Body AddPaymentSavedCardRequest addPaymentSavedCardRequest);

    //Add credit card as payment
    @POST("api/Invoices/AddPaymentCreditCard")
    Call<CheckoutModel> addPaymentCreditCard(@Header("Authorization") String authorization,
                                             @Body AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel);

    //Add cash payment
    @POST("api/Invoices/{InvoiceId}/AddCashPayment")
    Call<CheckoutModel> addCashPayment(@Header("Authorization") String authorization,
                                       @Path("InvoiceId") String invoiceId,
                                       @Body AddCashPaymentRequestModel addCashPaymentRequestModel);

    //Add custom payment
    @POST("api/Invoices/{InvoiceId}/AddCustomPayment")
    Call<AddCustomPaymentResponse> addCustomPayment(@Header("Authorization") String authorization,
                                                    @Path("InvoiceId") String invoiceId,
                                                    @Body AddCustomPaymentRequest addCustomPaymentRequest);

    //Add apply coupon
    @POST("api/Invoices/ApplyCoupon")
    Call<CheckoutModel> applyCoupon(@Header("Authorization") String authorization,
                                    @Body ApplyCouponRequestModel applyCouponRequestModel);

    //save feedback
    @POST("api/Appointments/AddFeedback")
    Call<ServiceFeedbackResponse> addFeedback(@Header("Authorization") String authorization,
                                              @Body ServiceFeedbackRequest serviceFeedbackRequest);

    /**
     * packageId goes into the path and centerId into the query; a null centerId is omitted from
     * the URL.
     */
    @GET("api/Packages/{packageId}")
    Call<DayPackageResponse> getDayPackage(@Header("Authorization") String authorization,
                                           @Path("packageId") String packageId,
                                           @Query("centerId") String centerId);

    //remove payment
    @POST("api/Invoices/RemovePayment")
    Call<RemovePaymentResponse> removePayment(@Header("Authorization") String authorization,
                                              @Body RemovePaymentRequest removePaymentRequest);

    //remove payment
    @POST("api/Invoices/RemovePaymentCreditCard")
    Call<RemovePaymentResponse> removePaymentCreditCard(@Header("Authorization") String authorization,
                                                        @Body RemovePaymentCreditCardRequest removePaymentCreditCardRequest);


    /**
     * Applies a membership to an invoice. unapplyMembership sends the same ApplyMembershipRequest
     * type, so one request object can drive both directions.
     */
    @POST("api/Invoices/ApplyMembership")
    Call<ApplyMembershipResponse> applyMembership(@Header("Authorization") String authorization,
                                                  @Body ApplyMembershipRequest applyMembershipRequest);

    /**
     * Reverses applyMembership with the same body type, on the UnapplyMembership path.
     */
    @POST("api/Invoices/UnapplyMembership")
    Call<UnapplyMembershipResponse> unapplyMembership(@Header("Authorization") String authorization,
                                                      @Body ApplyMembershipRequest applyMembershipRequest);

    /**
     * Applies a package. It shares ApplyPackageRequest with unapplyPackage, just as the membership
     * pair above shares its request type.
     */
    @POST("api/Invoices/ApplyPackage")
    Call<ApplyPackageResponse> applyPackage(@Header("Authorization") String authorization,
                                            @Body ApplyPackageRequest applyPackageRequest);

    /**
     * Counterpart of applyPackage, with the same request type and its own response type.
     */
    @POST("api/Invoices/UnapplyPackage")
    Call<UnapplyPackageResponse> unapplyPackage(@Header("Authorization") String authorization,
                                                @Body ApplyPackageRequest applyPackageRequest);


    /**
     * Fetches the appointment group's event data. Both ids are queries, so a null one is dropped
     * and no error is raised on the client.
     */
    @GET("api/Appointments/SignalR/Appointment")
    Call<AppointmentBookEventResponse> getAppointmentBookEventList(@Header("Authorization") String authorization,
                                                                   @Query("AppointmentGroupId") String appointmentGroupId,
                                                                   @Query("CenterId") String centerId);

    //get appointment group details
    @GET("api/Appointments/{AppointmentGroupId}/")
    Call<AppointmentGroupDetailResponseModel> getAppointmentGroupDetails(@Header("Authorization") String authorization,
                                                                         @Path("AppointmentGroupId") String appointmentGroupId);

    //get appointment group details by invoice
    @GET("api/Invoices/{invoiceId}/")
    Call<AppointmentGroupDetailResponseModel> getAppointmentGroupDetailsByInvoice(@Header("Authorization") String authorization, @Path("invoiceId") String invoiceId);


    //update appointment
    @POST("api/Appointments/Update")
    Call<UpdateAppointmentGroupResponse> updateAppointment(@Header("Authorization") String authorization,
                                                           @Body UpdateAppointmentGroupRequest updateAppointmentGroupRequest);


    //add add on service
    @POST("/api/Appointments/{AppointmentId}/AddOnService")
    Call<AddAddOnResponse> addAddOnService(@Header("Authorization") String authorization,
                                           @Path("AppointmentId") String appointmentId,
                                           @Body AddAddOnRequest addAddOnRequest);

    //remove add on service
    @DELETE("/api/Appointments/{AppointmentId}/AddOnService/{AddOnAppointmentId}")
    Call<RemoveAddOnResponse> removeAddOnService(@Header("Authorization") String authorization,
                                                 @Path("AppointmentId") String appointmentId,
                                                 @Path("AddOnAppointmentId") String addOnAppointmentId);

    //check mandatory guest fields
    @POST("api/Guests/CheckValidationsForUser")
    Call<CheckGuestMandatoryResponse> checkValidationsForUser(@Header("Authorization") String authorization,
                                                              @Body CheckGuestMandatoryRequest checkGuestMandatoryRequest);

    /**
     * TimeZoneFK is a primitive int and is always sent, for example TimeZoneFK=0 when the caller
     * leaves it at its default.
     */
    @GET("api/Client/CurrentCenterTime")
    Call<CenterCurrentDateModel> getCenterCurrentDate(@Header("Authorization") String authorization,
                                                      @Query("TimeZoneFK") int timeZoneFK);

    //get employe sales data
    @GET("api/Employees/{EmployeeId}/Sales")
    Call<EmployeeSalesResponse> getSalesData(@Header("Authorization") String authorization,
                                             @Path("EmployeeId") String employeeId,
                                             @Query("start_date") String startDate,
                                             @Query("end_date") String endDate,
                                             @Query("job_id") String jobId,
                                             @Query("center_id") String centerId);

    //get employe tips and ssg data
    @GET("api/Employees/TipsAndSSG")
    Call<TipsSsgResponseModel> getEmployeesTipsandSsg(@Header("Authorization") String authorization,
                                                      @Query("StartDate") String startDate,
                                                      @Query("EmployeeId") String employeeId,
                                                      @Query("CenterId") String centerId,
                                                      @Query("IncludeDeclaredTips") boolean includeDeclaredTips);

    //get employe item sales
    @GET("api/Employees/{EmployeeId}/ItemSales")
    Call<ItemSalesResponseModel> getItemSales(@Header("Authorization") String authorization,
                                              @Path("EmployeeId") String employeeId,
                                              @Query("start_date") String startDate,
                                              @Query("end_date") String endDate,
                                              @Query("job_id") String jobId,
                                              @Query("center_id") String centerId,
                                              @Query("BasedOnPayPeriodSetting") boolean basedOnPayPeriodSetting);

    //get employe appointment sales
    @GET("api/Employees/{EmployeeId}/AppointmentSales")
    Call<EmployeeAppointmentSalesResponse> getAppointmentSales(@Header("Authorization") String authorization,
                                                               @Path("EmployeeId") String employeeId,
                                                               @Query("start_date") String startDate,
                                                               @Query("end_date") String endDate,
                                                               @Query("job_id") String jobId,
                                                               @Query("center_id") String centerId);

    //get employe guest sales
    @GET("api/Employees/{EmployeeId}/GuestSales")
    Call<EmployeeGuestSalesResponse> getGuestSales(@Header("Authorization") String authorization,
                                                   @Path("EmployeeId") String employeeId,
                                                   @Query("start_date") String startDate,
                                                   @Query("end_date") String endDate,
                                                   @Query("job_id") String jobId,
                                                   @Query("center_id") String centerId);


    /**
     * Posts a DeclareTipReq to the same path that getDeclaredTips reads with GET, and both decode
     * DeclaredTipsRes. The path placeholder is employee_id, which is distinct from the EmployeeId
     * placeholder used elsewhere.
     */
    @POST("v1/employees/{employee_id}/declared_tips")
    Call<DeclaredTipsRes> updateDeclaredTips(@Header("Authorization") String authorization,
                                                     @Path("employee_id") String employee_id,
                                                     @Body DeclareTipReq request);

    //get employe extra earnings
    @GET("api/Employees/{EmployeeId}/ExtraEarnings")
    Call<ExtraEarningsModel> getExtraEarnings(@Header("Authorization") String authorization,
                                              @Path("EmployeeId") String employeeId,
                                              @Query("center_id") String centerId,
                                              @Query("start_date") String startDate,
                                              @Query("end_date") String endDate,
                                              @Query("is_custom_date") boolean isCustomDate);

    //get employe performance
    @GET("api/Employees/{EmployeeId}/Performance")
    Call<EmployeePerformanceResponse> getEmployeePerformance(@Header("Authorization") String authorization,
                                                                  @Path("EmployeeId") String employeeId,
                                                                  @Query("start_date") String startDate,
                                                                  @Query("end_date") String endDate,
                                                                  @Query("job_id") String jobId,
                                                                  @Query("center_id") String centerId);

    //get employe payroll
    @GET(" api/Employees/{EmployeeId}/Payroll")
    Call<PayrollResponseModel> getEmployeePayroll(@Header("Authorization") String authorization,
                                                  @Path("EmployeeId") String employeeId,
                                                  @Query("EmployeeId") String queryEmployeeId,
                                                  @Query("center_id") String centerId,
                                                  @Query("start_date") String startDate,
                                                  @Query("end_date") String endDate,
                                                  @Query("payroll_id") long payrollId,
                                                  @Query("month") Integer month,
                                                  @Query("year") Integer year);

    //get pay periods
    @GET("api/Employees/PayPeriods")
    Call<GetPayPeriodsResponse> getEmployeesPayPeriods(@Header("Authorization") String authorization,
                                                @Query("CenterId") String centerId);

    //get employee commission
    @GET("api/Employees/EmployeeCommission")
    Call<GetEmployeeCommissionResponse> getEmployeesCommissions(@Header("Authorization") String authorization,
                                                                @Query("EmployeeId") String employeeId,
                                                                @Query("StartDate") String startDate,
                                                                @Query("EndDate") String endDate,
                                                                @Query("CenterId") String centerId);

    //get employee sales drill down
    @GET("api/Employees/EmployeeSalesDrillDown")
    Call<SalesDrillDownModel> getSalesDrillDown(@Header("Authorization") String authorization,
                                                                @Query("EmployeeId") String employeeId,
                                                                @Query("CenterId") String centerId,
                                                                @Query("StartDate") String startDate,
                                                                @Query("EndDate") String endDate,
                                                                @Query("ItemType") String itemType);

    //get employee
    @GET("api/Employees/{EmployeeId}")
    Call<GetEmployeeResponse> getEmployee(@Header("Authorization") String authorization,
                                          @Path("EmployeeId") String employeeId);

    //get employee list
    @GET("api/Employees")
    Call<EmployeeListModel> getEmployeeList(@Header("Authorization") String authorization,
                                            @Query("centerId") String centerId,
                                            @Query("date") String date);

    //get employee roles
    @GET("api/Employees/{EmployeeId}/Roles")
    Call<GetEmployeeRolesResponse> getEmployeeRoles(@Header("Authorization") String authorization,
                                                    @Path("EmployeeId") String pathEmployeeId,
                                                    @Query("centerId") String centerId,
                                                    @Query("employeeId") String employeeId,
                                                    @Query("returnPermissions") boolean returnPermissions);

    //get employee role settings
    @GET("api/Employees/{EmployeeId}/Roles")
    Call<GetEmployeeRolesResponse> getEmployeeRoleSettings(@Header("Authorization") String authorization,
                                                           @Path("EmployeeId") String pathEmployeeId,
                                                           @Query("CenterId") String centerId,
                                                           @Query("employeeId") String employeeId,
                                                           @Query("returnPermissions") boolean returnPermissions);

    //get jobs
    @GET("api/Employees/Jobs")
    Call<GetJobsResponse> getJobs(@Header("Authorization") String authorization,
                                  @Query("CenterId") String centerId);

    //get job designations
    @GET("api/Employees/Jobs/{JobId}/Designation")
    Call<GetJobDesignationsResponse> getJobDesignations(@Header("Authorization") String authorization,
                                                        @Path("JobId") String jobId);

    //assign cash register
    @POST("api/Employees/AssignCashRegister")
    Call<AssignCashRegisterResponse> assignCashRegister(@Header("Authorization") String authorization,
                                                        @Body AssignCashRegisterRequest assignCashRegisterRequest);

    //get assigned cash register
    @GET("api/Employees/GetCurrentCashRegister")
    Call<com.cytevik.mpos.model.CashRegisterAssignment> getCurrentCashRegister(@Header("Authorization") String authorization,
                                                            @Query("EmployeeId") String employeeId,
                                                            @Query("CenterId") String centerId);

    /**
     * Lists appointments for a center between two date strings. The dates are passed through as
     * given, so their format is entirely the caller's responsibility.
     */
    @GET("api/Appointments")
    Call<AppointmentsListModel> getAppointmentsList(@Header("Authorization") String authorization,
                                                    @Query("centerId") String centerId,
                                                    @Query("startDate") String startDate,
                                                    @Query("endDate") String endDate);

    /**
     * Same query set as getAppointmentsList plus searchValue, sent to the Search path. Both decode
     * AppointmentsListModel, so one adapter can show either result.
     */
    @GET("api/Appointments/Search")
    Call<AppointmentsListModel> searchAppointments(@Header("Authorization") String authorization,
                                                   @Query("centerId") String centerId,
                                                   @Query("startDate") String startDate,
                                                   @Query("endDate") String endDate,
                                                   @Query("searchValue") String searchValue);

    /**
     * Uses the v1 list, which decodes a JSON array straight into List<Appointment>. byPermissions
     * is primitive and is always sent; ViewAllGuestServices is never sent by this overload.
     */
    @GET("v1/Appointments")
    Call<List<Appointment>> getV1AppointmentsList(@Header("Authorization") String authorization,
                                                     @Query("center_Id") String centerId,
                                                     @Query("start_Date") String startDate,
                                                     @Query("end_Date") String endDate,
                                                     @Query("by_permissions") boolean byPermissions);

    /**
     * Overload that adds ViewAllGuestServices, always sent because it is a primitive. Callers that
     * must leave that parameter out have to use the five-argument form above.
     */
    @GET("v1/Appointments")
    Call<List<Appointment>> getV1AppointmentsList(@Header("Authorization") String authorization,
                                                     @Query("center_Id") String centerId,
                                                     @Query("start_Date") String startDate,
                                                     @Query("end_Date") String endDate,
                                                     @Query("by_permissions") boolean byPermissions,
                                                     @Query("ViewAllGuestServices") boolean viewAllGuestServices);

    /**
     * Searches invoices by center, date range and free text. Each argument that is null is left
     * out of the query.
     */
    @GET("api/Invoices/Search")
    Call<InvoiceSearchResponse> invoiceSearch(@Header("Authorization") String authorization,
                                              @Query("centerId") String centerId,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("searchValue") String searchValue);

    /**
     * The older guest search with no paging parameters, decoding SearchGuestsResponseModel rather
     * than the GuestSearch that getSearchGuest returns.
     */
    @GET("api/Guests/Search")
    Call<SearchGuestsResponseModel> searchGuests(@Header("Authorization") String authorization,
                                                 @Query("centerId") String centerId,
                                                 @Query("searchValue") String searchValue);


    /**
     * ___________________Reports_______________
     */

    @GET
    Call<GetReportResponseModel> getEmployeeReport(@Url String url,
                                                   @Query("appVersion") String appVersion,
                                                   @Query("userName") String userName,
                                                   @Query("userPassword") String userPassword,
                                                   @Query("accountName") String accountName,
                                                   @Query("CenterId") String centerId,
                                                   @Query("userId") String userId,
                                                   @Query("employeeId") String employeeId,
                                                   @Query("reportId") String reportId,
                                                   @Query("timePeriod") int timePeriod,
                                                   @Query("methodName") String methodName);

    @GET
    Call<GetReportResponseModel> getManagerReport(@Url String url,
                                                  @Query("appVersion") String appVersion,
                                                  @Query("userName") String userName,
                                                  @Query("userPassword") String userPassword,
                                                  @Query("accountName") String accountName,
                                                  @Query("CenterId") String centerId,
                                                  @Query("userId") String userId,
                                                  @Query("reportId") String reportId,
                                                  @Query("timePeriod") int timePeriod,
                                                  @Query("productType") int productType,
                                                  @Query("methodName") String methodName);

    @GET
    Call<EmployeeAttendanceModel> getEmployeeAttendance(@Url String url,
                                                        @Query("methodName") String MethodName,
                                                        @Query("appVersion") String AppVersion,
                                                        @Query("userName") String UserName,
                                                        @Query("userPassword") String UserPassword,
                                                        @Query("accountName") String AccountName,
                                                        @Query("employeeId") String EmployeeId,
                                                        @Query("fromDate") String FromDate,
                                                        @Query("toDate") String ToDate,
                                                        @Query("page") int Page,
                                                        @Query("start") int Start,
                                                        @Query("size") int Size);


    /**
     * Posts to the same path as updateAppointment but with ApptUpdateReqModel and
     * ApptUpdateResponseModel. Here the body comes first and the token second, so positional
     * callers must keep that order.
     */
    @POST("api/Appointments/Update")
    Call<ApptUpdateResponseModel> updateToAppointmentGroup(@Body ApptUpdateReqModel apptUpdateReqModel, @Header("Authorization") String authToken);

    /**
     * Posts to api/Appointments/CheckOut, not the Invoices checkout path, yet decodes the same
     * CheckoutModel as checkout(). Callers can therefore treat the two results alike.
     */
    @POST("api/Appointments/CheckOut")
    Call<CheckoutModel> getInvoiceByGroupId(@Header("Authorization") String authToken, @Body InvoiceByGroupIdRequestModel invoiceByGroupIdRequests);

    /**
     * Takes the same PushNotificationRegistrationRequest as registerPushNotificationToken, so the
     * object built for registering can be reused to deregister.
     */
    @POST("api/Client/DeregisterPushNotification")
    Call<PushNotificationDeRegistrationResponse> deregisterPushNotificationToken(@Header("Authorization") String header, @Body PushNotificationRegistrationRequest pushNotificationRegistrationRequest);

    /**
     * Registers the device token. The response type differs from the one returned by the
     * deregistration call above.
     */
    @POST("api/Client/PushNotification")
    Call<PushNotificationRegistrationResponse> registerPushNotificationToken(@Header("Authorization") String header, @Body PushNotificationRegistrationRequest pushNotificationRegistrationRequest);

    @POST("api/Appointments/{ReservationId}/CancelReservation")
    Call<CancelReservationResponse> cancelReservation(@Header("Authorization") String header, @Path("ReservationId") String ReservationId);

    /**
     * Year and Month are ints written into the path without zero padding, so month 7 becomes /7
     * and not /07. centerId drops out of the query when null.
     */
    @GET("api/Appointments/Month/{Year}/{Month}")
    Call<MonthlyAppointmentDates> getMonthlyAppointmentDates(@Header("Authorization") String header, @Path("Year") int Year, @Path("Month") int Month, @Query("centerId") String centerId);

    /**
     * The trailing slash in SetStatus/ is part of the path and is sent as written.
     */
    @POST("api/Appointments/SetStatus/")
    Call<AppointmentStatusResponseModel> setStatusToAppointmentGroup(@Header("Authorization") String header, @Body ApptStatusReqModel apptStatusReqModel);

    /**
     * The group id travels in the path, and the progress details go in SetProgressRequestModel.
     */
    @POST("api/Appointments/{AppointmentGroupId}/SetProgress")
    Call<SetProgressResponseModel> setProgress(@Header("Authorization") String header, @Path("AppointmentGroupId") String appointmentGroupId, @Body SetProgressRequestModel request);

    /**
     * The path argument comes first and the token second, unlike most methods here. TipAmount and
     * amount are doubles, written with Double.toString, so 12.5 is sent as 12.5 and 10000000.0 as
     * 1.0E7. Call<Void> discards any response body, so success can only be read from the status
     * code.
     */
    @POST("api/Appointments/{AppointmentGroupId}/Payment")
    Call<Void> setPaymentToAppointmentGroup(@Path("AppointmentGroupId") String appointmentGroupId, @Header("Authorization") String header, @Query("InvoiceId") String invoiceId, @Query("CenterId") String CenterId, @Query("TipAmount") double TipAmount, @Query("MachineId") String MachineId, @Query("amount") double amount);

    /**
     * Sends an empty-bodied POST to close the group. With Call<Void>, the caller learns the
     * outcome only from the HTTP status.
     */
    @POST("api/Appointments/{AppointmentGroupId}/Close")
    Call<Void> setCloseToAppointmentGroup(@Path("AppointmentGroupId") String appointmentGroupId, @Header("Authorization") String header);

    /**
     * Posts the cancel model for a group. getCancelFeeStatus reads the v1 Cancel/Checks path for
     * the same group id.
     */
    @POST("api/Appointments/Cancel")
    Call<CancelAppointmentResponse> setCancelToAppointmentGroup(@Header("Authorization") String header, @Body AppointmentCancelRequestModel appointmentCancelRequestModel);

    /**
     * Posts the no-show model. getNoShowAppointment reads the matching NoShow/Checks path.
     */
    @POST("api/Appointments/NoShow")
    Call<NoShowAppointmentResponse> setNoShowToAppointmentGroup(@Header("Authorization") String header, @Body AppointmentNoShowRequestModel appointmentNoShowRequestModel);

    /**
     * Reuses the InvoiceRequestModel that checkout and getInvoiceDetails post, here to close the
     * invoice.
     */
    @POST("api/Invoices/Close")
    Call<CloseInvoiceResponseModel> setCloseToInvoice(@Header("Authorization") String header, @Body InvoiceRequestModel invoiceRequestModel);

    /**
     * Reads CancelChecksResponse for a group. A null invoice_id or center_id is left out of the
     * query.
     */
    @GET("v1/appointments/{AppointmentGroupId}/Cancel/Checks")
    Call<CancelChecksResponse> getCancelFeeStatus(@Header("Authorization") String header, @Path("AppointmentGroupId") String appointmentGroupId, @Query("invoice_id") String invoiceId, @Query("center_id") String centerId);

    /**
     * Same shape and response type as getCancelFeeStatus, only the path segment is NoShow instead
     * of Cancel.
     */
    @GET("v1/appointments/{AppointmentGroupId}/NoShow/Checks")
    Call<CancelChecksResponse> getNoShowAppointment(@Header("Authorization") String header, @Path("AppointmentGroupId") String appointmentGroupId, @Query("invoice_id") String invoiceId, @Query("center_id") String centerId);

    /**
     * A GET that returns Call<Void>. Retrofit closes the response body without reading it.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData/SendMail")
    Call<Void> sendMail(@Header("Authorization") String authToken, @Path("AppointmentId") String appointmentId);

    /**
     * Posts the receipt email request and decodes SendReceiptEmailResponseModel.
     */
    @POST("api/Invoices/SendReceiptMail")
    Call<SendReceiptEmailResponseModel> sendReceiptEmail(@Header("Authorization") String authToken, @Body SendReceiptEmailRequestModel sendReceiptEmailRequestModel);


    //Cytevik Connect

    //GET THE LIST OF NOTIFICATIONS FOR AN EMPLOYEE
    @GET("v1/connect/{employee_id}/notifications")
    Call<GetEmployeeNotificationsResponse> getCytevikConnectNotificationsList(@Header("Authorization") String authorization, @Path("employee_id") String employeeId, @Query("only_count") boolean onlyCount);

    //GET THE LIST OF EMPLOYEES OF THE CENTER
    @GET("v1/connect/{center_id}/employees")
    Call<GetCenterEmployeesResponse> getCytevikConnectNotificationsList(@Header("Authorization") String authorization, @Path("center_id") String centerId);

    //SEND A CYTEVIK CONNECT MESSAGE
    @POST("v1/connect/{employee_id}/notification/send")
    Call<SendNotificationResponse> sendConnectMessage(@Header("Authorization") String authorization, @Path("employee_id") String employeeId, @Body SendNotificationRequest notificationRequest);

    //UPDATE CONNECT NOTIFICATION STATUS
    @PUT("v1/connect/{employee_id}/notifications/{employee_notification_pk}/update")
    Call<UpdateNotificationStatusResponse> UpdateNotificationStatus(@Header("Authorization") String authorization, @Path("employee_id") String employeeId, @Path("employee_notification_pk") int employeeNotificationPk, @Query("status") boolean status);

    /**
     * Reads one center. The only input besides the token is the CenterId path segment.
     */
    @GET("api/Centers/{CenterId}")
    Call<CenterDetails> getCenterDetails(@Header("Authorization") String authorization, @Path("CenterId") String CenterId);

    /**
     * The path placeholder is id, bound to the Java parameter OrgId.
     */
    @GET("api/Organizations/{id}")
    Call<OrgDetailsResponse> getOrganizationDetails(@Header("Authorization") String authorization, @Path("id") String OrgId);

    /**
     * Every value except AppointmentId goes in the query, so a null room, therapist or time is
     * dropped rather than sent empty. The path carries v1 after api/Appointments.
     */
    @GET("api/Appointments/v1/{AppointmentId}/conflicts")
    Call<AppointmentConflictResponse> hasConflictsInAppointment(@Header("Authorization") String header, @Path("AppointmentId") String AppointmentId, @Query("GuestId") String GuestId, @Query("ServiceId") String ServiceId, @Query("TherapistId") String TherapistId, @Query("CenterId") String CenterId, @Query("RoomId") String RoomId, @Query("AppointmentStartTime") String AppointmentStartTime, @Query("AppointmentEndTime") String AppointmentEndTime);

    /**
     * Reads the v1 schedules for a center on a date, which are queries, and decodes
     * EmployeeScheduleResponse.
     */
    @GET("v1/employees/schedules")
    Call<EmployeeScheduleResponse> getEmployeeWorkingHoursTime(@Header("Authorization") String authorization, @Query("CenterId") String centerId, @Query("date") String date);

    /**
     * The date is a path segment. Retrofit percent-encodes a slash inside it as %2F, so only dates
     * without slashes keep the path structure.
     */
    @GET("api/Centers/{center_id}/WorkingHours/{date}")
    Call<BusinessHours> getWorkingHoursTime(@Header("Authorization") String authorization, @Path("center_id") String centerId, @Path("date") String date);

    /**
     * Page, Size, DefaultPage and DefaultSize are primitive ints and are always sent. The date
     * range strings are dropped when null.
     */
    @GET("v1/Centers/{CenterId}/Holidays")
    Call<com.cytevik.mpos.model.HolidayCalendar> getCenterHolidays(@Header("Authorization") String authorization,
                                                  @Path("CenterId") String centerId,
                                                  @Query("start_date") String startDate,
                                                  @Query("end_date") String endDate,
                                                  @Query("Page") int page,
                                                  @Query("Size") int size,
                                                  @Query("DefaultPage") int defaultPage,
                                                  @Query("DefaultSize") int defaultSize);

    /**
     * page and size are primitive ints and are always part of the request.
     */
    @GET("api/Employees/{EmployeeId}/Notifications")
    Call<GetNotificationsResponseModel> getNotifications(@Header("Authorization") String header, @Path("EmployeeId") String EmployeeId, @Query("page") int page, @Query("size") int size);

    /**
     * Fetches custom data for an appointment field. The result is the same CustomDataResponse type
     * that the two file getters and the three uploads return.
     */
    @GET("api/Appointments/{AppointmentFieldValue}/CustomDataImage")
    Call<CustomDataResponse> getCustomDataImage(@Header("Authorization") String header, @Path("AppointmentFieldValue") String AppointmentFieldValue);

    /**
     * Reads the guest-side custom data file. It differs from getServiceCustomDataFile only by the
     * Guests path prefix.
     */
    @GET("api/Guests/{appointmentFieldValue}/CustomDataFile")
    Call<CustomDataResponse> getGuestsCustomDataFile(@Header("Authorization") String header, @Path("appointmentFieldValue") String AppointmentFieldValue);

    /**
     * Reads the appointment-side custom data file for a field value.
     */
    @GET("api/Appointments/{appointmentFieldValue}/CustomDataFile")
    Call<CustomDataResponse> getServiceCustomDataFile(@Header("Authorization") String header, @Path("appointmentFieldValue") String appointmentFieldValue);


    @GET
    Call<GetImageAnnotationsResponseModel> getImageAnnotations(@Url String url,
                                                               @Query("methodName") String MethodName,
                                                               @Query("appVersion") String AppVersion,
                                                               @Query("userName") String UserName,
                                                               @Query("userPassword") String UserPassword,
                                                               @Query("accountName") String AccountName,
                                                               @Query("ServiceFieldId") String ServiceFieldId,
                                                               @Query("userId") String UserId,
                                                               @Query("employeeId") String EmployeeId);

    /**
     * Token-based annotation read, with both ids placed in the path. Because they are path values,
     * a null in either throws before sending.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData/{ServiceFieldId}/Annotations")
    Call<GetImageAnnotationsResponseModel> getAnnotations(@Header("Authorization") String authorization,
                                                          @Path("AppointmentId") String appointmentId,
                                                          @Path("ServiceFieldId") String ServiceFieldId);

    /**
     * Multipart upload of one guest custom data file. As with the other multipart methods, the
     * caller's Part must be non-null and carry its own name.
     */
    @Multipart
    @POST("api/Guests/{AppointmentFieldId}/CustomDataFile")
    Call<CustomDataResponse> uploadGuestCustomDataFile(@Header("Authorization") String header, @Path("AppointmentFieldId") String AppointmentFieldId, @Part MultipartBody.Part file);

    /**
     * Uploads an image for an appointment field to UploadCustomDataImage, decoding
     * CustomDataResponse.
     */
    @Multipart
    @POST("api/Appointments/{AppointmentFieldId}/UploadCustomDataImage")
    Call<CustomDataResponse> uploadCustomDataImage(@Header("Authorization") String header, @Path("AppointmentFieldId") String AppointmentFieldId, @Part MultipartBody.Part file);


    /**
     * Uploads an appointment custom data file. It differs from the guest upload only in the path
     * prefix.
     */
    @Multipart
    @POST("api/Appointments/{AppointmentFieldId}/CustomDataFile")
    Call<CustomDataResponse> uploadServiceCustomDataFile(@Header("Authorization") String header, @Path("AppointmentFieldId") String AppointmentFieldId, @Part MultipartBody.Part file);



    /**
     * Sends a form-encoded POST to the caller's full URL. Each field is URL-encoded by Retrofit
     * because encoded is false, and a null field is left out of the form. fieldValues is a single
     * String, so any structure inside it must already be serialized by the caller.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Cache-Control: no-cache"})
    @POST()
    Call<GetServiceCustomDataResponseModel> saveServiceCustomData(@Url String url,
                                                                  @Field(value = "appointmentId", encoded = false) String AppointmentId,
                                                                  @Field(value = "appVersion", encoded = false) String appVersion,
                                                                  @Field(value = "accountName", encoded = false) String accountName,
                                                                  @Field(value = "userName", encoded = false) String userName,
                                                                  @Field(value = "userPassword", encoded = false) String userPassword,
                                                                  @Field(value = "userId", encoded = false) String userId,
                                                                  @Field(value = "employeeId", encoded = false) String employeeId,
                                                                  @Field(value = "methodName", encoded = false) String methodName,
                                                                  @Field(value = "fieldValues", encoded = false) String fieldValues);

    /**
     * Token-based counterpart of saveServiceCustomData. It posts a model instead of form fields
     * but decodes the same GetServiceCustomDataResponseModel.
     */
    @POST("api/Appointments/CustomData")
    Call<GetServiceCustomDataResponseModel> saveAppointmentCustomData(@Header("Authorization") String authorization,
                                                                      @Body SaveServiceCustomDataRequestModel saveServiceCustomDataRequestModel);

    //url template for put request
    @Multipart
    @PUT()
    Call<ResponseBody> upload(@Url String url, @Part MultipartBody.Part file);


    //get app settings
    @GET("api/ClientApi/GetAppSettings")
    Call<AppSettingsResponse> getAppSettings(@Header("Authorization") String authorization, @Query("oSType") int OSType, @Query("deviceType") int DeviceType, @Query("oSVersion") String OSVersion, @Query("appVersion") String AppVersion);


    /**
     * Reads the organization's leave types. The only input is the token.
     */
    @GET("api/Organizations/LeaveTypes")
    Call<LeaveTypeResponse> getLeaveTypes(@Header("Authorization") String authorization);


    /**
     * Lists admin services for a center and category, decoding the same ServicesResponseModel as
     * getListOfServices.
     */
    @GET("api/Services/Admin")
    Call<ServicesResponseModel> getAdminServices(@Header("Authorization") String authorization,
                                                 @Query("centerId") String centerId,
                                                 @Query("categoryId") String categoryId);

    /**
     * Asks for upload URLs with file_extension, pool_id and object_id as queries. It returns the
     * UploadResponse type shared with the two asset calls below.
     */
    @GET("v1/assets/upload_urls")
    Call<UploadResponse> getPreSignedURL(@Header("Authorization") String authorization, @Query("file_extension") String file_extension, @Query("pool_id") String pool_id, @Query("object_id") String object_id);

    /**
     * filter_by is a primitive int and is always sent. The pool and object ids are dropped from
     * the query when null.
     */
    @GET("v1/assets")
    Call<UploadResponse> getGuestProfilePicture(@Header("Authorization") String authorization, @Query("pool_id") String pool_id, @Query("object_id") String object_id, @Query("filter_by") int filter_by);

    /**
     * PUT to v1/assets with an UploadTarget body, on the same path that getGuestProfilePicture
     * reads with GET.
     */
    @PUT("v1/assets")
    Call<UploadResponse> uploadImageToServer(@Header("Authorization") String authorization, @Body UploadTarget guestProfilePictureUpdateRequest);

    //For instructor
    @GET("v1/instructors/{instructor_id}/requests/summary")
    Call<RequestSummaryResponse> getRequestSummary(
            @Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String startDate,
            @Query("session_end_date") String endDate);

    /**
     * size and page are boxed Integers, so null leaves them out and lets the server pick its
     * defaults.
     */
    @GET("v1/instructors/{instructor_id}/available_sessions")
    Call<InstructorSchedulesResponse> getAvailableShiftsPeriod(
            @Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String startDate,
            @Query("session_end_date") String endDate,
            @Query("size") Integer size,
            @Query("page") Integer page);

    //Submit substitute request
    @POST("v1/instructors/{instructor_id}/requests")
    Call<RequestResponse> submitSubstituteRequest(@Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId, @Body HashMap<String, Integer> request);

    //Cancel substitute request
    @DELETE("v1/instructors/{instructor_id}/requests/{request_id}")
    Call<RequestResponse> cancelSubstituteRequest(@Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Path("request_id") Integer requestId);

    //Get my requests
    @GET("v1/instructors/{instructor_id}/requests")
    Call<InstructorSchedulesResponse> getMyRequestsPeriod(
            @Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String startDate,
            @Query("session_end_date") String endDate,
            @Query("exclude_substitution_sessions") Boolean exclude_substitution_sessions,
            @Query("exclude_volunteer_sessions") Boolean exclude_volunteer_sessions,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("expand") List<String> expand);

    /**
     * Reads from the v1/manager path, with the instructor id bound to the same placeholder name.
     * Each entry of the expand list becomes its own expand=... parameter, and a null or empty list
     * adds none.
     */
    @GET("v1/manager/{instructor_id}/requests")
    Call<InstructorSchedulesResponse> getReviewRequestsPeriod(
            @Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String startDate,
            @Query("session_end_date") String endDate,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("expand") List<String> expand);

    //Approve Request
    @POST("v1/requests/{request_id}/approve")
    Call<RequestResponse> approveRequest(@Header("Authorization") String authorization, @Path("request_id") Integer requestId, @Body HashMap<String, Integer> approverId);

    //Cancel volunteer request
    @DELETE("v1/requests/{request_id}/volunteers/{volunteer_id}")
    Call<RequestResponse> cancelVolunteerRequest(@Header("Authorization") String authorization, @Path("request_id") Integer requestId,  @Path("volunteer_id") Integer volunteer_id);

    //Submit volunteer request
    @POST("v1/requests/{request_id}/volunteers")
    Call<RequestResponse> submitVolunteerRequest(@Header("Authorization") String authorization, @Path("request_id") Integer requestId, @Body HashMap<String, String> body);

    //Get instructor schedule
    @GET("v1/classes/instructors/{instructor_id}/sessions")
    Call<InstructorSchedulesResponse> getInstructorSchedulesForPeriod(
            @Header("Authorization") String authorization,
            @Path("instructor_id") String instructorId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("for_substitute") Boolean forSubstitute,
            @Query("expand") List<String> expand);

    //fetchRosterList
    @GET("/api/guests/search")
    Call<RosterSearchResponse> fetchRosterList(@Header("Authorization") String authorization,
                                               @Query("SearchValue") String SearchValue,
                                               @Query("CenterId") String CenterId,
                                               @Query("size") Integer size,
                                               @Query("page") Integer page);

    /**
     * class_id is a boxed Integer in the path, so a null id throws before sending. The
     * registration details go in the body.
     */
    @POST("v1/classes/{class_id}/registrations")
    Call<RegisterConfirmResponse> registerStudent(@Header("Authorization") String authorization,
                                                      @Path("class_id") Integer classId, @Body RegisterGuestRequestBody requestBody);

    /**
     * PUT with no body, so Retrofit sends an empty body. Both ids are boxed Integers that must be
     * non-null.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/sign_in")
    Call<CheckInResponse> studentCheckIn(@Header("Authorization") String authorization,
                                                      @Path("class_id") Integer classId, @Path("registration_id") Integer registrationId);

    /**
     * Unlike studentCheckIn, this PUT carries a HashMap body. The converter serializes it as a
     * plain map of string keys and values.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/undo_sign_in")
    Call<CheckInResponse> studentUndoCheckIn(@Header("Authorization") String authorization,
                                             @Path("class_id") Integer classId,
                                             @Path("registration_id") Integer registrationId,
                                             @Body HashMap<String,String> body);

    @GET
    Call<GetGuestReferralsResponseModel> getGuestReferrals(@Url String url,
                                                         @Query("appVersion") String AppVersion,
                                                         @Query("userName") String UserName,
                                                         @Query("userPassword") String UserPassword,
                                                         @Query("accountName") String AccountName,
                                                         @Query("userId") String UserId,
                                                         @Query("employeeId") String EmployeeId,
                                                         @Query("methodName") String MethodName);


    /**
     * The v1, token-based overload of getEmployeeAttendance. page, start and limit are primitives
     * and are always sent, while the center and date strings drop out when null.
     */
    @GET("v1/employees/{EmployeeId}/attendance")
    Call<AttendanceResponse> getEmployeeAttendance(@Header("Authorization") String authorization,
                                                               @Path("EmployeeId") String employeeId,
                                                               @Query("center_id") String center_id,
                                                               @Query("end_date") String end_date,
                                                               @Query("start_date") String start_date,
                                                               @Query("page") int page,
                                                               @Query("start") int start,
                                                               @Query("limit") int limit);

    /**
     * The path itself fixes expand=session&page=-1, and Retrofit appends session_id and center_id
     * after those. A null session or center is dropped, but the fixed pair is always present.
     */
    @GET("v1/classes/{class_id}/registrations?expand=session&page=-1")
    Call<StudentListResponse> getStudentListForParticularSession(@Header("Authorization") String authorization,
                                 @Path("class_id") Integer classId, @Query("session_id") String sessionId,
                                 @Query("center_id") String centerId);

    //get membership list
    @GET("api/Memberships")
    Call<GetMembershipsResponseModel> getListOfMemberships(@Header("Authorization") String authorization,
                                                           @Query("guestId") String guestId,
                                                           @Query("centerId") String centerId);

    //get membership list
    @GET("api/Memberships")
    Call<com.cytevik.mpos.model.modelnew.GetMembershipsResponseModel> getListOfMembershipsNew(@Header("Authorization") String authorization,
                                                                                             @Query("guestId") String guestId,
                                                                                             @Query("centerId") String centerId);

    //get package list
    @GET("api/Packages")
    Call<GetPackagesResponseModel> getListOfPackagesNew(@Header("Authorization") String authorization,
                                                        @Query("centerId") String centerId,
                                                        @Query("appointmentDate") String appointmentDate,
                                                        @Query("type") int type);

    //get booking settings
    @GET("api/Centers/{centerId}/AppointmentSettings")
    Call<AppointmentSettingsResponseModel> getAppointmentSettings(@Header("Authorization") String authorization,
                                                                  @Path("centerId") String centerId);

    //get country list
    @GET("api/Client/Countries")
    Call<ArrayList<Country>> getCountries(@Header("Authorization") String authorization);

    /**
     * CountryId is an int written into the path, so the caller needs the numeric id rather than a
     * name.
     */
    @GET("api/Client/Countries/{CountryId}/States")
    Call<ArrayList<State>> getStates(@Header("Authorization") String authorization, @Path("CountryId") int CountryId);

    /**
     * Decodes a JSON array into an ArrayList of ReferralSource for one center.
     */
    @GET("api/Centers/{CenterId}/GetReferralSources")
    Call<ArrayList<ReferralSource>> getReferralSources(@Header("Authorization") String authorization, @Path("CenterId") String centerId);

    /**
     * Organization-wide referral sources, decoded into a different element type than the
     * center-level list above.
     */
    @GET("api/Organizations/ReferralSources")
    Call<ArrayList<ReferralSourceGuestModel>> getReferralSourcesOrganization(@Header("Authorization") String authorization);

    /**
     * Reads the full organization settings. The only input is the token.
     */
    @GET("v1/organizations/settings/all")
    Call<GetAllOrganisationSettingResponse> getAllOrganizationEmployeeSetting(@Header("Authorization") String authorization);

    /**
     * Reads only the general section into GeneralSettingsViewModel.
     */
    @GET("v1/organizations/settings/general")
    Call<GeneralSettingsViewModel> getOrganizationGeneralSetting(@Header("Authorization") String authorization);

    /**
     * Reads a guest's custom data. saveGuestCustomData returns the same response type.
     */
    @GET("api/Guests/{GuestId}/CustomData")
    Call<GetGuestCustomDataResponseModel> getGuestCustomData(@Header("Authorization") String authorization, @Path("GuestId") String guestId);

    @POST("api/Guests/CustomData")
    @Deprecated
    Call<GetGuestCustomDataResponseModel> saveGuestCustomData(@Header("Authorization") String authorization, @Body SaveGuestCustomDataRequestModel saveGuestCustomDataRequestModel);

    /**
     * Reads guest settings for a center; the center id goes only in the path.
     */
    @GET("api/Centers/{centerId}/GuestSettings")
    Call<GuestSettingsResponse> getGuestSettings(@Header("Authorization") String authorization, @Path("centerId") String centerId);

    /**
     * object and action are primitive ints and are always sent.
     */
    @GET("api/Organizations/Reasons")
    Call<ReasonResponse> getReasons(@Header("Authorization") String authorization, @Query("object") int object, @Query("action") int action);


    /**
     * The path fixes size=100&view_private=true and no page parameter is declared. This method
     * therefore cannot request a later page or change the size.
     */
    @GET("v1/Guests/{GuestId}/Notes?size=100&view_private=true")
    Call<GetNotesResponse> getGuestNotes(@Header("Authorization") String authorization, @Path("GuestId") String guestId);

    /**
     * The path fixes size=100, and noteType is an int appended after it on every call. The reply
     * type is GuestNotesResponse, not the GetNotesResponse of getGuestNotes.
     */
    @GET("v1/Guests/{GuestId}/Notes?size=100")
    Call<GuestNotesResponse> getGuestSpecificNotes(@Header("Authorization") String authorization, @Path("GuestId") String guestId, @Query("noteType") int noteType);

    /**
     * Deletes through the older api/Guests path, while notes are read and created through
     * v1/Guests. Both ids are path values and must be non-null.
     */
    @DELETE("api/Guests/{GuestId}/Notes/{NoteId}")
    Call<DeleteNotesResponse> deleteNotesOfGuest(@Header("Authorization") String authorization, @Path("GuestId") String guestId, @Path("NoteId") String noteId);

    /**
     * PUTs a NotesList to the v1 notes path. The result is decoded as UpdatedHideAlertsResponse.
     */
    @PUT("v1/Guests/{GuestId}/Notes")
    Call<UpdatedHideAlertsResponse> disableGuestNoteAlert(@Header("Authorization") String authorization, @Path("GuestId") String guestId, @Body NotesList guestNotesRequest);

    /**
     * IncludeDayPackagesDirectly and Type are primitives and are always appended to the guest
     * lookup.
     */
    @GET("api/Guests/{GuestId}")
    Call<GetGuestDetailsResponseModel> getGuestDetails(@Header("Authorization") String authorization, @Path("GuestId") String guestId, @Query("IncludeDayPackagesDirectly") boolean includeDayPackagesDirectly, @Query("Type") int type);

    /**
     * Reads the culture list as an ArrayList decoded from a JSON array.
     */
    @GET("api/Client/Cultures")
    Call<ArrayList<Culture>> getCultures(@Header("Authorization") String authorization);

    //save signature
    @POST("api/Guests/{guestId}/memberships/{invoiceItemId}/signature")
    Call<AddSignatureResponse> saveSignature(@Header("Authorization") String authorization, @Path("guestId") String guestId,
                                             @Path("invoiceItemId") String invoiceItemId,
                                             @Body SignatureRequest addSignatureRequest);

    //get loyalty points of guest with history
    @GET("v1/guests/{guest_id}/points?expand=get_points_history&page_num=-1")
    Call<GuestLoyaltyPointsResponse> getLoyaltyPoints(@Header("Authorization") String authorization, @Path("guest_id") String guestId);

    //get amount spent by guest
    @GET("v1/guests/{guest_id}/points/amount_spent")
    Call<SpentAmount> getSpentAmount(@Header("Authorization") String authorization, @Path("guest_id") String guestId);

    //get points info by type
    @GET("v1/guests/{guest_id}/points/{type}")
    Call<PointsInfoResponse> getPintsInfo(@Header("Authorization") String authorization, @Path("guest_id") String guestId,
                                          @Path("type") int type,
                                          @Query("invoice_id") String invoiceId,
                                          @Query("program_id") String programId,
                                          @Query("manual_guest_points_id") String manualGuestPointsId,
                                          @Query("associated_guest_points_ids") String associatedGuestPointsIds);

    /**
     * The guest id appears twice, as path GuestId and as query guestId. Nothing here forces the
     * two to match, so callers pass the same id to both.
     */
    @GET("api/Guests/{GuestId}/LoyaltyPrograms")
    Call<GetLoyaltyPointsResponse> getLoyaltyProgramsOfGuest(@Header("Authorization") String authorization, @Path("GuestId") String pathGuestId,
                                                             @Query("guestId") String guestId, @Query("invoiceId") String invoiceId);

    /**
     * Like the loyalty programs call, it repeats the guest id in path and query and adds centerId
     * and invoiceId, each omitted when null.
     */
    @GET("api/Guests/{GuestId}/Memberships")
    Call<GuestMembershipsResponse> getMembershipsOfGuest(@Header("Authorization") String authorization, @Path("GuestId") String pathGuestId,
                                                         @Query("guestId") String guestId, @Query("centerId") String centerId,
                                                         @Query("invoiceId") String invoiceId);

    /**
     * Same parameter pattern as getMembershipsOfGuest, for packages.
     */
    @GET("api/Guests/{GuestId}/Packages")
    Call<GuestPackagesResponse> getPackagesOfGuest(@Header("Authorization") String authorization, @Path("GuestId") String pathGuestId,
                                                   @Query("guestId") String guestId, @Query("centerId") String centerId,
                                                   @Query("invoiceId") String invoiceId);

    /**
     * Same path as getCreditCardsOnFile further down, but decoded into GetSavedCardsResponse,
     * which lets callers choose the model they need.
     */
    @GET("api/Guests/{GuestId}/CreditCardsOnFile")
    Call<GetSavedCardsResponse> getSavedCardsOfGuest(@Header("Authorization") String authorization, @Path("GuestId") String pathGuestId,
                                                     @Query("guestId") String guestId, @Query("centerId") String centerId);

    //add loyalty points for guest
    @POST("v1/guests/{guest_id}/loyalty_points")
    Call<AddLoyaltyPointsResponse> addLoyaltyPoints(@Header("Authorization") String authorization, @Path("guest_id") String guestId,
                                                    @Body AddLoyaltyPointsRequestBody requestBody);

    /**
     * POST enrolls the guest on v1/guests/{guest_id}/tier. unEnrollGuestForTier sends DELETE to
     * the same path.
     */
    @POST("v1/guests/{guest_id}/tier")
    Call<LoyaltyPointTierDetailsResponse> enrollGuestForTier(@Header("Authorization") String authorization, @Path("guest_id") String guestId,
                                                             @Body AddGuestTierRequestBody addGuestTierRequestBody);

    /**
     * DELETE with no body on the tier path. The reply is decoded into the shared DataResponse
     * type.
     */
    @DELETE("v1/guests/{guest_id}/tier")
    Call<DataResponse> unEnrollGuestForTier(@Header("Authorization") String authorization, @Path("guest_id") String guestId);

    /**
     * Posts an expiry extension and decodes the same DataResponse type that unEnrollGuestForTier
     * returns.
     */
    @POST("v1/guests/{guest_id}/points/extend_expiry")
    Call<DataResponse> extendTierExpiry(@Header("Authorization") String authorization, @Path("guest_id") String guestId,
                                  @Body ExtendExpiryRequestBody extendExpiryRequestBody);


    /**
     * Reads the loyalty tier data into LpTierModel. The only input is the header.
     */
    @GET("api/Client/LpTiers")
    Call<LpTierModel> lpTierIcon(@Header("Authorization") String header);

    /**
     * Decodes the body as a single Boolean, so the reply has to be a bare true or false value.
     */
    @POST("v1/Appointments/{AppointmentGroupId}/Feedback")
    Call<Boolean> postFeedback(@Header("Authorization") String header, @Path("AppointmentGroupId") String AppointmentGroupId, @Body FeedbackPostRequest feedbackPostRequest);

    @POST()
    Call<Void> postAnalyticsEvents(@Url String url, @Body List<AnalyticsEvent> analyticsReqModelList);

    /**
     * Reads appointment custom data, decoded into the type that both save methods return.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData")
    Call<GetServiceCustomDataResponseModel> getAppointmentCustomData(@Header("Authorization") String authorization, @Path("AppointmentId") String appointmentId);

    /**
     * Reads the history of an appointment's custom data into its own model.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData/History")
    Call<GetCustomDataHistoryResponseModel> getAppointmentCustomDataHistory(@Header("Authorization") String authorization, @Path("AppointmentId") String appointmentId);


    /**
     * Creates a note on the v1 notes path and decodes the stored Note.
     */
    @POST("v1/Guests/{GuestId}/Notes")
    Call<Note> createGuestNotes(@Header("Authorization") String authorization, @Path("GuestId") String guestId, @Body SetNotesRequestNew setNotesRequest);

    /**
     * Decodes a JSON array of feedback entries for one group.
     */
    @GET("v1/Appointments/{AppointmentGroupId}/Feedback")
    Call<List<FeedbackResponseModelNew>> getFeedback(@Header("Authorization") String header, @Path("AppointmentGroupId") String AppointmentGroupId);

    /**
     * Reads the feedback options into the same element type as getFeedback, so one list adapter
     * can show both.
     */
    @GET("v1/appointments/feedback/options")
    Call<List<FeedbackResponseModelNew>> getFeedbackOptions(@Header("Authorization") String header);

    /**
     * The only method here that takes neither a header nor a URL. The renew request body carries
     * everything sent.
     */
    @POST("api/Client/RenewToken")
    Call<ClientApiRenewTokenResponse> renewToken(@Body ClientApiRenewTokenRequest clientApiRenewTokenRequest);

    //create guest
    @POST("api/Guests/Add")
    Call<CreateGuestResponseModel> createGuest(@Header("Authorization") String authorization,
                                               @Body CreateGuestRequestModel createGuestRequestModel);

    /**
     * Reads the organization's gift types into GetGiftTypesResponseModel.
     */
    @GET("api/Organizations/GiftTypes")
    Call<GetGiftTypesResponseModel> getGiftTypes(@Header("Authorization") String authorization);

    /**
     * The gift card code is a query, so a null code is dropped and the request goes out with no
     * code at all.
     */
    @GET("api/Organizations/IsGiftCardAvailable")
    Call<IsGiftCardAvailableResponse> isGiftcardAvailable(@Header("Authorization") String authorization, @Query("giftCardCode") String giftCardCode);

    /**
     * Call<Void>: the answer comes only from the HTTP status, because any body is discarded.
     */
    @GET("api/Organizations/IsGiftCardAlreadySold")
    Call<Void> isGiftCardAlreadySold(@Header("Authorization") String authorization, @Query("giftCardCode") String giftCardCode);

    /**
     * Uses POST to fetch forms, so the selection criteria travel in the body instead of the query.
     */
    @POST("api/Organizations/GetForms")
    Call<UnifiedFormResponse> getUnfiedForm(@Header("Authorization") String authorization,
                                            @Body UnifiedFormRequestModel unifiedFormRequestModel);

    /**
     * POST with no body; the form id goes in the query and the appointment id in the path.
     */
    @POST("api/Appointments/{AppointmentId}/CustomFormManualExpiry")
    Call<CustomFormExpiry> getExpiredForm(@Header("Authorization") String authorization,
                                                                @Path("AppointmentId") String appointmentId, @Query("FormId") String formId);

    /**
     * allforms is a primitive int and is always sent. GuestId is dropped when null.
     */
    @GET("api/Organizations/GetUploads")
    Call<FormImageResponse> getUploadedImageList(@Header("Authorization") String authorization,
                                                 @Query("GuestId") String guestId,
                                                 @Query("allforms") int allforms);

    /**
     * PUT with no body to unlock a form. The reply type comes from another package and is named in
     * full here.
     */
    @PUT("v1/appointments/{appointment_id}/forms/{id}/unlock")
    Call<app.form.model.SubmitResponse> unlockForm(@Header("Authorization") String header, @Path("appointment_id") String appointment_id, @Path("id") String form_id);

    //create new guest
    @POST("v1/guests")
    Call<GuestInfo> createNewGuest(@Header("Authorization") String authorization,
                                   @Query("expand") String expandBasic,
                                   @Query("expand") String expandAddress,
                                   @Query("expand") String expandContact,
                                   @Query("expand") String expandGroup,
                                   @Query("expand") String expandReferral,
                                   @Body GuestInfo guestRequest);

    //update guest info
    @PUT("v1/guests/{guest_id}")
    Call<GuestInfo> updateGuestInfo(@Header("Authorization") String authorization,
                                       @Path("guest_id") String guestId,
                                       @Query("expand") String expandBasic,
                                       @Query("expand") String expandAddress,
                                       @Query("expand") String expandContact,
                                       @Query("expand") String expandGroup,
                                       @Query("expand") String expandReferral,
                                       @Body GuestInfo guestRequest);

    //get guest info
    @GET("v1/guests/{guest_id}")
    Call<GuestInfo> getGuestInfo(@Header("Authorization") String authorization,
                                    @Path("guest_id") String guestId,
                                    @Query("expand") String expandBasic,
                                    @Query("expand") String expandAddress,
                                    @Query("expand") String expandContact,
                                    @Query("expand") String expandGroup,
                                    @Query("expand") String expandReferral);

    //Unapply Coupon Code
    @POST("api/Invoices/UnapplyCampaign")
    Call<UnapplyCampaignResponse> unapplyCampaign(@Header("Authorization") String authorization, @Body UnapplyCampaignRequest unapplyCampaignRequest);

    /**
     * POST with no body records the terms acceptance. The token header is the only input sent.
     */
    @POST("v1/employees/tandc")
    Call<SetTandCAcceptanceStatusResponse> setTandCAcceptanceStatus(@Header("Authorization") String authorization);

    //geofencing settings
    @GET("v1/organizations/settings/Mobile")
    Call<CytevikMobileSettings> getGeofenceAccessControlSettings(@Header("Authorization") String authorization);

    //edit geofence
    @POST("api/Centers/Geofence")
    Call<SetupGeofenceResponse> editGeofence(@Header("Authorization") String authorization, @Body SetupGeofenceRequest setupGeofenceRequest);

    //Signalr settings
    @GET("v1/organizations/settings/appsettings")
    Call<SignalRSettings> getSignalRSettings(@Header("Authorization") String authorization);

    /**
     * Reads a guest's issues and notifications into GetCommunicationsResponseModel.
     */
    @GET("api/Guests/{GuestId}/IssuesAndNotifications")
    Call<GetCommunicationsResponseModel> getGuestCommunications(
            @Header("Authorization") String authorization, @Path("GuestId") String guestId);

    /**
     * show_redeemable, page_num and page_size are primitives and are always sent. The reply is a
     * bare JSON array, unlike the memberships call below, which returns a wrapper object.
     */
    @GET("v1/guests/{guestId}/Packages")
    Call<List<GuestSummaryPackageResponseModel>> getGuestPackages(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Query("center_id") String center_id,
            @Query("show_redeemable") boolean show_redeemable,
            @Query("page_num") int page_num,
            @Query("page_size") int page_size);


    /**
     * Same query set as getGuestPackages, but it decodes one GuestSummaryMembershipResponseModel
     * object instead of a list.
     */
    @GET("v1/guests/{guestId}/Memberships")
    Call<GuestSummaryMembershipResponseModel> getGuestMemberships(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Query("center_id") String center_id,
            @Query("show_redeemable") boolean show_redeemable,
            @Query("page_num") int page_num,
            @Query("page_size") int page_size);

    /**
     * Reads one package by guest and package ids, both path values that must be non-null.
     * updateGuestPackage PUTs to the same path.
     */
    @GET("v1/guests/{guestId}/Packages/{userPackageId}")
    Call<GuestPackageDetailsResponse> getPackageDetails(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Path("userPackageId") String userPackageId,
            @Query("center_id") String center_id);

    /**
     * Decodes MembershipDetails from another package. updateGuestMembership PUTs to this same
     * path.
     */
    @GET("v1/guests/{guestId}/Memberships/{userMembershipId}")
    Call<app.membership.model.MembershipDetails> getMembershipDetails(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Path("userMembershipId") String userMembershipId,
            @Query("center_id") String center_id);

    /**
     * The path placeholder is id, bound to the Java parameter bookingId. captureAutopay and
     * releaseAutoPay share this prefix and differ only in the final segment and the body type.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/authorize")
    Call<IntializeAuthorizationResponse> authorizeAutopay(@Header("Authorization") String authorization,
                                                          @Path("id") String bookingId,
                                                          @Body IntializeAuthorizationRequest request);

    /**
     * Same invoice path as authorizeAutopay, ending in capture and carrying an
     * AcceptAuthorizationRequest.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/capture")
    Call<AcceptAuthorizationResponse> captureAutopay(@Header("Authorization") String authorization,
                                                     @Path("id") String bookingId,
                                                     @Body AcceptAuthorizationRequest request);

    /**
     * Same invoice path again, ending in release and carrying a ReleaseAutoPayRequestModel.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/release")
    Call<ReleaseAutoPayResponseModel> releaseAutoPay(@Header("Authorization") String authorization,
                                                     @Path("id") String bookingId,
                                                     @Body ReleaseAutoPayRequestModel releaseAutoPayRequestModel);

    /**
     * Posts to v1/invoices/{invoice_id}/payments/process, a different prefix from the three
     * api/Payments calls above.
     */
    @POST("v1/invoices/{invoice_id}/payments/process")
    Call<ProcessBasicPricingResponse> processAutopay(@Header("Authorization") String authorization,
                                                     @Path("invoice_id") String invoiceId,
                                                     @Body AutoPayProcessRequest autoPayProcessRequest);

    /**
     * POST with no body runs Process for an invoice. The reply is decoded into
     * BasicPricingResponse.
     */
    @POST("api/Invoices/{InvoiceId}/Process")
    Call<BasicPricingResponse> processBasicPricing(@Header("Authorization") String authorization,
                                                   @Path("InvoiceId") String invoiceId);

    /**
     * Posts a SavePaymentRequest to the RecurringMembership save path for an invoice.
     */
    @POST("api/Invoices/{InvoiceId}/Payment/Save/RecurringMembership")
    Call<SavePaymentResponse> linkCard(@Header("Authorization") String authorization,
                                       @Path("InvoiceId") String invoiceId,
                                       @Body SavePaymentRequest savePaymentRequest);

    /**
     * ProductType, page, size and ShowAllProduct are primitives and are always sent. SearchValue
     * is dropped when null, so a null search lists without any filter.
     */
    @GET("v1/inventory/audits/current_stock")
    Call<CurrentStock> getCurrentStock(
            @Header("Authorization") String authorization,
            @Query("CenterId") String centerId,
            @Query("ProductType") int productType,
            @Query("page") int page,
            @Query("size") int size,
            @Query("SearchValue") String searchValue,
            @Query("ShowAllProduct") boolean showAllProducts
    );

    /**
     * POST with no body. center_id is dropped when null, while product_type and partial_audit_type
     * are ints and always present.
     */
    @POST("v1/inventory/audit/submit")
    Call<SubmitAuditResponse> submitAudit(@Header("Authorization") String authorization,
            @Query("center_id") String centerId,
            @Query("product_type") int productType,
            @Query("partial_audit_type") int partialAuditType);

    /**
     * Same endpoint as saveConsumableAudit below; only the body type differs. The method name
     * decides which model is serialized.
     */
    @POST("v1/inventory/audit")
    Call<SaveAuditResponse> saveRetailAudit(@Header("Authorization") String authorization,
                                            @Body SaveRetailAudit saveRetailAudit);

    /**
     * Posts a SaveConsumableAudit to the audit path that saveRetailAudit also uses, and decodes
     * the same SaveAuditResponse.
     */
    @POST("v1/inventory/audit")
    Call<SaveAuditResponse> saveConsumableAudit(@Header("Authorization") String authorization,
                                            @Body SaveConsumableAudit saveConsumableAudit);

    /**
     * Reads rooms from the Admin path for a service and decodes the GetRoomsResponseModel that
     * getRooms also returns.
     */
    @GET("api/Services/Admin/{ServiceId}/Rooms")
    Call<GetRoomsResponseModel> getAdminServiceRooms(
            @Header("Authorization") String authorization,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId);

    /**
     * Admin counterpart of getEquipment, with the same response type and only centerId as a query.
     */
    @GET("api/Services/Admin/{ServiceId}/Equipments")
    Call<GetEquipmentResponseModel> getAdminServiceEquipments(
            @Header("Authorization") String authorization,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId);

    /**
     * Despite the admin name, the path is api/Services/{ServiceId}/Therapists, outside the Admin
     * segment the two calls above use.
     */
    @GET("api/Services/{ServiceId}/Therapists")
    Call<TherapistListModel> getAdminServiceTherapists(
            @Header("Authorization") String authorization,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId);

    /**
     * The path fixes add_defaults_for_dropdown=true, so every call asks for the list in that form.
     */
    @GET("v1/nationalities?add_defaults_for_dropdown=true")
    Call<NationalityResponceModel> getNationalities(@Header("Authorization") String authorization);

    /**
     * Uses the same Roles path as getEmployeeRoles but decodes FitnessModuleSecurityRoles.
     * returnPermissions is a boxed Boolean, so null leaves it out, and no center query is
     * declared.
     */
    @GET("api/Employees/{EmployeeId}/Roles")
    Call<FitnessModuleSecurityRoles> getFitnessModuleEmployeeRoleForAcrossCenter(@Header("Authorization") String authorization,
            @Path("EmployeeId") String employeeId,
            @Query("employeeId") String employee_id,
            @Query("returnPermissions") Boolean returnPermission);

    /**
     * expand is a single String here, so at most one expand value is sent. A null center or expand
     * is dropped.
     */
    @GET("v1/blockouttimes/{block_out_time_id}")
    Call<BlockOutTime> getBlockOutTimeDetails(@Header("Authorization") String authorization, @Path("block_out_time_id") String blockOutTimeID, @Query("center_id") String centerID, @Query("expand") String expand);

    /**
     * Creates a block-out time under an employee. updateBlockOutTime PUTs the same request type to
     * the item path.
     */
    @POST("v1/employees/{employee_id}/blockouttimes")
    Call<BlockOutTimeResponse> addBlockOutTime(@Header("Authorization") String authorization, @Path("employee_id") String employeeId, @Body BlockOutTimeRequest blockOutTimeRequest);

    /**
     * page and size are primitive ints and are always part of the request.
     */
    @GET("v1/blockouttimes/types")
    Call<BlockOutTimeTypesResponse> getBlockOutTimeTypes(@Header("Authorization") String authorization, @Query("page") int page, @Query("size") int size);

    /**
     * The Java argument applyToSeries is sent under the query name mode and is always present
     * because it is an int. center_id is dropped when null.
     */
    @DELETE("v1/employees/{employee_id}/blockouttimes/{block_out_time_id}")
    Call<BlockOutTimeDeleteResponse> deleteBlockOutTime(@Header("Authorization") String authorization,
                                                        @Path("employee_id") String employeeId,
                                                        @Path("block_out_time_id") String blockOutTimeId,
                                                        @Query("mode") int applyToSeries, @Query("center_id") String centerId);

    /**
     * PUT replaces one block-out time, reusing the BlockOutTimeRequest type from addBlockOutTime.
     */
    @PUT("v1/employees/{employee_id}/blockouttimes/{block_out_time_id}")
    Call<BlockOutTimeResponse> updateBlockOutTime(@Header("Authorization") String authorization, @Path("employee_id") String employeeId,
                                                  @Path("block_out_time_id") String blockOutTimeId,
                                                  @Body BlockOutTimeRequest blockOutTimeRequest);

    /**
     * The path fixes extend=GetPackageItemDetailsForService, so every call asks for that extension
     * on the v2.0 invoice read.
     */
    @GET("api/v2.0/Invoices/{invoiceId}?extend=GetPackageItemDetailsForService")
    Call<AppointmentGroupResponseModel> getAppointmentGroupDetailsByInvoiceId(
            @Header("Authorization") String authorization,
            @Path("invoiceId") String invoice_id);

    //Get available products for invoice item
    @GET("api/Products")
    Call<ProductsResponseModel>
    getAvailableProducts(@Header("Authorization") String authorization,
                         @Query("CenterId") String centerID,
                         @Query("CategoryId") String categoryId,
                         @Query("TagId") String tagId,
                         @Query("PageNum") int pageNum,
                         @Query("PageSize") int pageSize);

    /**
     * Overload without PageNum and PageSize. Those names never appear in its query, whereas the
     * paged overload always sends both because they are ints.
     */
    @GET("api/Products")
    Call<ProductsResponseModel>
    getAvailableProducts(@Header("Authorization") String authorization,
                         @Query("CenterId") String centerID,
                         @Query("CategoryId") String categoryId,
                         @Query("TagId") String tagId);

    //Get available services for invoice item
    @GET("api/Services")
    Call<ServiceSearch>
    getAvailableServices(@Header("Authorization") String authorization,
                         @Query("CenterId") String centerID,
                         @Query("CategoryId") String categoryId,
                         @Query("TagId") String tagId,
                         @Query("PageNum") int pageNum,
                         @Query("PageSize") int pageSize,
                         @Query("UserId") String userId,
                         @Query("AppointmentDate") String appointmentDate);

    //Remove products from appointment/invoice item
    @HTTP(method = "DELETE", path = "v1/invoices/{InvoiceId}/InvoiceItems/{InvoiceItemId}", hasBody = true)
    Call<InvoiceItemDeleteResponse> deleteInvoiceItem(@Header("Authorization") String authorization,
                                                      @Path("InvoiceId") String invoiceID,
                                                      @Path("InvoiceItemId") String invoiceItemID,
                                                      @Body InvoiceItemDeleteRequest request);

    /**
     * Add Virtual Appointment Links
     */
    @PUT("v1/appointments/{appointment_group_id}/virtual_session_links")
    Call<VirtualAppointmentLinksResponse> addVirtualAppointmentLinks(
            @Header("Authorization") String authorization,
            @Path("appointment_group_id") String appointmentGroupId,
            @Body VirtualAppointmentLinksRequest virtualAppointmentLinksRequest);

    /**
     * Get CardReaders and addPayworksReader
     */
    @GET("api/Payments/CardReaders")
    Call<CardReadersResponse> getCardReaders(
            @Header("Authorization") String authToken,
            @Query("EmployeeId") String employeeId,
            @Query("Source") int source,
            @Query("Action") int action,
            @Query("CenterId") String centerId
    );

    /**
     * Posts the reader request to the center reader path and decodes its own response type.
     */
    @POST("api/Centers/PayworksReader")
    Call<PayworksReaderResponse> addPayworksReader(@Header("Authorization") String authToken, @Body PayworksReaderRequest payworksReaderRequest);

    /**
     * Posts the reminder request to the guest's v1 notifications path.
     */
    @POST("v1/guests/{guest_id}/notifications")
    Call<AppointmentReminderResponse> sendAppointmentReminder(
            @Header("Authorization") String authorization,
            @Path("guest_id") String guestId,
            @Body AppointmentReminderRequest appointmentReminderRequest);

 /**
  * Posts an account-creation request and decodes the same settings response type that the
  * following GET returns.
  */
 @POST("api/Centers/CreateStripeAccount")
 Call<StripeSettingsResponse> createStripeAccount(
         @Header("Authorization") String authorization,
         @Body CreateStripeAccountRequest stripeAccountRequest);

    /**
     * Reads the center's payment settings into the type the account-creation call above also
     * returns.
     */
    @GET("api/Centers/{CenterId}/StripeSettings")
    Call<StripeSettingsResponse> getStripeSettings(
            @Header("Authorization") String authorization,
            @Path("CenterId") String centerId);

    /**
     * Account-creation call with its own request and response types, posted to the center path.
     */
    @POST("api/Centers/CreatePayworksAccount")
    Call<CreatePayworksAccountResponse> createPayworksAccount(
            @Header("Authorization") String authorization,
            @Body CreatePayworksAccountRequest payworksAccountRequest);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * on the base URL. Most paths here have no leading slash and resolve relative to the base URL.
     */
    @DELETE("/v1/employees/{EmployeeId}/signature")
    Call<RemoveSignatureResponse> removeSignature(
            @Header("Authorization") String authorization,
            @Path("EmployeeId") String employeeId);

    /**
     * Reads from the path that updateDeclaredTips posts to. CombineResponse is a primitive boolean
     * and is always sent.
     */
    @GET("v1/employees/{employee_id}/declared_tips")
    Call<DeclaredTipsRes> getDeclaredTips(
            @Header("Authorization") String authorization,
            @Path("employee_id") String employeeId,
            @Query("center_id") String centerId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("CombineResponse") boolean combineResponse);

    //Get Payroll cycles
    @GET("api/Centers/{CenterId}/PayrollCycles")
    Call<PayrollCycleResModel> getPayRollCycle(@Header("Authorization") String authorization,
                                               @Path("CenterId") String centerID);

    //check in employee
    @POST("v1/employees/CheckIn")
    Call<CheckInEmployeeResponseModel> checkInEmployee(@Header("Authorization") String authorization,
                                                       @Body EmployeeCheckinOutRequest checkinOutRequest);

    //check out employee
    @POST("v1/employees/CheckOut")
    Call<CheckOutEmployeeResponseModel> checkOutEmployee(@Header("Authorization") String authorization,
                                                         @Body EmployeeCheckinOutRequest checkinOutRequest);

    //update schedule
    @POST("v1/employees/Schedule")
    Call<EditScheduleResponse> updateSchedule(@Header("Authorization") String authorization,
                                                       @Body EditScheduleRequest editScheduleRequest);

    /**
     * Lists the products for a service on an appointment; both ids are queries and are omitted
     * when null.
     */
    @GET("api/Appointments/ServiceProducts")
    Call<ServiceProductsResponse> getServiceProducts(@Header("Authorization") String authorization,
                                                     @Query("AppointmentId") String AppointmentId,
                                                     @Query("ServiceId") String ServiceId);

    /**
     * Names the consumables ApiResponse in full even though it is imported, and posts the products
     * chosen for the appointment.
     */
    @POST("api/Appointments/SaveAppointmentProducts")
    Call<com.cytevik.mpos.screens.consumables.ApiResponse> saveAppointmentProducts(@Header("Authorization") String authorization,
                                                     @Body SaveAppointmentProductsRequest saveAppointmentProductsRequest);

    /**
     * Reads the products already saved for an appointment, which is what saveAppointmentProducts
     * writes.
     */
    @GET("api/Appointments/AppointmentProducts")
    Call<AppointmentProductsResponse> getAppointmentProducts(@Header("Authorization") String authorization,
                                                             @Query("AppointmentId") String appointmentId);
    /**
     * Posts tips to ApplyTips. getEmployeeTips reads them back into the same response type.
     */
    @POST("api/Invoices/ApplyTips")
    Call<EmployeeTipsResponse> saveEmployeeTips(@Header("Authorization") String authorization, @Body EmployeeTipsRequest request);


    /**
     * Reads an invoice's employee tips into the type that saveEmployeeTips returns.
     */
    @GET("api/Invoices/{invoiceId}/EmployeeTips")
    Call<EmployeeTipsResponse> getEmployeeTips(@Header("Authorization") String authorization,
                                               @Path("invoiceId") String invoiceId);

    /**
     * POST with no body; the invoice id in the path is the only input besides the token.
     */
    @POST(" api/Invoices/{InvoiceId}/Round")
    Call<InvoiceRoundResponse> invoiceRoundup(@Header("Authorization") String authorization,
                                                     @Path("InvoiceId") String invoiceId);

    /**
     * Posts an AdjustPriceRequest. No invoice id is in the path, so it must be inside the body.
     */
    @POST("api/Invoices/AdjustPrice")
    Call<AdjustPriceResponse> adjustPrice(@Header("Authorization") String authorization,
                                              @Body AdjustPriceRequest adjustPriceRequest);

    /**
     * Posts the refund model and decodes RefundResponseModel.
     */
    @POST("api/Invoices/Refund")
    Call<RefundResponseModel> refund(@Header("Authorization") String authorization,
                                 @Body RefundRequestModel refundRequestModel);

    /**
     * Posts the reopen model for an invoice and decodes ReOpenInvoiceResponseModel.
     */
    @POST("api/Invoices/ReOpen")
    Call<ReOpenInvoiceResponseModel> reOpenInvoice(@Header("Authorization") String authorization,
                                 @Body ReOpenInvoiceRequestModel reOpenInvoiceRequestModel);

    /**
     * The transaction id is a path segment, so a null id throws before sending.
     */
    @GET("api/Invoices/RelatedTransactions/{TransactionId}")
    Call<RelatedTransactionsResponse> getRelatedTransactions(@Header("Authorization") String authorization,
                                                             @Path("TransactionId") String transactionId);

    /**
     * PUT to the same path getMembershipDetails reads. It returns GSDUpdateResponse, the type
     * shared with updateGuestPackage.
     */
    @PUT("v1/guests/{guestId}/Memberships/{userMembershipId}")
    Call<GSDUpdateResponse> updateGuestMembership(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Path("userMembershipId") String userMembershipId,
            @Body GuestMembershipUpdateRequest membershipUpdateReq
    );

    /**
     * PUT to the path getPackageDetails reads, returning the same GSDUpdateResponse as the
     * membership update.
     */
    @PUT("v1/guests/{guestId}/Packages/{userPackageId}")
    Call<GSDUpdateResponse> updateGuestPackage(
            @Header("Authorization") String authorization,
            @Path("guestId") String guestId,
            @Path("userPackageId") String userPackageId,
            @Body GuestPackageUpdateRequest packageUpdateReq
    );

    /**
     * AccountsFrom is a primitive int and is always sent. GuestId and CenterId are dropped when
     * null.
     */
    @GET("api/Payments/Guest/PaymentAccounts")
    Call<GetUserPaymentAccountsResponse> getCreditCards(
            @Header("Authorization") String authToken,
            @Query("GuestId") String guestId,
            @Query("CenterId") String centerId,
            @Query("AccountsFrom") int accountsFrom
    );

    /**
     * Same path and queries as getSavedCardsOfGuest, but decodes CreditCardsOnFileResponse. The
     * Java parameter named path fills the GuestId segment.
     */
    @GET("api/Guests/{GuestId}/CreditCardsOnFile")
    Call<CreditCardsOnFileResponse> getCreditCardsOnFile(
            @Header("Authorization") String authToken,
            @Path("GuestId") String path,
            @Query("guestId") String guestId,
            @Query("centerId") String centerId
    );

    /**
     * Reads the organization's custom payment data, which has no query parameters.
     */
    @GET("api/Organizations/CustomPaymentData")
    Call<GetCustomPaymentDataResponseModel> getCustomPaymentData(@Header("Authorization") String authorization);

    /**
     * Posts display terminal settings from a SaveAdURLModel and decodes SaveAdURLResponseModel.
     */
    @POST("api/Centers/DisplayTerminalSettings")
    Call<SaveAdURLResponseModel> saveAdUrl(@Header("Authorization") String authorization,
                                           @Body SaveAdURLModel saveAdURLModel);

    /**
     * Posts an UpdateSSGRequest for one invoice, with the invoice id in the path.
     */
    @POST("api/Invoices/{InvoiceId}/SSG")
    Call<UpdateSSGResponse> updateSSG(@Header("Authorization") String authorization,
                                      @Path("InvoiceId") String invoiceId,
                                      @Body UpdateSSGRequest updateSSGRequest);

    /**
     * Reverses a gift card application with an UnapplyGiftCardRequest body. Unlike applyGiftCard,
     * which takes a PaymentRequest4, it uses its own request type.
     */
    @POST("api/Invoices/UnapplyGiftCard")
    Call<UnapplyGiftCardResponse> unapplyGiftCard(@Header("Authorization") String authorization,
            @Body UnapplyGiftCardRequest unapplyGiftCardRequest);

}
