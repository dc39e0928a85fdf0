/*
 * Declares the app's calls to its backend REST API as a Retrofit service interface. A Retrofit
 * instance turns each method into an HTTP request: the annotation gives the verb and relative URL,
 * @Path values are URL-encoded into it, non-null @Query values are appended, @Header values become
 * headers and @Body objects are serialized by the configured converter. Each method returns an
 * unstarted Call that can run once, through execute() or enqueue(), and must be cloned to retry.
 * Most methods take the caller's token as the Authorization header, but some send none, such as
 * createToken, requestOtp, sendInvoice and the @Url methods. Several methods share one route and
 * differ only in parameter or reply types, so the declared type decides how the answer is parsed.
 */
package app.network;

import app.membership.model.ApiResponse;
import app.membership.model.MembershipDetails;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import app.membership.model.Reservation;
import app.membership.model.UserPackage;

import app.booking.model.CheckInResponse;
import app.booking.model.RegisterConfirmResponse;
import app.booking.model.FitnessModuleSecurityRoles;
import com.cytevik.mpos.model.SearchGuestsResponseModel;
import app.booking.model.InstructorSchedulesResponse;
import app.booking.model.RequestResponse;
import app.booking.model.StudentListResponse;

import app.model.dto.CampaignRequest;
import app.model.dto.CampaignUnappliedResponse;
import app.model.dto.InvoiceResponse;
import app.model.dto.SsgChangedResponse;
import app.model.dto.SsgUpdateRequest;

import app.loyalty.AddonRequest;
import app.loyalty.AddonResponse;
import app.loyalty.AmountSpent;
import app.loyalty.BookingResponse;
import app.loyalty.DataResponse;
import app.loyalty.ExtendExpiryRequest;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import app.loyalty.PointsByType;

import app.payment.model.CardReadersResponse;
import app.payment.model.InvoiceSaveResponse;
import app.payment.model.PaymentAccountsResponse;
import app.payment.model.SignatureRequest;

import guest.GuestCodeSearchResponse;
import guest.GuestDetailsResponse;

import checkout.AppointmentGroupRequest;
import checkout.GiftCardResponse;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;
import com.cytevik.mpos.model.GetMembershipsResponseModel;
import checkout.PackageResponse;
import checkout.ProductsResponse;
import checkout.ServicesResponse;
import checkout.TherapistsResponse;

import app.membership.api.FreezeDetailsResponse;
import app.membership.api.MembershipActionResponse;
import app.membership.api.MembershipCancelRequestModel;
import app.membership.api.MembershipCancellationRuleChargesResponse;
import app.membership.api.MembershipFreezeRequestModel;
import app.membership.api.MembershipPendingDuesResponse;
import app.membership.api.MembershipReinstateRequestModel;
import app.membership.api.MembershipUpDownRequestModel;
import app.membership.api.MembershipWaiveRequestModel;

import app.settings.model.OrgSettings;
import app.settings.model.SubscriberInfo;
import app.settings.model.SubscriberProfile;

import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;

import sales.model.CommissionResponse;
import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import sales.model.PayPeriodResponse;
import sales.model.SalesReport;

import app.auth.IdsErrorResponse;
import app.auth.LoginRequest;
import app.auth.LoginResponse;

import app.common.model.CenterCheckInInfoResponse;
import app.common.model.ClassBookingResponse;
import app.common.model.ClassCheckInResponse;
import app.common.model.GuestClassesResponse;

import refund.RefundRequestModelForClasses;
import refund.RefundResponseModelForClasses;

import notification.NotificationCentersListResponse;
import notification.NotificationCentersRequestModel;
import notification.NotificationCentersUpdateResponse;
import notification.NotificationPreferencesListResponse;
import notification.NotificationPreferencesRequestModel;
import notification.NotificationPreferencesUpdateResponse;

import analytics.AnalyticsEvent;

import app.checkin.GuestCheckInHistoryResponse;

import app.audit.model.AuditRequest;
import app.audit.model.AuditSaveResponse;
import app.audit.model.AuditSubmitResponse;
import app.audit.model.InventoryAuditResponse;
import app.audit.model.RetailAuditRequest;

import app.notifications.EmployeeListResponse;
import app.notifications.MessageResponse;
import app.notifications.NotificationRequest;
import app.notifications.NotificationsResponse;
import app.notifications.SuccessResponse;

import app.albemex.BlockOutTime;
import app.albemex.BlockOutTimeRequest;
import app.albemex.BlockOutTimeResponse;
import app.albemex.BlockOutTimeTypesResponse;
import app.albemex.SaveResponse;

import tips.TipEntry;
import tips.TipInfoResponse;

import app.form.model.FormListResponse;
import app.form.model.FormSearchRequest;
import app.form.model.SubmitResponse;
import app.form.model.FormUploadResponse;

import app.model.settings.CenterGeofence;
import app.model.settings.CenterGeofenceResponse;

import customer.Guest;

import consumables.AppointmentProductsResponse;
import consumables.BaseResponse;
import consumables.SaveAppointmentProductsRequest;
import consumables.ServiceProducts;

import feedback.FeedbackItem;
import com.cytevik.mpos.model.feedback.FeedbackPostRequest;

import com.cytevik.mpos.fitnessmodule.data.model.requestobject.RegisterGuestRequestBody;


import registration.ActionResult;
import registration.ClassApproveResponse;
import registration.ClassConfirmResponse;
import registration.ClassRejectResponse;
import registration.ReceiptResult;

import request.ErrorResult;

import com.cytevik.mpos.model.GuestPackage;
import com.cytevik.mpos.model.guest.summary.GuestSummaryMembershipResponseModel;

import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse;

import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderRequest;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderResponse;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksRequest;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksResponse;

import centers.EmployeeCentersResponse;

import com.cytevik.mpos.model.AccountSettings;
import com.cytevik.mpos.model.AddOnServiceRemovalResponse;
import com.cytevik.mpos.model.AddOnServiceResponse;
import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.AdvertisementSettings;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AppConfig;
import com.cytevik.mpos.model.SaveServiceCustomDataRequestModel;
import com.cytevik.mpos.model.AppointmentFeedbackResponse;
import com.cytevik.mpos.model.AppointmentGroupResponse;
import com.cytevik.mpos.model.AppointmentGroupUpdate;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.AppointmentSettingsResponse;
import com.cytevik.mpos.model.AppointmentStatusResponse;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.BookedService;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.CancelAppointmentResponse;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.CancellationReason;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.CardPaymentRequest;
import com.cytevik.mpos.model.CashRegisterAssignment;
import com.cytevik.mpos.model.CashRegisterRequest;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.CenterResponse;
import com.cytevik.mpos.model.CenterTimeResponse;
import com.cytevik.mpos.model.CentersResponse;
import com.cytevik.mpos.model.CouponRequest;
import com.cytevik.mpos.model.CreditCardsResponse;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.model.CustomPaymentRequest;
import com.cytevik.mpos.model.DeRegistrationResponse;
import com.cytevik.mpos.model.DeviceInfo2;
import com.cytevik.mpos.model.GetDiscountsResponseModel;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.model.SaveAdURLResponseModel;
import com.cytevik.mpos.model.EmployeeCheckInResponse;
import com.cytevik.mpos.model.EmployeeCheckout;
import com.cytevik.mpos.model.GetNotificationsResponseModel;
import com.cytevik.mpos.model.EmployeePerformanceResponse;
import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.EmployeeScheduleRequest;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.EmployeeTipsResponse;
import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.EquipmentsResponse;
import com.cytevik.mpos.model.GatewaySettingsResponse;
import com.cytevik.mpos.model.ApplyGiftCardResponse;
import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.GiftCardTypesResponse;
import com.cytevik.mpos.model.GiftCardUnapplyResponse;
import com.cytevik.mpos.model.GroupInvoiceRequest;
import com.cytevik.mpos.model.GuestCustomDataResponse;
import com.cytevik.mpos.model.UpdatedHideAlertsResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.GuestProfileRequest;
import com.cytevik.mpos.model.GuestSettingsResponse;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.NotificationsResponse2;
import com.cytevik.mpos.model.InvoiceComment;
import com.cytevik.mpos.model.InvoiceIdBody;
import com.cytevik.mpos.model.InvoiceIdRequest;
import com.cytevik.mpos.model.InvoiceItemDeleteResponse;
import com.cytevik.mpos.model.InvoiceLogRequest;
import com.cytevik.mpos.model.InvoiceLogResponse;
import com.cytevik.mpos.model.InvoicePackageUser;
import com.cytevik.mpos.model.InvoicePaymentResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.InvoiceReopenResponse;
import com.cytevik.mpos.model.InvoiceResult;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.InvoiceTransactionRef;
import com.cytevik.mpos.model.LanguagePreferencesResponse;
import com.cytevik.mpos.model.LanguageResponse;
import com.cytevik.mpos.model.LeaveTypeResponse;
import com.cytevik.mpos.model.LoyaltyApplyResponse;
import com.cytevik.mpos.model.LoyaltyPointsRequest;
import com.cytevik.mpos.model.LoyaltyProgramResponse;
import com.cytevik.mpos.model.LoyaltyTiersResponse;
import com.cytevik.mpos.model.LoyaltyUnapplyResponse;
import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.MembershipPaymentRequest;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.MembershipsResponse;
import com.cytevik.mpos.model.CytevikMobileSettings;
import com.cytevik.mpos.model.MonthlyAppointmentDatesHolder;
import com.cytevik.mpos.model.NamedItem;
import com.cytevik.mpos.model.NationalityResponse;
import com.cytevik.mpos.model.AppointmentGroupComment;
import com.cytevik.mpos.model.NoShowAppointmentResponse;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.NoteRemovalResponse;
import com.cytevik.mpos.model.NoteRequest;
import com.cytevik.mpos.model.NotesResponse;
import com.cytevik.mpos.model.OptInPreferences;
import com.cytevik.mpos.model.OrganizationResponse;
import com.cytevik.mpos.model.PackageUnapplyResponse;
import com.cytevik.mpos.model.IntializeAuthorizationResponse;
import com.cytevik.mpos.model.AcceptAuthorizationResponse;
import com.cytevik.mpos.model.PaymentRemovalResult;
import com.cytevik.mpos.model.PaymentRequest;
import com.cytevik.mpos.model.PriceAdjustmentResponse;
import com.cytevik.mpos.model.ProductCategoryList;
import com.cytevik.mpos.model.InvoiceEmailRequest;
import com.cytevik.mpos.model.ReceiptMailResponse;
import com.cytevik.mpos.model.RefundRequest;
import com.cytevik.mpos.model.RefundResponse;
import com.cytevik.mpos.model.RelatedTransactionsResponse;
import com.cytevik.mpos.model.ReportResponse;
import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.RoundingResponse;
import com.cytevik.mpos.model.PaymentRequest3;
import com.cytevik.mpos.model.SearchInvoiceRes;
import com.cytevik.mpos.model.SecurityRolesResponse;
import com.cytevik.mpos.model.ServiceCustomDataResponse;
import com.cytevik.mpos.model.ServiceDetailResponse;
import com.cytevik.mpos.model.ServiceDetailsPrices;
import com.cytevik.mpos.model.ServicePricesResponse;
import com.cytevik.mpos.model.ServiceUpdateResponse;
import com.cytevik.mpos.model.SettingsResponse;
import com.cytevik.mpos.model.AppointmentBookEventResponse;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.RemoveSignatureResponse;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.TaxGroupsResponse;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.model.TipAmountRequest;
import com.cytevik.mpos.model.TipSubmission;
import com.cytevik.mpos.model.UpdateInfo;
import com.cytevik.mpos.model.ValidationResponse;
import com.cytevik.mpos.model.WorkTaskListRes;
import com.cytevik.mpos.model.WorkTimeEntry;

import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentConflict;
import com.cytevik.mpos.model.appointment.AppointmentRequest;
import com.cytevik.mpos.model.appointment.AppointmentUpdateResponse;
import com.cytevik.mpos.model.appointment.EmployeeScheduleList;

import com.cytevik.mpos.model.v2invoices.CancellationCheck;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.NotesList;
import com.cytevik.mpos.model.v2invoices.GuestNotes;
import com.cytevik.mpos.model.v2invoices.OrgReferral;
import com.cytevik.mpos.model.v2invoices.PaymentResponse;
import com.cytevik.mpos.model.v2invoices.PaymentTokenResponse;
import com.cytevik.mpos.model.v2invoices.BasicPricingResponse;

import com.cytevik.mpos.screens.bookingwizard.model.InvoiceNotes;
import com.cytevik.mpos.screens.bookingwizard.model.CenterReservation;
import com.cytevik.mpos.screens.bookingwizard.model.CheckoutUpdateResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmationResponse;
import com.cytevik.mpos.screens.bookingwizard.model.GroupInvoiceResponse;
import com.cytevik.mpos.screens.bookingwizard.model.GuestListResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationRequest;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.RoomList;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;
import com.cytevik.mpos.screens.bookingwizard.model.SlotAvailabilityResponse;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistResult;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistSearch;

import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadResponse;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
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
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ApiService — Retrofit interface for the backend REST API.
 */
public interface ApiService {

    // ============================================================
    // Authentication
    // ============================================================

    @POST("v1/tokens")
    Call<LoginResponse> createToken(@Body LoginRequest body);

    /**
     * Sends no Authorization header. source is a primitive int and so is always in the query, for
     * example 2 becomes source=2. The reply is parsed as IdsErrorResponse.
     */
    @GET("v1/tokens/accounts/{account_name}")
    Call<IdsErrorResponse> getAccountToken(@Path("account_name") String accountName,
                                                   @Query("source") int source);

    /**
     * The expand=additional_info pair is fixed in the relative URL, and Retrofit adds nothing to
     * it. The reply type is the model-package LoginResponse, written out in full, which is a
     * different class from the imported auth LoginResponse that createToken returns. The token is
     * sent exactly as given, so any scheme prefix must already be part of it.
     */
    @GET("v1/tokens/me?expand=additional_info")
    Call<com.cytevik.mpos.model.LoginResponse> getTokenMe(@Header("Authorization") String token);

    // ============================================================
    // Platform — Organizations, Centers, Employees
    // ============================================================

    @GET("api/Organizations/{id}")
    Call<OrganizationResponse> getOrganization(
            @Header("Authorization") String token,
            @Path("id") String organizationId
    );

    /**
     * allforms is a primitive int and is always sent. A null GuestId is dropped from the query
     * rather than sent empty, so the uploads listing under Organizations is then not narrowed to a
     * guest by this request.
     */
    @GET("api/Organizations/GetUploads")
    Call<FormUploadResponse> getUploads(
            @Header("Authorization") String token,
            @Query("GuestId") String guestId,
            @Query("allforms") int allforms
    );

    /**
     * Lists employees for one center and date. Both values are Strings, so either one left null is
     * omitted from the query instead of being sent as an empty value.
     */
    @GET("api/Employees")
    Call<EmployeesResponse> getEmployees(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("date") String date
    );

    /**
     * Uses the same route as getEmployeeRolesWithPermissions, but sends no CenterId and takes a
     * boxed Boolean. A null returnPermissions leaves the flag out entirely. The employee id goes
     * in twice, once as the path segment, which must be non-null, and once as the employeeId query
     * value.
     */
    @GET("api/Employees/{EmployeeId}/Roles")
    Call<FitnessModuleSecurityRoles> getEmployeeRoles(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("employeeId") String queryEmployeeId,
            @Query("returnPermissions") Boolean returnPermissions
    );

    /**
     * Adds CenterId and takes returnPermissions as a primitive, so the flag is always present; for
     * example, false sends returnPermissions=false. The reply is parsed as SecurityRolesResponse
     * rather than FitnessModuleSecurityRoles.
     */
    @GET("api/Employees/{EmployeeId}/Roles")
    Call<SecurityRolesResponse> getEmployeeRolesWithPermissions(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("CenterId") String centerId,
            @Query("employeeId") String queryEmployeeId,
            @Query("returnPermissions") boolean returnPermissions
    );

    /**
     * Reads one employee. The id is URL-encoded into its segment, so a value containing a slash
     * arrives as %2F inside one segment rather than as an extra path level.
     */
    @GET("api/Employees/{EmployeeId}")
    Call<GetEmployeeResponse> getEmployee(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId
    );

    /**
     * Requests exactly the same URL as getEmployee. The only difference is that the reply is
     * deserialized into the model-package EmployeeResponse, so the method a caller picks decides
     * which fields get read.
     */
    @GET("api/Employees/{EmployeeId}")
    Call<com.cytevik.mpos.model.EmployeeResponse> getRewards(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId
    );

    /**
     * Retrofit binds parameters by annotation, not position, so putting the path value before the
     * header changes nothing. A null searchText sends no search_text pair at all.
     */
    @GET("v1/employees/{employeeId}/centers")
    Call<EmployeeCentersResponse> getEmployeeCenters(
            @Path("employeeId") String employeeId,
            @Header("Authorization") String token,
            @Query("search_text") String searchText
    );

    /**
     * One of several methods on api/Employees/Therapists that differ in the query names they send
     * and in how the reply is parsed. Here the names are camel-cased (appointmentId, centerId,
     * serviceId) and every value is a String, so each null value is skipped on its own.
     */
    @GET("api/Employees/Therapists")
    Call<TherapistListResponse> getTherapistsForAppointment(
            @Header("Authorization") String token,
            @Query("appointmentId") String appointmentId,
            @Query("centerId") String centerId,
            @Query("serviceId") String serviceId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("UserId") String userId
    );

    /**
     * An overload of the POST getAvailableTimes, told apart by its thirteen parameters. IsModify,
     * Duration and BookingSource are primitives and always go out; for example, a caller passing 0
     * still sends Duration=0. The nine String filters are each dropped when null. The reply is the
     * booking-wizard TherapistListResponse.
     */
    @GET("api/Employees/Therapists")
    Call<com.cytevik.mpos.screens.bookingwizard.model.TherapistListResponse> getAvailableTimes(
            @Header("Authorization") String token,
            @Query("IsModify") boolean isModify,
            @Query("Duration") int duration,
            @Query("ServiceId") String serviceId,
            @Query("CenterId") String centerId,
            @Query("AppointmentId") String appointmentId,
            @Query("CategoryId") String categoryId,
            @Query("StartTime") String startTime,
            @Query("EndTime") String endTime,
            @Query("TherapistId") String therapistId,
            @Query("RoomId") String roomId,
            @Query("GuestId") String guestId,
            @Query("BookingSource") int bookingSource
    );

    /**
     * Shares its name with the POST updateAppointment overloads, but it is a GET on the therapists
     * listing and returns the booking-wizard TherapistListResponse. Java picks the overload from
     * the argument types at the call site. BookingSource, Duration and both Get-only flags are
     * primitives and are always sent.
     */
    @GET("api/Employees/Therapists")
    Call<com.cytevik.mpos.screens.bookingwizard.model.TherapistListResponse> updateAppointment(
            @Header("Authorization") String token,
            @Query("AppointmentId") String appointmentId,
            @Query("AppointmentGroupId") String appointmentGroupId,
            @Query("CenterId") String centerId,
            @Query("StartTime") String startTime,
            @Query("EndTime") String endTime,
            @Query("ServiceId") String serviceId,
            @Query("BookingSource") int bookingSource,
            @Query("GetOnlyCheckedInEmployees") boolean getOnlyCheckedIn,
            @Query("Duration") int duration,
            @Query("GetOnlyScheduledEmployees") boolean getOnlyScheduled
    );

    /**
     * Reads schedules for one center. The query names mix casing (CenterId and date) and go out
     * exactly as written, because Retrofit does not rename query keys.
     */
    @GET("v1/employees/schedules")
    Call<EmployeeScheduleList> getEmployeeSchedules(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId,
            @Query("date") String date
    );

    /**
     * ServiceId and ServiceIds are separate query names, and each is omitted when null. page and
     * size are primitives, so paging is always explicit; for example, page 1 and size 20 append
     * page=1&size=20. BookingSource is likewise always present.
     */
    @GET("api/Employees/Therapists")
    Call<TherapistSearch> searchTherapists(
            @Header("Authorization") String token,
            @Query("GetOnlyCheckedInEmployees") boolean getOnlyCheckedIn,
            @Query("GetOnlyScheduledEmployees") boolean getOnlyScheduled,
            @Query("SearchValue") String searchValue,
            @Query("CenterId") String centerId,
            @Query("ServiceId") String serviceId,
            @Query("ServiceIds") String serviceIds,
            @Query("StartTime") String startTime,
            @Query("EndTime") String endTime,
            @Query("page") int page,
            @Query("size") int size,
            @Query("UserId") String userId,
            @Query("BookingSource") int bookingSource
    );

    /**
     * The shortest therapist query: a center, paging and a user id. The reply is parsed into the
     * checkout package's TherapistsResponse.
     */
    @GET("api/Employees/Therapists")
    Call<TherapistsResponse> getTherapists(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId,
            @Query("page") int page,
            @Query("size") int size,
            @Query("UserId") String userId
    );

    /**
     * Takes only the token. Retrofit skips null header values, so a null token sends the request
     * with no Authorization header at all.
     */
    @GET("api/Centers")
    Call<CentersResponse> getCenters(@Header("Authorization") String token);

    /**
     * CenterId fills a path segment and is required. A null value makes Retrofit throw
     * IllegalArgumentException while building the request on execute or enqueue, before anything
     * goes over the network.
     */
    @GET("api/Centers/{CenterId}")
    Call<CenterResponse> getCenter(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    /**
     * The center id appears twice, as the CenterId path segment and as a centerId query value.
     * Retrofit does not check that the two match and sends both unchanged. The reply is parsed as
     * GatewaySettingsResponse.
     */
    @GET("api/Centers/{CenterId}/Settings")
    Call<GatewaySettingsResponse> getCenterSettings(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId,
            @Query("centerId") String queryCenterId
    );

    /**
     * Unlike its neighbours, it takes no Authorization header. Although it reads gateway
     * information, it is a POST whose body is the TipPaymentRequest2 serialized by the converter.
     */
    @POST("api/Centers/{CenterId}/CreditCardGatewayInfo")
    Call<com.cytevik.mpos.model.CreditCardGatewayInfo> getCreditCardGatewayInfo(
            @Path("CenterId") String centerId,
            @Body com.cytevik.mpos.model.TipPaymentRequest2 payment
    );

    /**
     * This two-argument form reads one center's appointment settings. Its one-argument overload
     * reads the organisation features route instead and returns a different type.
     */
    @GET("api/Centers/{centerId}/AppointmentSettings")
    Call<AppointmentSettingsResponse> getAppointmentSettings(
            @Header("Authorization") String token,
            @Path("centerId") String centerId
    );

    /**
     * Reads general settings as SettingsResponse, a different model from the
     * GatewaySettingsResponse that getCenterSettings returns for the same center.
     */
    @GET("api/Centers/{CenterId}/GeneralSettings")
    Call<SettingsResponse> getCenterGeneralSettings(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    /**
     * Reads the center's payroll cycles into PayrollCycleResModel, from the same payroll model
     * package as getEmployeePayroll's reply.
     */
    @GET("api/Centers/{CenterId}/PayrollCycles")
    Call<PayrollCycleResModel> getPayrollCycles(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    /**
     * Reads invoice settings per center. Like the other Centers reads, it needs a non-null center
     * id for its path segment.
     */
    @GET("api/Centers/{CenterId}/InvoiceSettings")
    Call<InvoiceSettingsResponse> getInvoiceSettings(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    @GET("api/Centers/{centerId}/GuestSettings")
    Call<GuestSettingsResponse> getGuestSettings(
            @Header("Authorization") String token,
            @Path("centerId") String centerId
    );

    /**
     * Reads the tax groups configured for one center into TaxGroupsResponse. The center id must be
     * non-null for the path.
     */
    @GET("api/Centers/{CenterId}/TaxGroups")
    Call<TaxGroupsResponse> getTaxGroups(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    /**
     * Both values are path segments. date is URL-encoded like any path value, so a date written
     * with slashes would arrive as one %2F-encoded segment rather than several.
     */
    @GET("api/Centers/{center_id}/WorkingHours/{date}")
    Call<BusinessHours> getCenterWorkingHours(
            @Header("Authorization") String token,
            @Path("center_id") String centerId,
            @Path("date") String date
    );

    /**
     * The reply is a bare ArrayList of OrgReferral with no wrapper object. The organisation-wide
     * list comes from getReferralSources as NamedItem entries instead.
     */
    @GET("api/Centers/{CenterId}/GetReferralSources")
    Call<ArrayList<OrgReferral>> getCenterReferralSources(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId
    );

    /**
     * A POST whose CenterGeofence body carries the lookup input. The reply comes back as
     * CenterGeofenceResponse.
     */
    @POST("api/Centers/Geofence")
    Call<CenterGeofenceResponse> getCenterGeofence(
            @Header("Authorization") String token,
            @Body CenterGeofence centerGeofence
    );

    // ============================================================
    // Appointments — calendar
    // ============================================================

    @GET("api/Appointments/Month/{Year}/{Month}")
    Call<MonthlyAppointmentDatesHolder> getAppointmentsByMonth(
            @Header("Authorization") String token,
            @Path("Year") int year,
            @Path("Month") int month,
            @Query("centerId") String centerId
    );

    /**
     * The two date strings bound the range. by_permissions is a primitive and is always sent. The
     * reply is a plain List<Appointment> with no envelope.
     */
    @GET("v1/Appointments")
    Call<List<Appointment>> getAppointments(
            @Header("Authorization") String token,
            @Query("center_Id") String centerId,
            @Query("start_Date") String startDate,
            @Query("end_Date") String endDate,
            @Query("by_permissions") boolean byPermissions
    );

    /**
     * Same route as getAppointments, plus therapist_id and ViewAllGuestServices. The second name
     * keeps its own casing next to the snake_case ones, and both booleans are always sent.
     */
    @GET("v1/Appointments")
    Call<List<Appointment>> getTherapistAppointments(
            @Header("Authorization") String token,
            @Query("center_Id") String centerId,
            @Query("start_Date") String startDate,
            @Query("end_Date") String endDate,
            @Query("therapist_id") String therapistId,
            @Query("by_permissions") boolean byPermissions,
            @Query("ViewAllGuestServices") boolean viewAllGuestServices
    );

    /**
     * Identical in route, body type and reply type to the POST getAvailableTimes below, so either
     * method produces the same request.
     */
    @POST("api/Appointments/AvailableTimes")
    Call<SlotAvailability> fetchAvailableTimes(
            @Header("Authorization") String token,
            @Body AppointmentGroupRequest request
    );

    /**
     * Overload of the thirteen-argument GET getAvailableTimes. This one posts an
     * AppointmentGroupRequest and reads a SlotAvailability.
     */
    @POST("api/Appointments/AvailableTimes")
    Call<SlotAvailability> getAvailableTimes(
            @Header("Authorization") String token,
            @Body AppointmentGroupRequest request
    );

    /**
     * The versioned route takes a ReservationRequest, the same body type reserveSlots sends, and
     * reads the wizard's SlotAvailabilityResponse.
     */
    @POST("api/v3.0/appointments/availabletimes")
    Call<SlotAvailabilityResponse> getAvailableTimesV3(
            @Header("Authorization") String token,
            @Body ReservationRequest request
    );

    /**
     * Three methods post to api/Appointments/Update. This one pairs AppointmentRequest with
     * AppointmentUpdateResponse. Java tells it apart from the InvoiceRequest overload by parameter
     * types, not by the order of header and body.
     */
    @POST("api/Appointments/Update")
    Call<AppointmentUpdateResponse> updateAppointment(
            @Header("Authorization") String token,
            @Body AppointmentRequest request
    );

    /**
     * The body is declared before the header. Retrofit binds by annotation, so the request has the
     * same shape as the other Update calls, carrying a serialized ApptUpdateReqModel.
     */
    @POST("api/Appointments/Update")
    Call<ApptUpdateResponseModel> updateAppointmentV2(
            @Body ApptUpdateReqModel request,
            @Header("Authorization") String token
    );

    /**
     * The third Update form, distinguished by its InvoiceRequest body. Its reply is parsed as the
     * model-package AppointmentResponse.
     */
    @POST("api/Appointments/Update")
    Call<com.cytevik.mpos.model.AppointmentResponse> updateAppointment(
            @Body com.cytevik.mpos.model.InvoiceRequest request,
            @Header("Authorization") String token
    );

    /**
     * Posts an AppointmentGroupCancellation and reads CancelChargeResponse. getCancelChecks is the
     * separate GET that returns the checks for a group.
     */
    @POST("api/Appointments/Cancel")
    Call<com.cytevik.mpos.model.CancelChargeResponse> cancelAppointment(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.AppointmentGroupCancellation request
    );

    /**
     * Only AppointmentId is a path value and must be non-null. The eight query Strings are all
     * optional and vanish when null, so a check can be narrowed to any subset, for example
     * therapist plus start and end times only.
     */
    @GET("api/Appointments/v1/{AppointmentId}/conflicts")
    Call<AppointmentConflict> getAppointmentConflicts(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Query("GuestId") String guestId,
            @Query("ServiceId") String serviceId,
            @Query("TherapistId") String therapistId,
            @Query("CenterId") String centerId,
            @Query("RoomId") String roomId,
            @Query("AppointmentStartTime") String appointmentStartTime,
            @Query("AppointmentEndTime") String appointmentEndTime,
            @Query("EquipmentId") String equipmentId
    );

    /**
     * Posts an AppointmentGroupComment and reads NoShowAppointmentResponse. getNoShowChecks reads
     * the related checks by GET on the v1 route.
     */
    @POST("api/Appointments/NoShow")
    Call<NoShowAppointmentResponse> markNoShow(
            @Header("Authorization") String token,
            @Body AppointmentGroupComment request
    );

    /**
     * The group id in the path and the SetProgressRequestModel body are both required, because
     * Retrofit rejects a null path value and a null body when building the request.
     */
    @POST("api/Appointments/{AppointmentGroupId}/SetProgress")
    Call<com.cytevik.mpos.model.AppointmentServiceResponse> setAppointmentProgress(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId,
            @Body SetProgressRequestModel request
    );

    /**
     * The reply is the booking wizard's ErrorHolder, written fully qualified because no import
     * brings it in. The body is the wizard's InvoiceNotes.
     */
    @POST("api/Appointments/AddNotes")
    Call<com.cytevik.mpos.screens.bookingwizard.model.ErrorHolder> addAppointmentNotes(
            @Header("Authorization") String token,
            @Body InvoiceNotes request
    );

    /**
     * Posts a single Feedback object. The v1 addAppointmentGroupFeedback instead posts a
     * FeedbackPostRequest to the group's own feedback route and reads a Boolean.
     */
    @POST("api/Appointments/AddFeedback")
    Call<AppointmentFeedbackResponse> addAppointmentFeedback(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.Feedback request
    );

    /**
     * Reads one appointment-book event by group and center. getAppointmentBookEvents requests the
     * same URL but parses the reply as AppointmentsResponse.
     */
    @GET("api/Appointments/SignalR/Appointment")
    Call<AppointmentBookEventResponse> getSignalRAppointment(
            @Header("Authorization") String token,
            @Query("AppointmentGroupId") String appointmentGroupId,
            @Query("CenterId") String centerId
    );

    // ============================================================
    // Appointment Groups / Invoices
    // ============================================================

    @GET("api/Appointments/{AppointmentGroupId}/")
    Call<AppointmentGroupResponse> getAppointmentGroupInvoice(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId
    );

    /**
     * The trailing slash is part of the relative URL and is sent as written. The reply uses the
     * same AppointmentGroupResponse type as getAppointmentGroupInvoice.
     */
    @GET("api/Invoices/{invoiceId}/")
    Call<AppointmentGroupResponse> getInvoiceBasic(
            @Header("Authorization") String token,
            @Path("invoiceId") String invoiceId
    );

    /**
     * The extend value is fixed in the URL and callers cannot change it. The invoice id fills the
     * path, and the reply is GroupInvoiceResult.
     */
    @GET("api/v2.0/Invoices/{invoiceId}?extend=GetPackageItemDetailsForService")
    Call<GroupInvoiceResult> getInvoiceDetailsForPackage(
            @Header("Authorization") String token,
            @Path("invoiceId") String invoiceId
    );

    /**
     * Searches invoices by center, center date and free text. Each String is dropped when null;
     * for example, a null searchValue sends only center_id and center_date.
     */
    @GET("api/Invoices")
    Call<SearchInvoiceRes> getInvoices(
            @Header("Authorization") String token,
            @Query("center_id") String centerId,
            @Query("center_date") String centerDate,
            @Query("search_value") String searchValue
    );

    /**
     * One of two updateInvoiceV2 overloads on the same route. This one uses the checkout package's
     * GroupInvoiceResponse as the body and CheckoutUpdateResponse as the reply, both written fully
     * qualified so they stay apart from the wizard types imported above.
     */
    @POST("api/v2.0/Invoices/Update")
    Call<checkout.CheckoutUpdateResponse> updateInvoiceV2(
            @Header("Authorization") String token,
            @Body checkout.GroupInvoiceResponse invoiceRequest
    );

    /**
     * Uses the same v2 Update route with the modelnew request and response pair. The body must be
     * non-null.
     */
    @POST("api/v2.0/Invoices/Update")
    Call<UpdateInvoiceResponse> updateInvoice(
            @Header("Authorization") String token,
            @Body UpdateInvoiceRequestModel groupInvoiceRequest
    );

    /**
     * Posts a ReservationRequest and reads a ReservationSlot. confirmReservation later takes a
     * CenterReservation to the unversioned confirm route.
     */
    @POST("api/v2.0/appointments/reserveslots")
    Call<ReservationSlot> reserveSlots(
            @Header("Authorization") String token,
            @Body ReservationRequest request
    );

    /**
     * The lower-case route is sent verbatim. The body is a CenterReservation and the reply a
     * ConfirmationResponse.
     */
    @POST("api/appointments/confirmreservation")
    Call<ConfirmationResponse> confirmReservation(
            @Header("Authorization") String token,
            @Body CenterReservation requestBody
    );

    /**
     * Overloaded by the CustomerId form below. This one carries the token and uses the modelnew
     * request and response types.
     */
    @POST("api/Invoices/Add")
    Call<AddInvoiceResponseModel> addInvoice(
            @Header("Authorization") String token,
            @Body AddInvoiceRequestModel invoiceAddRequest
    );

    /**
     * Takes no Authorization header. CustomerId is a query value that is dropped when null, and
     * the body and reply are the checkout package types.
     */
    @POST("api/Invoices/Add")
    Call<checkout.CheckoutResponse> addInvoice(
            @Query("CustomerId") String customerId,
            @Body checkout.InvoiceRequest invoiceAddRequest
    );

    /**
     * AppointmentId travels as a query value here, not a path segment. A null id is therefore left
     * out of the URL rather than rejected.
     */
    @GET("api/Appointments/AppointmentProducts")
    Call<AppointmentProductsResponse> getAppointmentProducts(
            @Header("Authorization") String token,
            @Query("AppointmentId") String appointmentId
    );

    /**
     * Saves the products recorded against an appointment. The reply is the consumables
     * BaseResponse.
     */
    @POST("api/Appointments/SaveAppointmentProducts")
    Call<BaseResponse> saveAppointmentProducts(
            @Header("Authorization") String token,
            @Body SaveAppointmentProductsRequest request
    );

    /**
     * Both ids are query values. A null ServiceId leaves only AppointmentId in the query.
     */
    @GET("api/Appointments/ServiceProducts")
    Call<ServiceProducts> getServiceProducts(
            @Header("Authorization") String token,
            @Query("AppointmentId") String appointmentId,
            @Query("ServiceId") String serviceId
    );

    /**
     * The trailing slash after SetStatus is kept as written. The body is AppointmentGroupUpdate
     * and the reply AppointmentStatusResponse.
     */
    @POST("api/Appointments/SetStatus/")
    Call<AppointmentStatusResponse> setAppointmentStatus(
            @Header("Authorization") String token,
            @Body AppointmentGroupUpdate appointmentGroupUpdate
    );

    /**
     * Shares CancellationCheck with getCancelChecks; only the NoShow and Cancel segments differ,
     * so both replies parse into the same model. invoice_id and center_id are optional.
     */
    @GET("v1/appointments/{AppointmentGroupId}/NoShow/Checks")
    Call<CancellationCheck> getNoShowChecks(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId,
            @Query("invoice_id") String invoiceId,
            @Query("center_id") String centerId
    );

    /**
     * Counterpart of getNoShowChecks on the /Cancel/Checks route. The invoice and center filters
     * are each omitted when null.
     */
    @GET("v1/appointments/{AppointmentGroupId}/Cancel/Checks")
    Call<CancellationCheck> getCancelChecks(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId,
            @Query("invoice_id") String invoiceId,
            @Query("center_id") String centerId
    );

    /**
     * The placeholder is appointmentFieldValue while the Java parameter is serviceFieldValueId.
     * Retrofit matches on the annotation value, not the parameter name.
     */
    @GET("api/Appointments/{appointmentFieldValue}/CustomDataFile")
    Call<AssetInfo> getAppointmentCustomDataFile(
            @Header("Authorization") String token,
            @Path("appointmentFieldValue") String serviceFieldValueId
    );

    @Multipart
    @POST("api/Appointments/{AppointmentFieldId}/CustomDataFile")
    Call<AssetInfo> uploadAppointmentCustomFile(
            @Header("Authorization") String token,
            @Path("AppointmentFieldId") String appointmentFieldId,
            @Part MultipartBody.Part file
    );

    /**
     * Reads the image variant. The fileName parameter fills the AppointmentFieldValue segment and
     * is URL-encoded, so a space becomes %20.
     */
    @GET("api/Appointments/{AppointmentFieldValue}/CustomDataImage")
    Call<AssetInfo> getAppointmentCustomDataImage(
            @Header("Authorization") String token,
            @Path("AppointmentFieldValue") String fileName
    );

    /**
     * Image upload counterpart of uploadAppointmentCustomFile, posting to UploadCustomDataImage.
     * Both reply with AssetInfo.
     */
    @Multipart
    @POST("api/Appointments/{AppointmentFieldId}/UploadCustomDataImage")
    Call<AssetInfo> uploadAppointmentCustomImage(
            @Header("Authorization") String token,
            @Path("AppointmentFieldId") String serviceFieldValueId,
            @Part MultipartBody.Part file
    );

    /**
     * The reply is a bare List<FeedbackItem>. The same item type comes back from
     * getAppointmentFeedbackOptions.
     */
    @GET("v1/Appointments/{AppointmentGroupId}/Feedback")
    Call<List<FeedbackItem>> getAppointmentGroupFeedback(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId
    );

    /**
     * Sends a NotificationRequest to one employee under the connect route.
     * getEmployeeNotifications reads from the same employee_id branch.
     */
    @POST("v1/connect/{employee_id}/notification/send")
    Call<SuccessResponse> sendEmployeeNotification(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Body NotificationRequest body
    );

    // ============================================================
    // Invoice — add/update/remove
    // ============================================================

    @POST("api/Invoices/ApplyCoupon")
    Call<InvoicePaymentResponse2> applyCoupon(
            @Header("Authorization") String token,
            @Body CouponRequest couponRequest
    );

    /**
     * Unapply partner of applyMembership; both post a MembershipPaymentRequest to the Invoices
     * routes.
     */
    @POST("api/Invoices/UnapplyMembership")
    Call<MembershipUnapplyResponse> unapplyMembership(
            @Header("Authorization") String token,
            @Body MembershipPaymentRequest membershipPaymentRequest
    );

    /**
     * Posts a CampaignRequest and reads the dto-package CampaignUnappliedResponse.
     */
    @POST("api/Invoices/UnapplyCampaign")
    Call<CampaignUnappliedResponse> unapplyCampaign(
            @Header("Authorization") String token,
            @Body CampaignRequest campaignRequest
    );

    @HTTP(hasBody = true, method = "DELETE", path = "v1/invoices/{InvoiceId}/InvoiceItems/{InvoiceItemId}")
    Call<InvoiceItemDeleteResponse> deleteInvoiceItem(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId,
            @Path("InvoiceItemId") String invoiceItemId,
            @Body CancellationReason cancellationReason
    );

    /**
     * A PUT carrying one SaleLineItem. Both ids are required path values, and the reply is
     * InvoiceResult.
     */
    @PUT("v1/invoices/{invoiceId}/invoice_items/{invoiceItemId}")
    Call<InvoiceResult> updateInvoiceItem(
            @Header("Authorization") String token,
            @Path("invoiceId") String invoiceId,
            @Path("invoiceItemId") String invoiceItemId,
            @Body com.cytevik.mpos.model.SaleLineItem updateInvoiceItemRequest
    );

    /**
     * Shares the logs route with logInvoiceEvent. This form posts an InvoiceLogRequest and reads
     * an InvoiceLogResponse.
     */
    @POST("v1/invoices/{invoice_id}/logs")
    Call<InvoiceLogResponse> addInvoiceLog(
            @Header("Authorization") String token,
            @Path("invoice_id") String invoiceId,
            @Body InvoiceLogRequest addInvoiceLogRequest
    );

    /**
     * Same route as addInvoiceLog, but with the InvoiceItemChange2 body and the ErrorResponse2
     * reply, so callers choose by the payload they hold.
     */
    @POST("v1/invoices/{invoice_id}/logs")
    Call<com.cytevik.mpos.model.ErrorResponse2> logInvoiceEvent(
            @Header("Authorization") String token,
            @Path("invoice_id") String invoiceId,
            @Body com.cytevik.mpos.model.InvoiceItemChange2 invoiceItemChangeRequest
    );

    /**
     * Closing takes an InvoiceReference body. reopenInvoice reverses the status with an
     * InvoiceComment body.
     */
    @POST("api/Invoices/Close")
    Call<InvoiceStatusResponse> closeInvoice(
            @Header("Authorization") String token,
            @Body InvoiceReference invoiceReferenceRequest
    );

    /**
     * Posts the InvoiceEmailRequest and reads ReceiptMailResponse.
     */
    @POST("api/Invoices/SendReceiptMail")
    Call<ReceiptMailResponse> sendReceiptMail(
            @Header("Authorization") String token,
            @Body InvoiceEmailRequest invoiceEmail
    );

    @POST("api/Invoices/SendInvoice")
    Call<com.cytevik.mpos.model.DiscountList> sendInvoice(
            @Query("CenterId") String centerId,
            @Query("Email") String email,
            @Query("InvoiceId") String invoiceId,
            @Query("InvoiceNumber") String invoiceNumber,
            @Query("PhoneNumber") String phoneNumber
    );

    /**
     * The body type is InvoiceComment. The reply is InvoiceReopenResponse.
     */
    @POST("api/Invoices/ReOpen")
    Call<InvoiceReopenResponse> reopenInvoice(
            @Header("Authorization") String token,
            @Body InvoiceComment invoiceIdRequest
    );

    /**
     * The invoice id goes in the path and the body is a TipAmountRequest. The reply is the same
     * InvoicePaymentResponse2 that the coupon, discount and saved-card calls use.
     */
    @POST("api/Invoices/{InvoiceId}/AddCashPayment")
    Call<InvoicePaymentResponse2> addCashPayment(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId,
            @Body TipAmountRequest tipAmountRequest
    );

    /**
     * Generic payment carrying the model-package PaymentRequest2, written fully qualified. The
     * reply is InvoicePaymentResponse2.
     */
    @POST("api/Invoices/AddPayment")
    Call<InvoicePaymentResponse2> addPayment(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.PaymentRequest2 paymentRequest
    );

    /**
     * Starts a card payment. Card payments are removed through removePaymentCreditCard with a
     * RefundRequest2, not through removePayment.
     */
    @POST("api/Invoices/InitiatePaymentCreditCard")
    Call<InitiatePaymentCreditCardResponseModel> initiateCardPayment(
            @Header("Authorization") String token,
            @Body CardPaymentRequest cardPaymentRequest
    );

    /**
     * Removes a payment identified by an InvoiceTransactionRef. The reply is PaymentRemovalResult,
     * the same type the card variant returns.
     */
    @POST("api/Invoices/RemovePayment")
    Call<PaymentRemovalResult> removePayment(
            @Header("Authorization") String token,
            @Body InvoiceTransactionRef invoiceTransactionRequest
    );

    /**
     * Card-payment removal. Its body is the model-package RefundRequest2, not the imported
     * RefundRequest that refund posts.
     */
    @POST("api/Invoices/RemovePaymentCreditCard")
    Call<PaymentRemovalResult> removePaymentCreditCard(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.RefundRequest2 invoiceTransactionRequest
    );

    /**
     * Pays with a stored card described by PaymentRequest3. The reply is InvoicePaymentResponse2.
     */
    @POST("api/Invoices/AddPaymentSavedCard")
    Call<InvoicePaymentResponse2> addPaymentSavedCard(
            @Header("Authorization") String token,
            @Body PaymentRequest3 paymentRequest
    );

    /**
     * Shares its route with applyDiscountV2. This form parses the reply as
     * InvoicePaymentResponse2.
     */
    @POST("api/Invoices/ApplyDiscount")
    Call<InvoicePaymentResponse2> applyDiscount(
            @Header("Authorization") String token,
            @Body DiscountRequest discountRequest
    );

    @POST(" api/Invoices/{InvoiceId}/Round")
    Call<RoundingResponse> roundInvoice(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId
    );

    /**
     * The path id and the CustomPaymentRequest body are both required. The reply is
     * InvoicePaymentResponse, not the ...2 type that most payment calls return.
     */
    @POST("api/Invoices/{InvoiceId}/AddCustomPayment")
    Call<InvoicePaymentResponse> addCustomPayment(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId,
            @Body CustomPaymentRequest customPaymentRequest
    );

    /**
     * The reply is the model-package ApiResponse, written fully qualified because the imported
     * ApiResponse is the membership one.
     */
    @POST("api/Invoices/ApplyPackage")
    Call<com.cytevik.mpos.model.ApiResponse> applyPackage(
            @Header("Authorization") String token,
            @Body InvoicePackageUser applyPackageRequest
    );

    /**
     * Takes the same InvoicePackageUser body as applyPackage. The reply is PackageUnapplyResponse.
     */
    @POST("api/Invoices/UnapplyPackage")
    Call<PackageUnapplyResponse> unapplyPackage(
            @Header("Authorization") String token,
            @Body InvoicePackageUser unapplyPackageRequest
    );

    @POST("api/Invoices/{InvoiceId}/Process")
    Call<BasicPricingResponse> processInvoice(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId
    );

    /**
     * Sends the same empty-bodied request as processInvoice, but reads the reply into the
     * v2invoices InvoiceResponse.
     */
    @POST("api/Invoices/{InvoiceId}/Process")
    Call<com.cytevik.mpos.model.v2invoices.InvoiceResponse> processBasicPricing(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId
    );

    /**
     * Posts a TipSubmission. The reply type EmployeeTipsResponse is shared with
     * getInvoiceEmployeeTips, so the apply answer and a later read parse the same way.
     */
    @POST("api/Invoices/ApplyTips")
    Call<EmployeeTipsResponse> applyTips(
            @Header("Authorization") String token,
            @Body TipSubmission tipSubmission
    );

    /**
     * Looks up by transaction id in the path. The reply is the model-package
     * CardTransactionsResponse.
     */
    @GET("api/Invoices/RelatedTransactions/{TransactionId}")
    Call<com.cytevik.mpos.model.CardTransactionsResponse> getRelatedTransactions(
            @Header("Authorization") String token,
            @Path("TransactionId") String transactionId
    );

    /**
     * Reads the per-employee tips of one invoice into EmployeeTipsResponse.
     */
    @GET("api/Invoices/{invoiceId}/EmployeeTips")
    Call<EmployeeTipsResponse> getInvoiceEmployeeTips(
            @Header("Authorization") String token,
            @Path("invoiceId") String invoiceId
    );

    /**
     * Posts an InvoiceItemUpdate. The fully qualified PriceAdjustmentResponse is the same class as
     * the imported one.
     */
    @POST("api/Invoices/AdjustPrice")
    Call<com.cytevik.mpos.model.PriceAdjustmentResponse> adjustPrice(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.InvoiceItemUpdate priceAdjustmentRequest
    );

    /**
     * Applies a gift card using a PaymentRequest4 body. The reply is ApplyGiftCardResponse.
     */
    @POST("api/Invoices/ApplyGiftCard")
    Call<ApplyGiftCardResponse> applyGiftCard(
            @Header("Authorization") String token,
            @Body PaymentRequest4 invoiceGiftCard
    );

    /**
     * Unapplying needs only an InvoiceIdRequest body.
     */
    @POST("api/Invoices/UnapplyGiftCard")
    Call<GiftCardUnapplyResponse> unapplyGiftCard(
            @Header("Authorization") String token,
            @Body InvoiceIdRequest unapplyGiftCardRequest
    );

    /**
     * The reply is the dto-package InvoiceResponse imported at the top, not the v2invoices one.
     * The body is the same DiscountRequest that applyDiscount sends.
     */
    @POST("api/Invoices/ApplyDiscount")
    Call<InvoiceResponse> applyDiscountV2(
            @Header("Authorization") String token,
            @Body DiscountRequest discountRequest
    );

    /**
     * Posts a LoyaltyPointsRequest and reads LoyaltyApplyResponse.
     */
    @POST("api/Invoices/ApplyLoyaltyPoints")
    Call<LoyaltyApplyResponse> applyLoyaltyPoints(
            @Header("Authorization") String token,
            @Body LoyaltyPointsRequest request
    );

    /**
     * Takes an InvoiceIdBody, a different class from the InvoiceIdRequest that unapplyGiftCard
     * sends.
     */
    @POST("api/Invoices/UnapplyLoyaltyPoints")
    Call<LoyaltyUnapplyResponse> unapplyLoyaltyPoints(
            @Header("Authorization") String token,
            @Body InvoiceIdBody invoiceIdRequest
    );

    /**
     * The invoice id goes in the path and the SsgUpdateRequest in the body. The reply is
     * SsgChangedResponse from the dto package.
     */
    @POST("api/Invoices/{InvoiceId}/SSG")
    Call<SsgChangedResponse> applySsg(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId,
            @Body SsgUpdateRequest requestBody
    );

    /**
     * Posts a RefundRequest. refundInvoice on the Payments route uses the class-specific request
     * and response models instead.
     */
    @POST("api/Invoices/Refund")
    Call<RefundResponse> refund(
            @Header("Authorization") String token,
            @Body RefundRequest refundRequest
    );

    /**
     * The body is a CashRegisterRef. The reply is the model-package SuccessResponse, not the
     * SuccessResponse imported from notifications.
     */
    @POST("v1/invoices/{invoice_id}/payments/process")
    Call<com.cytevik.mpos.model.SuccessResponse> processInvoicePayment(
            @Header("Authorization") String token,
            @Path("invoice_id") String invoiceId,
            @Body com.cytevik.mpos.model.CashRegisterRef request
    );

    /**
     * All four filters are optional Strings. A null invoiceId, for example, drops that pair and
     * leaves center, guest and date.
     */
    @GET("api/Discounts")
    Call<GetDiscountsResponseModel> getDiscounts(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("guestId") String guestId,
            @Query("appointmentDate") String appointmentDate,
            @Query("invoiceId") String invoiceId
    );

    // ============================================================
    // Packages
    // ============================================================

    @GET("v1/guests/{guestId}/Packages")
    Call<List<GuestPackage>> getGuestPackagesList(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Query("center_id") String centerId,
            @Query("show_redeemable") boolean showRedeemable,
            @Query("page_num") int pageNum,
            @Query("page_size") int pageSize
    );

    /**
     * Both path ids are required, and center_id is optional. The reply is the membership package's
     * UserPackage.
     */
    @GET("v1/guests/{guestId}/Packages/{userPackageId}")
    Call<UserPackage> getGuestPackageDetails(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Path("userPackageId") String userPackageId,
            @Query("center_id") String centerId
    );

    /**
     * A PUT with a Reservation body, replying with the membership package ApiResponse.
     */
    @PUT("v1/guests/{guestId}/Packages/{userPackageId}")
    Call<ApiResponse> updatePackage(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Path("userPackageId") String userPackageId,
            @Body Reservation reservationRequest
    );

    /**
     * type is a primitive int and is always sent; for example, 0 still appends type=0.
     */
    @GET("api/Packages")
    Call<PackageResponse> getPackages(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("appointmentDate") String appointmentDate,
            @Query("type") int type
    );

    /**
     * The fully qualified v2invoices PackageResponse keeps this reply apart from the checkout
     * PackageResponse that getPackages returns.
     */
    @GET("api/Packages/{packageId}")
    Call<com.cytevik.mpos.model.v2invoices.PackageResponse> getPackage(
            @Header("Authorization") String token,
            @Path("packageId") String packageId,
            @Query("centerId") String centerId
    );

    /**
     * The guest id is sent both as the GuestId path segment and as the guestId query value.
     * invoiceId is optional.
     */
    @GET("api/Guests/{GuestId}/Packages")
    Call<GuestPackagesResponse> getGuestPackages(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("guestId") String queryGuestId,
            @Query("centerId") String centerId,
            @Query("invoiceId") String invoiceId
    );

    // ============================================================
    // Memberships
    // ============================================================

    @GET("v1/guests/{guestId}/Memberships")
    Call<GuestSummaryMembershipResponseModel> getGuestMemberships(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Query("center_id") String centerId,
            @Query("show_redeemable") boolean showRedeemable,
            @Query("page_num") int pageNum,
            @Query("page_size") int pageSize
    );

    /**
     * Both path ids are required. The reply is MembershipDetails from the membership model
     * package.
     */
    @GET("v1/guests/{guestId}/Memberships/{userMembershipId}")
    Call<MembershipDetails> getMembershipDetails(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Path("userMembershipId") String userMembershipId,
            @Query("center_id") String centerId
    );

    /**
     * A PUT carrying a GuestMembershipUpdateRequest. The reply is the membership package
     * ApiResponse.
     */
    @PUT("v1/guests/{guestId}/Memberships/{userMembershipId}")
    Call<ApiResponse> updateMembership(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Path("userMembershipId") String userMembershipId,
            @Body GuestMembershipUpdateRequest updateRequest
    );

    /**
     * Reads outstanding dues for one user membership. There are no query filters.
     */
    @GET("v1/guests/{guest_id}/memberships/{user_membership_id}/pending_dues")
    Call<MembershipPendingDuesResponse> getPendingDues(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId
    );

    /**
     * Upgrade and downgrade take the same MembershipUpDownRequestModel body and reply with
     * MembershipActionResponse.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/upgrade")
    Call<MembershipActionResponse> upgradeMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipUpDownRequestModel upDownRequest
    );

    /**
     * Mirror of upgradeMembership, ending in /downgrade.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/downgrade")
    Call<MembershipActionResponse> downgradeMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipUpDownRequestModel upDownRequest
    );

    /**
     * Freezes with a MembershipFreezeRequestModel body. getMembershipFreezeDetails reads details
     * for a given freeze_date.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/freeze")
    Call<MembershipActionResponse> freezeMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipFreezeRequestModel freezeRequest
    );

    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/unfreeze")
    Call<MembershipActionResponse> unfreezeMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId
    );

    /**
     * freeze_date and invoice_id are both optional query values, each dropped when null.
     */
    @GET("v1/guests/{guest_id}/memberships/{user_membership_id}/freeze_details")
    Call<FreezeDetailsResponse> getMembershipFreezeDetails(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Query("freeze_date") String freezeDate,
            @Query("invoice_id") String invoiceId
    );

    /**
     * Posts a MembershipReinstateRequestModel with a PUT and reads MembershipActionResponse.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/reinstate")
    Call<MembershipActionResponse> reinstateMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipReinstateRequestModel request
    );

    /**
     * Same shape as the other membership actions, with a MembershipWaiveRequestModel body.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/waive")
    Call<MembershipActionResponse> waiveMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipWaiveRequestModel request
    );

    /**
     * Cancels with a MembershipCancelRequestModel. getMembershipCancellationCharges reads the
     * charges for a given cancellation_date.
     */
    @PUT("v1/guests/{guest_id}/memberships/{user_membership_id}/cancel")
    Call<MembershipActionResponse> cancelMembership(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Body MembershipCancelRequestModel cancelRequest
    );

    /**
     * Both query values are optional. The reply is MembershipCancellationRuleChargesResponse.
     */
    @GET("v1/guests/{guest_id}/memberships/{user_membership_id}/cancellation_charges")
    Call<MembershipCancellationRuleChargesResponse> getMembershipCancellationCharges(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("user_membership_id") String userMembershipId,
            @Query("invoice_id") String invoiceId,
            @Query("cancellation_date") String cancellationDate
    );

    /**
     * Overload of getGuestMemberships. Java tells the two apart by their parameters: five Strings
     * here, against three Strings, a boolean and two ints in the v1 form.
     */
    @GET("api/Guests/{GuestId}/Memberships")
    Call<MembershipsResponse> getGuestMemberships(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("guestId") String queryGuestId,
            @Query("centerId") String centerId,
            @Query("invoiceId") String invoiceId
    );

    /**
     * getMembershipCatalog requests the same route with the same queries but parses the reply into
     * checkout.MembershipResponse.
     */
    @GET("api/Memberships")
    Call<GetMembershipsResponseModel> getMemberships(
            @Header("Authorization") String token,
            @Query("guestId") String guestId,
            @Query("centerId") String centerId
    );

    /**
     * Posts a MembershipPaymentRequest and reads MembershipApplyResponse.
     */
    @POST("api/Invoices/ApplyMembership")
    Call<MembershipApplyResponse> applyMembership(
            @Header("Authorization") String token,
            @Body MembershipPaymentRequest request
    );

    /**
     * The reply is the payment package ApiResponse, written fully qualified. Both path ids and the
     * SignatureRequest body are required.
     */
    @POST("api/Guests/{guestId}/memberships/{invoiceItemId}/signature")
    Call<app.payment.model.ApiResponse> saveMembershipSignature(
            @Header("Authorization") String token,
            @Path("guestId") String guestId,
            @Path("invoiceItemId") String invoiceItemId,
            @Body SignatureRequest signatureData
    );

    /**
     * The body is a CardBillInfo and the invoice id fills the path. The reply is
     * InvoiceSaveResponse.
     */
    @POST("api/Invoices/{InvoiceId}/Payment/Save/RecurringMembership")
    Call<InvoiceSaveResponse> saveRecurringMembershipPayment(
            @Header("Authorization") String token,
            @Path("InvoiceId") String invoiceId,
            @Body app.payment.model.CardBillInfo request
    );

    // ============================================================
    // Guest — lookup / create / update
    // ============================================================

    @GET("/api/guests/search")
    Call<SearchGuestsResponseModel> searchGuests(
            @Header("Authorization") String token,
            @Query("SearchValue") String query,
            @Query("CenterId") String centerId,
            @Query("size") Integer limit,
            @Query("page") Integer page
    );

    /**
     * The leading slash makes Retrofit resolve this route against the host root, dropping any path
     * that the base URL carries.
     */
    @GET("/api/Guests/{code}/Guests")
    Call<GuestCodeSearchResponse> getGuestsByCode(
            @Header("Authorization") String token,
            @Path("code") String code
    );

    /**
     * Type=0 and AppDate are fixed in the URL. The leading slash resolves the route from the host
     * root.
     */
    @GET("/api/guests/{guest_id}?Type=0&AppDate=")
    Call<GuestDetailsResponse> getGuestDetails(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId
    );

    /**
     * includePackages and type are primitives and are always sent; for example, false and 0 append
     * IncludeDayPackagesDirectly=false&Type=0.
     */
    @GET("api/Guests/{GuestId}")
    Call<com.cytevik.mpos.model.GuestDetailsResponse> getGuestById(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("IncludeDayPackagesDirectly") boolean includePackages,
            @Query("Type") int type
    );

    /**
     * Posts a GuestProfileRequest and reads ValidationResponse.
     */
    @POST("api/Guests/CheckValidationsForUser")
    Call<ValidationResponse> checkGuestValidations(
            @Header("Authorization") String token,
            @Body GuestProfileRequest guestProfileRequest
    );

    /**
     * Each of the five expand parameters becomes its own expand pair, and null ones are skipped.
     * For example, "a", "b", null, null, null sends ?expand=a&expand=b.
     */
    @PUT("v1/guests/{guest_id}")
    Call<Guest> updateGuest(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Query("expand") String query1,
            @Query("expand") String query2,
            @Query("expand") String query3,
            @Query("expand") String query4,
            @Query("expand") String query5,
            @Body Guest guest
    );

    /**
     * Uses the same five-slot expand scheme as updateGuest, without a body.
     */
    @GET("v1/guests/{guest_id}")
    Call<Guest> getGuest(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Query("expand") String expand1,
            @Query("expand") String expand2,
            @Query("expand") String expand3,
            @Query("expand") String expand4,
            @Query("expand") String expand5
    );

    /**
     * Creates a guest with the same expand slots. The body is the customer Guest and the reply the
     * created Guest.
     */
    @POST("v1/guests")
    Call<Guest> createGuest(
            @Header("Authorization") String token,
            @Query("expand") String query1,
            @Query("expand") String query2,
            @Query("expand") String query3,
            @Query("expand") String query4,
            @Query("expand") String query5,
            @Body Guest guest
    );

    /**
     * The placeholder is named AppointmentFieldId though the route is under Guests. The fileName
     * parameter fills it, and the part has no name, as MultipartBody.Part requires.
     */
    @Multipart
    @POST("api/Guests/{AppointmentFieldId}/CustomDataFile")
    Call<AssetInfo> uploadGuestCustomFile(
            @Header("Authorization") String token,
            @Path("AppointmentFieldId") String fileName,
            @Part MultipartBody.Part imageData
    );

    /**
     * Reads a guest custom-data file into AssetInfo. The parameter fileName fills the
     * appointmentFieldValue segment.
     */
    @GET("api/Guests/{appointmentFieldValue}/CustomDataFile")
    Call<AssetInfo> getGuestCustomDataFile(
            @Header("Authorization") String token,
            @Path("appointmentFieldValue") String fileName
    );

    // ============================================================
    // Guest — notifications / preferences / loyalty
    // ============================================================

    @POST("v1/guests/{guest_id}/notifications/optin")
    Call<DataResponse> optInGuestNotifications(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body OptInPreferences optInPreferences
    );

    /**
     * Posts an AppointmentReminderRequest to the guest's notifications route and reads
     * AppointmentReminderResponse.
     */
    @POST("v1/guests/{guest_id}/notifications")
    Call<AppointmentReminderResponse> sendGuestNotification(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body AppointmentReminderRequest request
    );

    /**
     * Reads the guest's issues and notifications into NotificationsResponse2.
     */
    @GET("api/Guests/{GuestId}/IssuesAndNotifications")
    Call<NotificationsResponse2> getGuestIssuesAndNotifications(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId
    );

    /**
     * Reads the guest's language preferences. employee language settings come from
     * getLanguageSettings on the employees route.
     */
    @GET("v1/guests/{guest_id}/language_preferences")
    Call<LanguagePreferencesResponse> getGuestLanguagePreferences(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId
    );

    /**
     * Requests the same URL as getSignalRAppointment; only the reply type, AppointmentsResponse,
     * differs.
     */
    @GET("api/Appointments/SignalR/Appointment")
    Call<com.cytevik.mpos.model.AppointmentsResponse> getAppointmentBookEvents(
            @Header("Authorization") String token,
            @Query("AppointmentGroupId") String appointmentGroupId,
            @Query("CenterId") String centerId
    );

    /**
     * A one-argument overload of getAppointmentSettings. It reads the organisation features route
     * and returns FeatureSettings.
     */
    @GET("v1/organizations/settings/features")
    Call<com.cytevik.mpos.model.FeatureSettings> getAppointmentSettings(
            @Header("Authorization") String token
    );

    /**
     * Requests the same route as getMobileSettings and getGeofenceSettings, parsed here into
     * GeofenceSettings.
     */
    @GET("v1/organizations/settings/Mobile")
    Call<com.cytevik.mpos.model.GeofenceSettings> getReceiptSettings(
            @Header("Authorization") String token
    );

    /**
     * Reads an employee's language preferences into Settings2.
     */
    @GET("v1/employees/{employee_id}/language_preferences")
    Call<com.cytevik.mpos.model.Settings2> getLanguageSettings(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId
    );

    /**
     * Posts an ExtendExpiryRequest and reads DataResponse.
     */
    @POST("v1/guests/{guest_id}/points/extend_expiry")
    Call<DataResponse> extendGuestPointsExpiry(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body ExtendExpiryRequest extendExpiryRequest
    );

    /**
     * Reads one guest's amount spent into AmountSpent.
     */
    @GET("v1/guests/{guest_id}/points/amount_spent")
    Call<AmountSpent> getAmountSpent(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId
    );

    /**
     * The expand and page_num values are fixed in the URL, so callers only choose the guest.
     */
    @GET("v1/guests/{guest_id}/points?expand=get_points_history&page_num=-1")
    Call<BookingResponse> getGuestPoints(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId
    );

    /**
     * type is an int path segment and is always present. The four query ids are optional, each
     * dropped when null.
     */
    @GET("v1/guests/{guest_id}/points/{type}")
    Call<PointsByType> getGuestPointsByType(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("type") int type,
            @Query("invoice_id") String invoiceId,
            @Query("program_id") String programId,
            @Query("manual_guest_points_id") String manualId,
            @Query("associated_guest_points_ids") String associatedIds
    );

    /**
     * The request and response types come from the loyalty_points model package. The reply type is
     * written fully qualified.
     */
    @POST("v1/guests/{guest_id}/loyalty_points")
    Call<com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsResponse> addLoyaltyPoints(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body AddLoyaltyPointsRequestBody loyaltyPointsRequest
    );

    /**
     * Sets a guest's tier by posting an AddonRequest. deleteGuestTier removes it from the same
     * route.
     */
    @POST("v1/guests/{guest_id}/tier")
    Call<AddonResponse> saveGuestTier(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body AddonRequest addonRequest
    );

    /**
     * A DELETE with no body on the same route that saveGuestTier posts to.
     */
    @DELETE("v1/guests/{guest_id}/tier")
    Call<DataResponse> deleteGuestTier(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId
    );

    /**
     * Takes only the token. The reply is LoyaltyTiersResponse.
     */
    @GET("api/Client/LpTiers")
    Call<LoyaltyTiersResponse> getLoyaltyTiers(
            @Header("Authorization") String token
    );

    /**
     * The guest id appears as both path and query value. invoiceId is optional.
     */
    @GET("api/Guests/{GuestId}/LoyaltyPrograms")
    Call<LoyaltyProgramResponse> getGuestLoyaltyPrograms(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("guestId") String queryGuestId,
            @Query("invoiceId") String invoiceId
    );

    /**
     * The body is a free-form HashMap<String, String>, serialized by the converter. Keys and
     * values are whatever the caller puts in.
     */
    @PUT("v1/guests/{guest_id}/guestpass/{guestpass_id}/redeem")
    Call<ErrorResult> redeemGuestpass(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Path("guestpass_id") String guestpassId,
            @Body HashMap<String, String> body
    );

    // ============================================================
    // Guest notes / checkins / forms
    // ============================================================

    @GET("v1/Guests/{GuestId}/Notes?size=100")
    Call<NotesResponse> getGuestNotes(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("view_private") boolean viewPrivate,
            @Query("privacy_type") int privacyType,
            @Query("privacy_type") int privacyTypeDup
    );

    /**
     * size=100 is fixed in the URL. The primitive noteType is always appended after it.
     */
    @GET("v1/Guests/{GuestId}/Notes?size=100")
    Call<GuestNotes> getGuestNotesV2(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Query("noteType") int noteType
    );

    /**
     * Adds a note from a NoteRequest. The reply is the model-package ClinicNote.
     */
    @POST("v1/Guests/{GuestId}/Notes")
    Call<com.cytevik.mpos.model.ClinicNote> addGuestNote(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Body NoteRequest noteRequest
    );

    /**
     * Deletes a single note by id on the api route. Both path ids are required.
     */
    @DELETE("api/Guests/{GuestId}/Notes/{NoteId}")
    Call<NoteRemovalResponse> deleteGuestNote(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Path("NoteId") String noteId
    );

    @HTTP(hasBody = true, method = "DELETE", path = "v1/Guests/{GuestId}/Notes")
    Call<com.cytevik.mpos.model.StatusResponse> removeGuestNotes(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Body com.cytevik.mpos.model.v2invoices.InvoiceNotes removedNotes
    );

    /**
     * A PUT with a NotesList body. The reply is UpdatedHideAlertsResponse.
     */
    @PUT("v1/Guests/{GuestId}/Notes")
    Call<UpdatedHideAlertsResponse> updateGuestNotes(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId,
            @Body NotesList updateGuestNoteRequest
    );

    /**
     * Same absolute search route as searchGuests, parsed as RosterSearchResponse. The boxed size
     * and page are omitted when null.
     */
    @GET("/api/guests/search")
    Call<app.booking.model.RosterSearchResponse> searchRoster(
            @Header("Authorization") String token,
            @Query("SearchValue") String searchValue,
            @Query("CenterId") String centerId,
            @Query("size") Integer size,
            @Query("page") Integer page
    );

    /**
     * Has no leading slash, so this route resolves under the base URL's path. page and size are
     * primitives and are always sent.
     */
    @GET("api/guests/search")
    Call<GuestListResponse> searchGuestsBooking(
            @Header("Authorization") String token,
            @Query("SearchValue") String query,
            @Query("CenterId") String centerId,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * The body is a free-form HashMap<String, Object>, so its keys are chosen by the caller. The
     * reply is ClassCheckInResponse.
     */
    @POST("api/Guests/{guest_id}/Checkin")
    Call<ClassCheckInResponse> checkInGuest(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Body HashMap<String, Object> request
    );

    /**
     * Reads admin check-in information for a guest. CenterId is optional.
     */
    @GET("api/Guests/Admin/{guest_id}/Checkin")
    Call<CenterCheckInInfoResponse> getGuestCheckInInfo(
            @Header("Authorization") String token,
            @Path("guest_id") String guestId,
            @Query("CenterId") String centerId
    );

    /**
     * The center id goes in both the path and the center_id query value. page and size are always
     * sent.
     */
    @GET("v1/centers/{center_id}/visits_history")
    Call<GuestCheckInHistoryResponse> getCenterVisitsHistory(
            @Header("Authorization") String token,
            @Path("center_id") String centerId,
            @Query("center_id") String centerParam,
            @Query("guest_code") String guestCode,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * Posts a FormSearchRequest and reads FormListResponse.
     */
    @POST("api/Organizations/GetForms")
    Call<FormListResponse> getForms(
            @Header("Authorization") String token,
            @Body FormSearchRequest formRequest
    );

    /**
     * A PUT without a body; both path ids are required.
     */
    @PUT("v1/appointments/{appointment_id}/forms/{id}/unlock")
    Call<SubmitResponse> unlockAppointmentForm(
            @Header("Authorization") String token,
            @Path("appointment_id") String appointmentId,
            @Path("id") String formId
    );

    /**
     * Takes no Authorization header. The three Strings are query values on an empty-bodied POST,
     * and each is dropped when null.
     */
    @POST("api/Account/RequestOtp")
    Call<SubmitResponse> requestOtp(
            @Query("UserName") String userName,
            @Query("SearchUrl") String searchUrl,
            @Query("OtpOption") String otpOption
    );

    /**
     * FormId rides as a query value on an empty-bodied POST. The reply is the form package's
     * FormSubmitResult.
     */
    @POST("api/Appointments/{AppointmentId}/CustomFormManualExpiry")
    Call<app.form.model.FormSubmitResult> expireCustomForm(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Query("FormId") String formId
    );

    /**
     * Takes only the token and returns a bare list of FeedbackItem.
     */
    @GET("v1/appointments/feedback/options")
    Call<List<FeedbackItem>> getAppointmentFeedbackOptions(
            @Header("Authorization") String token
    );

    /**
     * The reply is a bare Boolean parsed straight from the body.
     */
    @POST("v1/Appointments/{AppointmentGroupId}/Feedback")
    Call<Boolean> addAppointmentGroupFeedback(
            @Header("Authorization") String token,
            @Path("AppointmentGroupId") String appointmentGroupId,
            @Body FeedbackPostRequest feedbackRequest
    );

    /**
     * expand is a List, so each element becomes its own expand pair, and a null list adds none.
     * The boxed size and page are dropped when null.
     */
    @GET("v1/manager/{instructor_id}/requests")
    Call<InstructorSchedulesResponse> getManagerRequests(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String sessionStartDate,
            @Query("session_end_date") String sessionEndDate,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("expand") List<String> expand
    );

    /**
     * The two exclude flags are boxed Booleans, so null leaves them out, while false sends them as
     * false.
     */
    @GET("v1/instructors/{instructor_id}/requests")
    Call<InstructorSchedulesResponse> getInstructorRequests(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String sessionStartDate,
            @Query("session_end_date") String sessionEndDate,
            @Query("exclude_substitution_sessions") Boolean excludeSubSessions,
            @Query("exclude_volunteer_sessions") Boolean excludeVolSessions,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("expand") List<String> expand
    );

    /**
     * The body is a HashMap<String, Integer>, so only integer values can be sent.
     */
    @POST("v1/instructors/{instructor_id}/requests")
    Call<RequestResponse> createInstructorRequest(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Body HashMap<String, Integer> createRequest
    );

    /**
     * requestId is an Integer path value; null is rejected when the request is built. The body is
     * a HashMap<String, String>.
     */
    @POST("v1/requests/{request_id}/volunteers")
    Call<RequestResponse> addVolunteers(
            @Header("Authorization") String token,
            @Path("request_id") Integer requestId,
            @Body HashMap<String, String> addVolunteersRequest
    );

    /**
     * Like addVolunteers, but the body map holds Integer values.
     */
    @POST("v1/requests/{request_id}/approve")
    Call<RequestResponse> approveRequest(
            @Header("Authorization") String token,
            @Path("request_id") Integer requestId,
            @Body HashMap<String, Integer> approveRequestData
    );

    /**
     * Both date bounds are optional query values. The reply is RequestSummaryResponse.
     */
    @GET("v1/instructors/{instructor_id}/requests/summary")
    Call<RequestSummaryResponse> getRequestsSummary(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String sessionStartDate,
            @Query("session_end_date") String sessionEndDate
    );

    /**
     * A DELETE with both ids in the path. The request id is an Integer and must be non-null.
     */
    @DELETE("v1/instructors/{instructor_id}/requests/{request_id}")
    Call<RequestResponse> deleteInstructorRequest(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Path("request_id") Integer requestId
    );

    /**
     * Both path values are Integers and both must be non-null.
     */
    @DELETE("v1/requests/{request_id}/volunteers/{volunteer_id}")
    Call<RequestResponse> deleteVolunteer(
            @Header("Authorization") String token,
            @Path("request_id") Integer requestId,
            @Path("volunteer_id") Integer volunteerId
    );

    /**
     * The body is a HashMap<String, Boolean>. classId and registrationId are Integer path values.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/approve")
    Call<ClassApproveResponse> approveClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId,
            @Body HashMap<String, Boolean> request
    );

    /**
     * A PUT with no body, so an empty body is sent. The reply is ClassConfirmResponse.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/confirm")
    Call<ClassConfirmResponse> confirmClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId
    );

    /**
     * Same bodiless PUT shape as confirmClassRegistration, ending in /reject.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/reject")
    Call<ClassRejectResponse> rejectClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId
    );

    /**
     * Cancels with a HashMap<String, Boolean> body and reads ActionResult.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/cancel")
    Call<ActionResult> cancelClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId,
            @Body HashMap<String, Boolean> cancelRequest
    );

    /**
     * Bodiless PUT. It shares CheckInResponse with undoSignInClassRegistration.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/sign_in")
    Call<CheckInResponse> signInClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId
    );

    /**
     * Unlike sign_in, the undo carries a HashMap<String, String> body.
     */
    @PUT("v1/classes/{class_id}/registrations/{registration_id}/undo_sign_in")
    Call<CheckInResponse> undoSignInClassRegistration(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Path("registration_id") Integer registrationId,
            @Body HashMap<String, String> signInRequest
    );

    /**
     * A DELETE whose Integer registration id must be non-null. The reply is ReceiptResult.
     */
    @DELETE("api/Appointments/Admin/Sessions/{registration_id}/Delete")
    Call<ReceiptResult> deleteAdminSession(
            @Header("Authorization") String token,
            @Path("registration_id") Integer registrationId
    );

    /**
     * The leading slash resolves this route from the host root. The body is a BookedService.
     */
    @POST("/api/Appointments/{AppointmentId}/AddOnService")
    Call<AddOnServiceResponse> addOnService(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Body BookedService request
    );

    /**
     * deleteAddon requests the same URL and differs only in parsing the reply as ApiResponse.
     */
    @DELETE("/api/Appointments/{AppointmentId}/AddOnService/{AddOnAppointmentId}")
    Call<AddOnServiceRemovalResponse> deleteAddOnService(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Path("AddOnAppointmentId") String addOnAppointmentId
    );

    /**
     * Same DELETE as deleteAddOnService, with the model-package ApiResponse as its reply.
     */
    @DELETE("/api/Appointments/{AppointmentId}/AddOnService/{AddOnAppointmentId}")
    Call<com.cytevik.mpos.model.ApiResponse> deleteAddon(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Path("AddOnAppointmentId") String addOnAppointmentId
    );

    /**
     * The leading slash resolves from the host root. The int and boolean queries are always sent;
     * the String filters are omitted when null.
     */
    @GET("/v1/services/{service_id}/segments/{segment_id}/therapists")
    Call<TherapistResult> getTherapistsForSegment(
            @Header("Authorization") String token,
            @Path("service_id") String serviceId,
            @Path("segment_id") String segmentId,
            @Query("center_id") String centerId,
            @Query("start_time") String startTime,
            @Query("end_time") String endTime,
            @Query("search_value") String searchValue,
            @Query("booking_source") int bookingSource,
            @Query("get_only_checked_in_employees") boolean getOnlyCheckedIn,
            @Query("get_only_scheduled_employees") boolean getOnlyScheduled,
            @Query("get_idle_times") boolean getIdleTimes
    );

    /**
     * Shares its route with saveServiceCustomData. This form posts
     * SaveServiceCustomDataRequestModel and reads GetServiceCustomDataResponseModel.
     */
    @POST("api/Appointments/CustomData")
    Call<com.cytevik.mpos.model.GetServiceCustomDataResponseModel> saveAppointmentCustomData(
            @Header("Authorization") String token,
            @Body SaveServiceCustomDataRequestModel customDataRequest
    );

    /**
     * Shares its route with getServiceCustomData and reads GetServiceCustomDataResponseModel.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData")
    Call<com.cytevik.mpos.model.GetServiceCustomDataResponseModel> getAppointmentCustomData(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId
    );

    /**
     * Same POST route as saveAppointmentCustomData, with an AppointmentFields body and the
     * ServiceCustomDataResponse reply.
     */
    @POST("api/Appointments/CustomData")
    Call<ServiceCustomDataResponse> saveServiceCustomData(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.AppointmentFields appointmentFields
    );

    /**
     * Same GET route as getAppointmentCustomData, parsed as ServiceCustomDataResponse.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData")
    Call<ServiceCustomDataResponse> getServiceCustomData(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId
    );

    /**
     * Both path values are required. The reply is AnnotationsResponse.
     */
    @GET("api/Appointments/{AppointmentId}/CustomData/{ServiceFieldId}/Annotations")
    Call<AnnotationsResponse> getAppointmentFieldAnnotations(
            @Header("Authorization") String token,
            @Path("AppointmentId") String appointmentId,
            @Path("ServiceFieldId") String serviceFieldId
    );

    /**
     * Reads a guest's custom data into GuestCustomDataResponse.
     */
    @GET("api/Guests/{GuestId}/CustomData")
    Call<GuestCustomDataResponse> getGuestCustomData(
            @Header("Authorization") String token,
            @Path("GuestId") String guestId
    );

    @Deprecated
    @POST("api/Guests/CustomData")
    Call<GuestCustomDataResponse> saveGuestCustomData(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.GuestFieldValues customDataRequest
    );

    // ============================================================
    // Checkout — services/products/packages/giftcards
    // ============================================================

    @GET("api/Services/Admin")
    Call<com.cytevik.mpos.model.ServiceListResponse> getServicesAdmin(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("categoryId") String serviceCategoryId
    );

    /**
     * Query names are lower camel case for center and category but UserId and AppointmentDate for
     * the others. Each is sent as written and dropped when null.
     */
    @GET("api/Services")
    Call<ServicesResponse> getServicesForBooking(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("categoryId") String serviceCategoryId,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * IncludeDayPackages, page and size are primitives and are always sent. The reply is the
     * wizard's ServiceListResponse.
     */
    @GET("api/services/search")
    Call<ServiceListResponse> getAppointmentList(
            @Header("Authorization") String token,
            @Query("SearchValue") String serviceSearch,
            @Query("CenterId") String centerId,
            @Query("TherapistId") String therapistId,
            @Query("IncludeDayPackages") boolean IncludeDayPackages,
            @Query("page") int page,
            @Query("size") int size,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * Pages with PageNum and PageSize, both primitives. The reply is the wizard's
     * ServiceListResponse.
     */
    @GET("api/Services")
    Call<ServiceListResponse> getServicesPaged(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId,
            @Query("CategoryId") String categoryId,
            @Query("TagId") String tagId,
            @Query("PageNum") int pageNum,
            @Query("PageSize") int pageSize,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * Same query set as getServicesForBooking, parsed into the model-package ServiceListResponse
     * instead.
     */
    @GET("api/Services")
    Call<com.cytevik.mpos.model.ServiceListResponse> getServices(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("categoryId") String serviceCategoryId,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * Top-level categories for a center. getChildServiceCategories adds parentCategoryId.
     */
    @GET("api/Services/Categories")
    Call<CategoryResponse> getServiceCategories(
            @Header("Authorization") String token,
            @Query("centerId") String centerId
    );

    /**
     * Same route as getServiceCategories. A null parentCategoryId makes it send the same request.
     */
    @GET("api/Services/Categories")
    Call<CategoryResponse> getChildServiceCategories(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("parentCategoryId") String parentCategoryId
    );

    /**
     * searchServices and getServicesSearch send identical requests and differ only in reply type.
     */
    @GET("api/Services/Search")
    Call<com.cytevik.mpos.model.ServiceListResponse> searchServices(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("searchValue") String searchValue,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * The twin of searchServices, parsed into the checkout ServicesResponse.
     */
    @GET("api/Services/Search")
    Call<ServicesResponse> getServicesSearch(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("searchValue") String searchValue,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * Reads a service's therapists into TherapistListResponse. The service id is a required path
     * value.
     */
    @GET("api/Services/{ServiceId}/Therapists")
    Call<TherapistListResponse> getServiceTherapists(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId
    );

    /**
     * startTime and appointmentId are optional query values. The reply is RoomsResponse.
     */
    @GET("api/Services/{ServiceId}/Rooms")
    Call<RoomsResponse> getServiceRooms(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId,
            @Query("startTime") String startTime,
            @Query("appointmentId") String appointmentId
    );

    /**
     * The boxed groupFK is omitted when null. The lower-case services segment is sent as written.
     */
    @GET("api/services/{ServiceId}/Rooms")
    Call<RoomList> getServiceRoomsForBooking(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("CenterId") String centerId,
            @Query("TherapistId") String therapistId,
            @Query("StartTime") String startTime,
            @Query("ServiceIds") String serviceIds,
            @Query("RequestedRoomParallelGroupFK") Integer groupFK
    );

    /**
     * The four-argument overload of getServiceEquipments, with appointment and room filters.
     */
    @GET("api/Services/{ServiceId}/Equipments")
    Call<EquipmentsResponse> getServiceEquipments(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId,
            @Query("appointmentId") String appointmentId,
            @Query("roomId") String roomId
    );

    /**
     * The three-argument overload, reading the Admin route.
     */
    @GET("api/Services/Admin/{ServiceId}/Equipments")
    Call<EquipmentsResponse> getServiceEquipments(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId
    );

    /**
     * Reads the Admin rooms of a service into RoomsResponse.
     */
    @GET("api/Services/Admin/{ServiceId}/Rooms")
    Call<RoomsResponse> getServiceAdminRooms(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId
    );

    /**
     * All four filters are optional Strings. The reply is AddOnsResponse.
     */
    @GET("api/Services/{ServiceId}/AddOns")
    Call<AddOnsResponse> getServiceAddOns(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Query("centerId") String centerId,
            @Query("TherapistId") String TherapistId,
            @Query("UserId") String platformUserId,
            @Query("AppointmentDate") String AppointmentDate
    );

    /**
     * Posts a ServiceDetailsPrices to Admin without an id. updateServiceAdmin posts the same body
     * type under an id.
     */
    @POST("api/Services/Admin")
    Call<ServiceUpdateResponse> createService(
            @Header("Authorization") String token,
            @Body ServiceDetailsPrices serviceDetailsPrices
    );

    /**
     * Reads one service's admin details into ServiceDetailResponse.
     */
    @GET("api/Services/Admin/{ServiceId}")
    Call<ServiceDetailResponse> getServiceAdmin(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId
    );

    /**
     * Posts the same ServiceDetailsPrices body as createService, addressed by ServiceId.
     */
    @POST("api/Services/Admin/{ServiceId}")
    Call<ServiceUpdateResponse> updateServiceAdmin(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId,
            @Body ServiceDetailsPrices serviceDetailsPrices
    );

    /**
     * Reads the prices of one service into ServicePricesResponse.
     */
    @GET("api/Services/{ServiceId}/Prices")
    Call<ServicePricesResponse> getServicePrices(
            @Header("Authorization") String token,
            @Path("ServiceId") String serviceId
    );

    /**
     * searchValue and barCode are separate optional filters, each dropped when null.
     */
    @GET("api/Products/Search")
    Call<ProductsResponse> searchProducts(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("searchValue") String searchValue,
            @Query("barCode") String barCode
    );

    /**
     * Capitalised CenterId, CategoryId and TagId are sent as written. getProductsByCategory uses
     * lower camel names on the same route.
     */
    @GET("api/Products")
    Call<ProductsResponse> getProductsByCenter(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId,
            @Query("CategoryId") String categoryId,
            @Query("TagId") String tagId
    );

    /**
     * Same route as getProductsByCenter, with lower camel query names and no tag filter.
     */
    @GET("api/Products")
    Call<ProductsResponse> getProductsByCategory(
            @Header("Authorization") String token,
            @Query("centerId") String centerId,
            @Query("categoryId") String categoryId
    );

    /**
     * Reads a center's product categories into ProductCategoryList.
     */
    @GET("api/Products/Categories")
    Call<ProductCategoryList> getProductCategories(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId
    );

    /**
     * Takes only the token. The reply is the model-package GetGiftTypesResponseModel.
     */
    @GET("api/Organizations/GiftTypes")
    Call<com.cytevik.mpos.model.GetGiftTypesResponseModel> getGiftTypes(
            @Header("Authorization") String token
    );

    /**
     * Checks one code, passed as giftCardCode. A null code drops the pair.
     */
    @GET("api/Organizations/IsGiftCardAvailable")
    Call<GiftCardResponse> checkGiftCardAvailability(
            @Header("Authorization") String token,
            @Query("giftCardCode") String giftCardCode
    );

    /**
     * object and action are primitives and are always sent. The reply is ValidationResponse2.
     */
    @GET("api/Organizations/Reasons")
    Call<com.cytevik.mpos.model.ValidationResponse2> getCancellationReasons(
            @Header("Authorization") String token,
            @Query("object") int object,
            @Query("action") int action
    );

    /**
     * The reply is a bare ArrayList of NamedItem with no wrapper.
     */
    @GET("api/Organizations/ReferralSources")
    Call<ArrayList<NamedItem>> getReferralSources(
            @Header("Authorization") String token
    );

    /**
     * getCustomPayments requests the same route and differs only in reply type.
     */
    @GET("api/Organizations/CustomPaymentData")
    Call<GetCustomPaymentDataResponseModel> getCustomPaymentData(
            @Header("Authorization") String token
    );

    /**
     * Same request as getCustomPaymentData, parsed into CustomPaymentResponse.
     */
    @GET("api/Organizations/CustomPaymentData")
    Call<com.cytevik.mpos.model.CustomPaymentResponse> getCustomPayments(
            @Header("Authorization") String token
    );

    /**
     * TimeZoneFK is a primitive int and is always present.
     */
    @GET("api/Client/CurrentCenterTime")
    Call<CenterTimeResponse> getCenterCurrentTime(
            @Header("Authorization") String token,
            @Query("TimeZoneFK") int timeZoneFK
    );

    /**
     * Returns a bare ArrayList of Country.
     */
    @GET("api/Client/Countries")
    Call<ArrayList<Country>> getCountries(
            @Header("Authorization") String token
    );

    /**
     * CountryId is an int path segment and can never be null. The reply is a bare list of
     * NamedCode.
     */
    @GET("api/Client/Countries/{CountryId}/States")
    Call<ArrayList<NamedCode>> getCountryStates(
            @Header("Authorization") String token,
            @Path("CountryId") int countryId
    );

    /**
     * Same route and body type as registerDevice. Only the reply class differs.
     */
    @POST("api/Client/PushNotification")
    Call<com.cytevik.mpos.model.PushNotificationRegistrationResponse> sendPushNotification(@Header("Authorization") String token, @Body DeviceInfo2 pushNotification);

    /**
     * Twin of sendPushNotification, parsed into RegistrationResponse.
     */
    @POST("api/Client/PushNotification")
    Call<com.cytevik.mpos.model.RegistrationResponse> registerDevice(@Header("Authorization") String token, @Body DeviceInfo2 deviceInfo);

    /**
     * Posts the same DeviceInfo2 type to the deregister route.
     */
    @POST("api/Client/DeregisterPushNotification")
    Call<DeRegistrationResponse> deregisterPushNotification(@Header("Authorization") String token, @Body DeviceInfo2 pushNotification);

    // ============================================================
    // Payment & Add-Ons
    // ============================================================

    @GET("api/Payments/CardReaders")
    Call<CardReadersResponse> getPaymentCardReaders(
            @Header("Authorization") String token,
            @Query("EmployeeId") String employeeId,
            @Query("Source") int source,
            @Query("Action") int action,
            @Query("CenterId") String centerId
    );

    /**
     * AccountsFrom is a primitive and is always sent. GuestId and CenterId are optional.
     */
    @GET("api/Payments/Guest/PaymentAccounts")
    Call<PaymentAccountsResponse> getPaymentAccounts(
            @Header("Authorization") String token,
            @Query("GuestId") String guestId,
            @Query("CenterId") String centerId,
            @Query("AccountsFrom") int accountsFrom
    );

    /**
     * Posts a PaymentRequest and reads the v2invoices PaymentTokenResponse.
     */
    @POST("api/Payments/Guest/InitializeSaveCard")
    Call<PaymentTokenResponse> initializeSaveCard(
            @Header("Authorization") String token,
            @Body PaymentRequest request
    );

    /**
     * Authorize, capture and release share the Payments v1 invoice route, each with its own body
     * type. This one posts a GroupInvoiceRequest.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/authorize")
    Call<IntializeAuthorizationResponse> authorizePayment(
            @Header("Authorization") String token,
            @Path("id") String invoiceId,
            @Body GroupInvoiceRequest invoiceRequest
    );

    /**
     * Capture posts a model-package InvoicePaymentRequest and reads AcceptAuthorizationResponse.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/capture")
    Call<AcceptAuthorizationResponse> capturePayment(
            @Header("Authorization") String token,
            @Path("id") String invoiceId,
            @Body com.cytevik.mpos.model.InvoicePaymentRequest request
    );

    /**
     * Release posts an InvoiceVoidRequest and reads PaymentResponse.
     */
    @POST("api/Payments/v1/invoices/{id}/payments/release")
    Call<PaymentResponse> releasePayment(
            @Header("Authorization") String token,
            @Path("id") String invoiceId,
            @Body com.cytevik.mpos.model.v2invoices.InvoiceVoidRequest request
    );

    /**
     * Uses the class-specific refund request and response. refund uses the general models.
     */
    @POST("api/Payments/Invoice/RefundInvoice")
    Call<RefundResponseModelForClasses> refundInvoice(
            @Header("Authorization") String token,
            @Body RefundRequestModelForClasses request
    );

    /**
     * processor_id is optional. The reply is BillingDetailsConfig.
     */
    @GET("v1/payments/billing_details")
    Call<BillingDetailsConfig> getBillingDetails(
            @Header("Authorization") String token,
            @Query("processor_id") String processorId
    );

    // ============================================================
    // Cash Registers
    // ============================================================

    @POST("api/Employees/AssignCashRegister")
    Call<CashRegisterAssignment> assignCashRegister(
            @Header("Authorization") String token,
            @Body CashRegisterRequest cashRegisterRequest
    );

    /**
     * Both filters are optional query values. It replies with the same CashRegisterAssignment type
     * that assignCashRegister returns.
     */
    @GET("api/Employees/GetCurrentCashRegister")
    Call<CashRegisterAssignment> getCurrentCashRegister(
            @Header("Authorization") String token,
            @Query("EmployeeId") String employeeId,
            @Query("CenterId") String centerId
    );

    // ============================================================
    // Classes & courses & sessions
    // ============================================================

    @GET("v1/resources/meta_data")
    Call<UpdateInfo> getResourceMetaData(
            @Header("Authorization") String token,
            @Query("class_key") String classKey,
            @Query("is_global") boolean isGlobal
    );

    /**
     * page=-1 is fixed in the URL. The sorters[0] names are sent as written, sortAscending is
     * dropped when null, and each expand element becomes its own pair.
     */
    @GET("v1/classes/{class_id}/registrations?page=-1")
    Call<StudentListResponse> getClassRegistrations(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Query("session_id") String sessionId,
            @Query("center_id") String centerId,
            @Query("sorters[0].Property") String sortProperty,
            @Query("sorters[0].Ascending") Boolean sortAscending,
            @Query("expand") List<String> expand
    );

    /**
     * page=1 and size=100 are fixed in the URL, so one call covers at most the first 100 sessions.
     */
    @GET("v1/classes/sessions?page=1&size=100")
    Call<GuestClassesResponse> getClassSessions(
            @Header("Authorization") String token,
            @Query("center_id") String centerId,
            @Query("guest_id") String guestId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate
    );

    /**
     * The boxed size and page are omitted when null.
     */
    @GET("v1/instructors/{instructor_id}/available_sessions")
    Call<InstructorSchedulesResponse> getInstructorAvailableSessions(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Query("session_start_date") String sessionStartDate,
            @Query("session_end_date") String sessionEndDate,
            @Query("size") Integer size,
            @Query("page") Integer page
    );

    /**
     * forSubstitute is a boxed Boolean and is omitted when null. expand repeats once for each
     * element of the list.
     */
    @GET("v1/classes/instructors/{instructor_id}/sessions")
    Call<InstructorSchedulesResponse> getInstructorSessions(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Query("start_date") String sessionStartDate,
            @Query("end_date") String sessionEndDate,
            @Query("size") Integer size,
            @Query("page") Integer page,
            @Query("for_substitute") Boolean forSubstitute,
            @Query("expand") List<String> expand
    );

    /**
     * classId is an Integer path value. The body is a RegisterGuestRequestBody.
     */
    @POST("v1/classes/{class_id}/registrations")
    Call<RegisterConfirmResponse> registerForClass(
            @Header("Authorization") String token,
            @Path("class_id") Integer classId,
            @Body RegisterGuestRequestBody classRegistrationRequest
    );

    /**
     * Posts a free-form HashMap<String, Object>. The reply is ClassBookingResponse.
     */
    @POST("api/Appointments/Admin/Sessions")
    Call<ClassBookingResponse> bookAdminSession(
            @Header("Authorization") String token,
            @Body HashMap<String, Object> request
    );

    /**
     * An empty-bodied POST. The reply is the registration package's InvoiceResult, written fully
     * qualified to avoid the model-package InvoiceResult.
     */
    @POST("api/Appointments/Admin/Sessions/{registration_id}/NoShow")
    Call<registration.InvoiceResult> markSessionNoShow(
            @Header("Authorization") String token,
            @Path("registration_id") Integer registrationId
    );

    /**
     * include=get_user_enrollment_status is fixed in the URL. The body is a SubscriberInfo.
     */
    @POST("university/setting?include=get_user_enrollment_status")
    Call<SubscriberProfile> setUniversityEnrollment(
            @Header("Authorization") String token,
            @Body SubscriberInfo subscriberInfo
    );

    // ------ Credit card lists ------

    @DELETE("/v1/employees/{EmployeeId}/signature")
    Call<RemoveSignatureResponse> deleteEmployeeSignature(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId
    );

    /**
     * The value named emailId fills the GuestId segment, and guestId is sent again as a query
     * value.
     */
    @GET("api/Guests/{GuestId}/CreditCardsOnFile")
    Call<CreditCardsResponse> getGuestCreditCardList(
            @Header("Authorization") String token,
            @Path("GuestId") String emailId,
            @Query("guestId") String guestId,
            @Query("centerId") String centerId
    );

    /**
     * Same request as getGuestCreditCardList, parsed into SavedCardsResponse.
     */
    @GET("api/Guests/{GuestId}/CreditCardsOnFile")
    Call<com.cytevik.mpos.model.SavedCardsResponse> getGuestCreditCards(
            @Header("Authorization") String token,
            @Path("GuestId") String emailId,
            @Query("guestId") String guestId,
            @Query("centerId") String centerId
    );

    // ============================================================
    // Assets / upload
    // ============================================================

    @GET("v1/assets/upload_urls")
    Call<UploadResponse> getAssetUploadUrls(
            @Header("Authorization") String token,
            @Query("file_extension") String fileName,
            @Query("pool_id") String poolId,
            @Query("object_id") String objectId
    );

    /**
     * A PUT of an UploadTarget, replying with the same UploadResponse type as getAssetUploadUrls.
     */
    @PUT("v1/assets")
    Call<UploadResponse> uploadAsset(
            @Header("Authorization") String token,
            @Body UploadTarget uploadTarget
    );

    /**
     * filterBy is a primitive and is always sent.
     */
    @GET("v1/assets")
    Call<UploadResponse> getAssets(
            @Header("Authorization") String token,
            @Query("pool_id") String poolId,
            @Query("object_id") String objectId,
            @Query("filter_by") int filterBy
    );

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * A multipart PUT to a caller-supplied url. The single part carries its own headers, and no
     * Authorization header is sent.
     */
    @Multipart
    @PUT
    Call<ResponseBody> uploadToUrl(
            @Url String url,
            @Part MultipartBody.Part file
    );

    // ============================================================
    // Settings / misc
    // ============================================================

    @GET("v1/organizations/languages")
    Call<LanguageResponse> getLanguages(
            @Header("Authorization") String token,
            @Query("orgId") String organizationId
    );

    /**
     * Reads the organisation's general settings into AccountSettings.
     */
    @GET("v1/organizations/settings/general")
    Call<AccountSettings> getOrganizationGeneralSettings(
            @Header("Authorization") String token
    );

    /**
     * expand[]=work_task is fixed in the URL. The reply is OrgSettings.
     */
    @GET("v1/organizations/settings/all?expand[]=work_task")
    Call<OrgSettings> getAllSettings(
            @Header("Authorization") String token
    );

    /**
     * Same route as getReceiptSettings and getGeofenceSettings, parsed into CytevikMobileSettings.
     */
    @GET("v1/organizations/settings/Mobile")
    Call<CytevikMobileSettings> getMobileSettings(
            @Header("Authorization") String token
    );

    /**
     * Reads the appsettings route into SignalRSettings.
     */
    @GET("v1/organizations/settings/appsettings")
    Call<SignalRSettings> getAppSettings(
            @Header("Authorization") String token
    );

    /**
     * Reads the employee settings route into DashboardSetting.
     */
    @GET("v1/organizations/settings/employee")
    Call<DashboardSetting> getEmployeeSettings(
            @Header("Authorization") String token
    );

    /**
     * Shares AppointmentSettingsResponse with the center-level getAppointmentSettings.
     */
    @GET("v1/organizations/settings/appointmentbook")
    Call<AppointmentSettingsResponse> getAppointmentBookSettings(
            @Header("Authorization") String token
    );

    /**
     * The defaults flag is fixed in the URL. The reply is NationalityResponceModel.
     */
    @GET("v1/nationalities?add_defaults_for_dropdown=true")
    Call<com.cytevik.mpos.model.NationalityResponceModel> getNationalities(
            @Header("Authorization") String token
    );

    /**
     * oSType and deviceType are primitives and are always sent. The version Strings are optional.
     */
    @GET("api/ClientApi/GetAppSettings")
    Call<AppConfig> getAppSettingsForClient(
            @Header("Authorization") String token,
            @Query("oSType") int oSType,
            @Query("deviceType") int deviceType,
            @Query("oSVersion") String oSVersion,
            @Query("appVersion") String appVersion
    );

    /**
     * Posts AdvertisementSettings and reads SaveAdURLResponseModel.
     */
    @POST("api/Centers/DisplayTerminalSettings")
    Call<SaveAdURLResponseModel> saveDisplayTerminalSettings(
            @Header("Authorization") String token,
            @Body AdvertisementSettings model
    );

    // ============================================================
    // Reservations — cancel
    // ============================================================

    @POST("api/Appointments/{ReservationId}/CancelReservation")
    Call<CancelReservationResponse> cancelReservation(
            @Header("Authorization") String token,
            @Path("ReservationId") String reservationId
    );

    // ============================================================
    // Payroll / sales / reports
    // ============================================================

    @GET("api/Employees/{EmployeeId}/Performance")
    Call<EmployeePerformanceResponse> getEmployeePerformance(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("job_id") String jobId,
            @Query("center_id") String centerId
    );

    /**
     * payrollId is a primitive long and is always sent. month and year are boxed and are dropped
     * when null.
     */
    @GET(" api/Employees/{EmployeeId}/Payroll")
    Call<PayrollResponseModel> getEmployeePayroll(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("EmployeeId") String searchEmployeeId,
            @Query("center_id") String centerId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("payroll_id") long payrollId,
            @Query("month") Integer month,
            @Query("year") Integer year
    );

    /**
     * The same query set as getEmployeeSales and getSalesReport. Each String is optional.
     */
    @GET("api/Employees/{EmployeeId}/ItemSales")
    Call<SalesReport> getEmployeeItemSales(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("job_id") String jobId,
            @Query("center_id") String centerId,
            @Query("BasedOnPayPeriodSetting") String basedOnPayPeriodSetting
    );

    /**
     * Reads the Sales route into the reports-package EmployeeSalesResponse.
     */
    @GET("api/Employees/{EmployeeId}/Sales")
    Call<EmployeeSalesResponse> getEmployeeSales(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("job_id") String jobId,
            @Query("center_id") String centerId,
            @Query("BasedOnPayPeriodSetting") String basedOnPayPeriodSetting
    );

    /**
     * Same request as getEmployeeItemSales, parsed into sales.model.PayPeriod.
     */
    @GET("api/Employees/{EmployeeId}/ItemSales")
    Call<sales.model.PayPeriod> getSalesReport(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("job_id") String jobId,
            @Query("center_id") String centerId,
            @Query("BasedOnPayPeriodSetting") String basedOnPayPeriodSetting
    );

    /**
     * IncludeDeclaredTips is a primitive and is always sent.
     */
    @GET("api/Employees/TipsAndSSG")
    Call<sales.model.PayPeriod2> getEmployeeTipsAndSsg(
            @Header("Authorization") String token,
            @Query("StartDate") String startDate,
            @Query("EmployeeId") String employeeId,
            @Query("CenterId") String centerId,
            @Query("IncludeDeclaredTips") boolean includeDeclaredTips
    );

    /**
     * Reads a center's pay periods into PayPeriodResponse.
     */
    @GET("api/Employees/PayPeriods")
    Call<PayPeriodResponse> getPayPeriods(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId
    );

    /**
     * page and size are primitives and always set.
     */
    @GET("api/Employees/{EmployeeId}/Notifications")
    Call<GetNotificationsResponseModel> getEmployeeNotificationsPage(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * All four filters are optional Strings.
     */
    @GET("api/Employees/EmployeeCommission")
    Call<CommissionResponse> getEmployeeCommission(
            @Header("Authorization") String token,
            @Query("EmployeeId") String employeeId,
            @Query("StartDate") String startDate,
            @Query("EndDate") String endDate,
            @Query("CenterId") String centerId
    );

    /**
     * An empty-bodied POST carrying only the token.
     */
    @POST("v1/employees/tandc")
    Call<com.cytevik.mpos.model.v2invoices.ApiResponse> acceptEmployeeTerms(
            @Header("Authorization") String token
    );

    /**
     * Same route and body type as checkInEmployee.
     */
    @POST("v1/employees/CheckIn")
    Call<EmployeeCheckInResponse> employeeCheckIn(
            @Header("Authorization") String token,
            @Body WorkTimeEntry workTimeEntry
    );

    /**
     * Same route and types as checkOutEmployee.
     */
    @POST("v1/employees/CheckOut")
    Call<EmployeeCheckout> employeeCheckOut(
            @Header("Authorization") String token,
            @Body WorkTimeEntry workTimeEntry
    );

    /**
     * Posts an EmployeeScheduleRequest and reads EditScheduleResponse.
     */
    @POST("v1/employees/Schedule")
    Call<EditScheduleResponse> saveEmployeeSchedule(
            @Header("Authorization") String token,
            @Body EmployeeScheduleRequest employeeScheduleRequest
    );

    /**
     * Both ids are required path values.
     */
    @GET("v1/Centers/{centerId}/employees/{empId}/work_tasks")
    Call<WorkTaskListRes> getEmployeeWorkTasks(
            @Header("Authorization") String token,
            @Path("centerId") String center_id,
            @Path("empId") String employeeId
    );

    /**
     * ItemType narrows the drill-down, and is dropped when null.
     */
    @GET("api/Employees/EmployeeSalesDrillDown")
    Call<sales.model.SalesReport2> getEmployeeSalesDrillDown(
            @Header("Authorization") String token,
            @Query("EmployeeId") String employeeId,
            @Query("CenterId") String centerId,
            @Query("StartDate") String startDate,
            @Query("EndDate") String endDate,
            @Query("ItemType") String itemType
    );

    /**
     * The expand values are fixed in the URL. page, start and limit are primitives and are always
     * sent.
     */
    @GET("v1/employees/{EmployeeId}/attendance?expand[]=work_task&expand=break_periods")
    Call<AttendanceResponse> getEmployeeAttendance(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Query("center_id") String centerId,
            @Query("end_date") String endDate,
            @Query("start_date") String startDate,
            @Query("page") int page,
            @Query("start") int start,
            @Query("limit") int limit
    );

    /**
     * CombineResponse is a primitive and is always sent.
     */
    @GET("v1/employees/{employee_id}/declared_tips")
    Call<TipInfoResponse> getDeclaredTips(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Query("center_id") String centerId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("CombineResponse") boolean combineResponse
    );

    /**
     * Posts a TipEntry. It replies with the same TipInfoResponse type as getDeclaredTips.
     */
    @POST("v1/employees/{employee_id}/declared_tips")
    Call<TipInfoResponse> saveDeclaredTips(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Body TipEntry tipEntry
    );

    @Multipart
    @POST("api/Employees/{EmployeeId}/ProfilePicture")
    Call<com.cytevik.mpos.model.PictureResponse> uploadEmployeeProfilePicture(
            @Header("Authorization") String token,
            @Path("EmployeeId") String employeeId,
            @Part MultipartBody.Part image
    );

    /**
     * Takes only the token. The reply is LeaveTypeResponse.
     */
    @GET("api/Organizations/LeaveTypes")
    Call<LeaveTypeResponse> getLeaveTypes(
            @Header("Authorization") String token
    );

    @GET
    Call<ReportResponse> getReport(
            @Url String url,
            @Query("appVersion") String appVersion,
            @Query("userName") String userName,
            @Query("userPassword") String userPassword,
            @Query("accountName") String accountName,
            @Query("CenterId") String centerId,
            @Query("userId") String userId,
            @Query("employeeId") String employeeId,
            @Query("reportId") String reportId,
            @Query("timePeriod") int timePeriod,
            @Query("methodName") String methodName
    );

    /**
     * Like getReport, with a productType int that is always present and no employeeId.
     */
    @GET
    Call<ReportResponse> getProductReport(
            @Url String url,
            @Query("appVersion") String appVersion,
            @Query("userName") String userName,
            @Query("userPassword") String userPassword,
            @Query("accountName") String accountName,
            @Query("CenterId") String centerId,
            @Query("userId") String userId,
            @Query("reportId") String reportId,
            @Query("timePeriod") int timePeriod,
            @Query("productType") int productType,
            @Query("methodName") String methodName
    );

    // ============================================================
    // Block-out times / audit / inventory
    // ============================================================

    @DELETE("v1/employees/{employee_id}/blockouttimes/{block_out_time_id}")
    Call<com.cytevik.mpos.screens.blockout.BlockOutTimeDeleteResponse> deleteBlockOutTime(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Path("block_out_time_id") String blockOutTimeId,
            @Query("mode") int mode,
            @Query("center_id") String centerId
    );

    /**
     * Posts a BlockOutTimeRequest. It replies with the same BlockOutTimeResponse type as the
     * update call.
     */
    @POST("v1/employees/{employee_id}/blockouttimes")
    Call<BlockOutTimeResponse> createBlockOutTime(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Body BlockOutTimeRequest request
    );

    /**
     * A PUT of the same request type as the create call, addressed by id.
     */
    @PUT("v1/employees/{employee_id}/blockouttimes/{block_out_time_id}")
    Call<BlockOutTimeResponse> updateBlockOutTime(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Path("block_out_time_id") String blockOutTimeId,
            @Body BlockOutTimeRequest request
    );

    /**
     * expand and center_id are optional query values.
     */
    @GET("v1/blockouttimes/{block_out_time_id}")
    Call<BlockOutTime> getBlockOutTime(
            @Header("Authorization") String token,
            @Path("block_out_time_id") String blockOutTimeId,
            @Query("center_id") String centerId,
            @Query("expand") String expand
    );

    /**
     * page and size are primitives and are always sent.
     */
    @GET("v1/blockouttimes/types")
    Call<BlockOutTimeTypesResponse> getBlockOutTypes(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * The four paging ints are always sent, for example
     * Page=1&Size=20&DefaultPage=1&DefaultSize=20.
     */
    @GET("v1/Centers/{CenterId}/Holidays")
    Call<HolidayCalendar> getCenterHolidays(
            @Header("Authorization") String token,
            @Path("CenterId") String centerId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("Page") int page,
            @Query("Size") int size,
            @Query("DefaultPage") int defaultPage,
            @Query("DefaultSize") int defaultSize
    );

    /**
     * createAudit posts to the same route with an AuditRequest body.
     */
    @POST("v1/inventory/audit")
    Call<AuditSaveResponse> saveRetailInventory(
            @Header("Authorization") String token,
            @Body RetailAuditRequest inventoryAudit
    );

    /**
     * Twin of saveRetailInventory with the AuditRequest body type.
     */
    @POST("v1/inventory/audit")
    Call<AuditSaveResponse> createAudit(
            @Header("Authorization") String token,
            @Body AuditRequest auditRequest
    );

    /**
     * The query-only POST has an empty body. Both ints are always sent.
     */
    @POST("v1/inventory/audit/submit")
    Call<AuditSubmitResponse> submitInventoryAudit(
            @Header("Authorization") String token,
            @Query("center_id") String centerId,
            @Query("product_type") int productType,
            @Query("partial_audit_type") int partialAuditType
    );

    /**
     * The ints and booleans are always present. SearchValue is dropped when null.
     */
    @GET("v1/inventory/audits/current_stock")
    Call<InventoryAuditResponse> getCurrentStock(
            @Header("Authorization") String token,
            @Query("CenterId") String centerId,
            @Query("ProductType") int productType,
            @Query("page") int page,
            @Query("size") int size,
            @Query("SearchValue") String searchValue,
            @Query("ShowAllProduct") boolean showAllProduct,
            @Query("strict_check") boolean strictCheck
    );

    // ============================================================
    // Connect / notifications
    // ============================================================

    @GET("v1/connect/{center_id}/employees")
    Call<EmployeeListResponse> getConnectedEmployees(
            @Header("Authorization") String token,
            @Path("center_id") String centerId
    );

    /**
     * only_count is a primitive and is always sent.
     */
    @GET("v1/connect/{employee_id}/notifications")
    Call<NotificationsResponse> getEmployeeNotifications(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Query("only_count") boolean onlyCount
    );

    /**
     * employeeNotificationPk is an int path value. status is always in the query.
     */
    @PUT("v1/connect/{employee_id}/notifications/{employee_notification_pk}/update")
    Call<MessageResponse> updateEmployeeNotification(
            @Header("Authorization") String token,
            @Path("employee_id") String employeeId,
            @Path("employee_notification_pk") int employeeNotificationPk,
            @Query("status") boolean status
    );

    /**
     * expand=notification_details is fixed in the URL.
     */
    @GET("v1/classes/instructors/{instructor_id}/notifications/preferences?expand=notification_details")
    Call<NotificationPreferencesListResponse> getInstructorNotificationPreferences(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId
    );

    /**
     * A PUT of NotificationPreferencesRequestModel.
     */
    @PUT("v1/classes/instructors/{instructor_id}/notifications/preferences")
    Call<NotificationPreferencesUpdateResponse> updateInstructorNotificationPreferences(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Body NotificationPreferencesRequestModel notificationPrefs
    );

    /**
     * Reads the center preferences into NotificationCentersListResponse.
     */
    @GET("v1/classes/instructors/{instructor_id}/notifications/center_preferences")
    Call<NotificationCentersListResponse> getInstructorCenterPreferences(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId
    );

    /**
     * A PUT of NotificationCentersRequestModel.
     */
    @PUT("v1/classes/instructors/{instructor_id}/notifications/center_preferences")
    Call<NotificationCentersUpdateResponse> updateCenterPreferences(
            @Header("Authorization") String token,
            @Path("instructor_id") String instructorId,
            @Body NotificationCentersRequestModel centerPreferences
    );

    /**
     * Shares its route with updateVirtualAppointmentLinks. This form uses the virtual_appointment
     * request and response types.
     */
    @PUT("v1/appointments/{appointment_group_id}/virtual_session_links")
    Call<VirtualAppointmentLinksResponse> updateAppointmentGroupVsl(
        @Header("Authorization") String token,
        @Path("appointment_group_id") String appointmentGroupId,
        @Body VirtualAppointmentLinksRequest request
    );

    // The same links as the booking flow's edit screen sends them, with the plain status answer.
    @PUT("v1/appointments/{appointment_group_id}/virtual_session_links")
    Call<request.StatusResult> updateVirtualAppointmentLinks(
        @Header("Authorization") String token,
        @Path("appointment_group_id") String appointmentGroupId,
        @Body request.ContactRequest contactRequest
    );

// ============================================================
// Analytics
// ============================================================
@POST
Call<Void> sendToUrl(
        @Url String url,
        @Body List<AnalyticsEvent> events);

    // The organisation's mobile settings, read for the geofence access restriction.
    @GET("v1/organizations/settings/Mobile")
    Call<com.cytevik.mpos.model.GeofenceSettings> getGeofenceSettings(
            @Header("Authorization") String token
    );

    // The staff clock-in and clock-out from the book's drawer, with the work time entry it builds.
    @POST("v1/employees/CheckIn")
    Call<com.cytevik.mpos.model.EmployeeCheckInResponse> checkInEmployee(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.WorkTimeEntry workTimeEntry
    );

    /**
     * checkOutEmployee and employeeCheckOut send the same request.
     */
    @POST("v1/employees/CheckOut")
    Call<com.cytevik.mpos.model.EmployeeCheckout> checkOutEmployee(
            @Header("Authorization") String token,
            @Body com.cytevik.mpos.model.WorkTimeEntry workTimeEntry
    );

    // The booking review's invoice update, in the wizard's request and answer types.
    @POST("api/v2.0/Invoices/Update")
    Call<CheckoutUpdateResponse> updateInvoiceV2(
            @Header("Authorization") String token,
            @Body GroupInvoiceResponse invoiceRequest
    );

    // The memberships on sale, as the upsell Membership tab lists them.
    @GET("api/Memberships")
    Call<checkout.MembershipResponse> getMembershipCatalog(
            @Header("Authorization") String token,
            @Query("guestId") String guestId,
            @Query("centerId") String centerId
    );
}
