package com.cytevik.mpos.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.Therapist;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The helpers of CommonUtils under the names part of the callers use, and the price, date-zone
 * and view helpers those callers need besides.
 */
public class Utilities extends CommonUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public static boolean isEmptyOrNull(String value) {
        return isNullOrEmpty(value);
    }

    public static String getPriceStringWithCurrencySymbol(double amount, int scale, int currencyId) {
        return formatCurrencyDecimals(amount, scale, currencyId);
    }

    /**
     * Two decimals in the center's currency (the "CurrencyId" preference).
     */
    public static String getPriceStringWithCurrencySymbol(double amount) {
        return formatCurrencyDecimals(amount, 2, PreferenceUtils.getPreferences().getInt("CurrencyId", -1));
    }

    public static String getPriceStringWithCurrencySymbol(double amount, int scale, String symbol) {
        return formatAmountWithSymbol(amount, scale, symbol);
    }

    /**
     * The amount with two decimals, rounded half-up, as BigDecimal reads it: 12.345 gives "12.35".
     */
    public static String getPayableAmountString(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The subject of a card-reader charge: the invoice number, with the guest's name first for
     * staff who may see the appointment book.
     */
    public static String getSubjectForCreditCardPayment(com.cytevik.mpos.model.v2invoices.Invoice invoice, boolean canAccessAppointmentBook) {
        String subject = "Invoice " + invoice.getInvoiceNumber();
        if (canAccessAppointmentBook && invoice.getGuest() != null) {
            subject = getGuestName(invoice.getGuest().getFirstName(), invoice.getGuest().getLastName()) + " - " + subject;
        }
        return subject;
    }

    /**
     * The text on the guest's card statement: the center name and the invoice, cut to the 22
     * characters a card statement holds.
     */
    public static String getStatementDescriptorForCreditCardPayment(String centerName, String invoiceNumber) {
        String descriptor = (centerName != null ? centerName : "") + " " + (invoiceNumber != null ? invoiceNumber : "");
        descriptor = descriptor.trim();
        return descriptor.length() > 22 ? descriptor.substring(0, 22) : descriptor;
    }

    /**
     * The metadata sent with a card-reader charge: the amount, the application fee charged on it
     * and the currency id of the invoice.
     */
    public static java.util.Map<String, String> getMetadataForCreditCardPayment(double amount, Double feePercent, Double perTransactionCharge, Integer currencyId) {
        java.util.Map<String, String> metadata = new java.util.HashMap<>();
        metadata.put("amount", getPayableAmountString(amount));
        metadata.put("application_fee", getApplicationFeeString(amount, feePercent, perTransactionCharge));
        metadata.put("currency_id", String.valueOf(currencyId));
        return metadata;
    }

    public static String getPriceString(double amount) {
        return getPayableAmountString(amount);
    }

    public static double getPercentAmount(int percent, double amount) {
        return calculatePercentAmount(percent, amount);
    }

    public static void showErrorToast(Context context, int textRes) {
        showErrorToastRes(context, textRes);
    }

    public static void showSuccessToast(Context context, int textRes) {
        showSuccessToastRes(context, textRes);
    }

    public static void snackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void hideKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDateString(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static Date getDate(String dateTime, String pattern) {
        return parseDate(dateTime, pattern);
    }

    public static Date getDate(String dateTime) {
        return parseDate(dateTime, SERVER_PATTERN);
    }

    public static Date getZeroTimeDate(Date date) {
        return startOfDay(date);
    }

    public static int getTimeMillisOffset(String timeZoneId) {
        return getTimeZoneOffset(timeZoneId);
    }

    /**
     * A local time of the zone, read with sourcePattern, as UTC in targetPattern. A value that
     * doesn't parse comes back as it was.
     */
    public static String convertLocalTimeToUTC(String value, String targetPattern, String sourcePattern, String timeZone) {
        return convertZone(value, targetPattern, sourcePattern, TimeZone.getTimeZone(timeZone), TimeZone.getTimeZone("UTC"));
    }

    /**
     * A UTC time, read with sourcePattern, as the zone's local time in targetPattern.
     */
    public static String convertUTCToLocalTime(String value, String targetPattern, String sourcePattern, String timeZone) {
        return convertZone(value, targetPattern, sourcePattern, TimeZone.getTimeZone("UTC"), TimeZone.getTimeZone(timeZone));
    }

    private static String convertZone(String value, String targetPattern, String sourcePattern, TimeZone from, TimeZone to) {
        if (value == null)
            return null;
        SimpleDateFormat in = new SimpleDateFormat(sourcePattern, Locale.ENGLISH);
        in.setTimeZone(from);
        SimpleDateFormat out = new SimpleDateFormat(targetPattern, Locale.ENGLISH);
        out.setTimeZone(to);
        try {
            return out.format(in.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * The calendar's date and time, taken as a local time of the zone (of the calendar itself when
     * the zone is null), as UTC in the pattern.
     */
    public static String getUTCStringFromLocalCalendar(Calendar calendar, String pattern, String timeZone) {
        Calendar local = calendar;
        if (timeZone != null) {
            local = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            local.clear();
            local.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        }
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.ENGLISH);
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        return out.format(local.getTime());
    }

    public static String getGuestName(String firstName, String lastName) {
        return joinNameParts(firstName, lastName).trim();
    }

    public static String getEmployeeName(String firstName, String lastName) {
        return joinNameParts(firstName, lastName).trim();
    }

    public static String getEmployeeInitials(Employee employee) {
        return getGuestInitials(employee);
    }

    /**
     * All but the last four digits masked: "555-123-4567" gives "xxx-xxx-4567".
     */
    public static String getMaskedPhoneNumber(String phoneNumber) {
        return maskCardNumber(phoneNumber);
    }

    public static String getSecuredEmailAddress(String email) {
        return maskEmail(email);
    }

    public static String getPhoneNumberWithOutFormat(String phoneNumber) {
        return stripPhoneFormatting(phoneNumber);
    }

    public static String getAppVersion() {
        return getAppVersionName();
    }

    /**
     * A copy of the object as the given type, field by field through its JSON.
     */
    public static <T> T convertObj(Class<T> type, Object source) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), type);
    }

    public static String getBaseManagerURL(String storeId) {
        return getManager2Url(storeId);
    }

    public static String getBaseEmployeeURL_V100(String storeId) {
        return getEmployeeUrl(storeId);
    }

    public static String getDisplayInterval(int minutes) {
        return formatDurationMinutes(minutes);
    }

    // The helpers below stand in CommonUtils and its session classes under other names.

    public static int getDefaultProfilePic(int gender) {
        return getDefaultAvatarRes(gender);
    }

    public static String getCardBrand(int cardType) {
        return getCardTypeName(cardType);
    }

    public static String getItemName(int itemType) {
        return getItemTypeLabel(itemType);
    }

    /** Slot times are minutes of the day, e.g. 540 gives "09:00 am". */
    public static String getTimeFromTimeNumber(Integer minutes) {
        return formatMinutesAs12h(minutes);
    }

    public static boolean isPosEnabled() {
        return isAccessPermitted();
    }

    public static void setApiUrl(String url) {
        setBaseUrl(url);
    }

    /** A signed-in login starts the token renewal count again. */
    public static void resetLoginRetry() {
        resetNetworkRetry();
    }

    /** The start time lies after the server's current time. */
    public static boolean isServerdateFuture(Date date) {
        return isDateAfterServer(date);
    }

    /** Any of the employee's roles may see the guest history (full access). */
    public static boolean canEmployeeViewGuestHistory(java.util.List<com.cytevik.mpos.model.SecurityRole> roles) {
        return hasFullAccessRole(roles);
    }

    /** A guest's e-mail is masked for employees whose roles lack full guest access. */
    public static boolean canMaskGuestEmail() {
        return !hasFullAccessRole(com.cytevik.mpos.application.AppGlobals.getInstance().getSecurityRoles());
    }

    /** A guest's phone number is masked for employees whose roles lack full guest access. */
    public static boolean canMaskGuestPhoneNumber() {
        return !hasFullAccessRole(com.cytevik.mpos.application.AppGlobals.getInstance().getSecurityRoles());
    }

    /** Whether the organisation books service durations in minutes. */
    public static boolean allowServiceDurationInMinutes() {
        com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse settings =
                com.cytevik.mpos.application.AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
        return settings != null && settings.getAppointmentBook() != null
                && Boolean.TRUE.equals(settings.getAppointmentBook().getAllowServiceDurationInMinutes());
    }

    /** Both server times ("yyyy-MM-dd'T'HH:mm:ss", UTC) fall on the same day in the given zone. */
    public static boolean areOnSameDate(String dateTime1, String dateTime2, String timeZone) {
        if (dateTime1 == null || dateTime2 == null) {
            return false;
        }
        return convertUTCToLocalTime(dateTime1, "yyyy-MM-dd", SERVER_PATTERN, timeZone)
                .equals(convertUTCToLocalTime(dateTime2, "yyyy-MM-dd", SERVER_PATTERN, timeZone));
    }

    /** Ends the session when a renewed token is refused as well. */
    public static void logout() {
        com.cytevik.mpos.screens.pos.PosActivity.logoutUser(com.cytevik.mpos.application.MposApplication.getInstance());
    }

    /** Keeps a renewed sign-in's tokens where the requests read them. */
    public static void saveLoginData(com.cytevik.mpos.model.LoginResponse loginResponse, String accountName) {
        saveTokens(loginResponse.getTokenType() + " " + loginResponse.getAccessToken(), loginResponse.getSignalRToken(), accountName);
    }

    public static void saveLoginDataNew(com.cytevik.mpos.model.ClientApiRenewTokenResponse response, String accountName) {
        saveTokens("bearer " + response.getAccessToken(), response.getSignalRToken(), accountName);
    }

    private static void saveTokens(String accessToken, String signalRToken, String accountName) {
        SecurePreferences.getInstance().putString("access_token", accessToken);
        SecurePreferences.getInstance().putString("signal_r_token", signalRToken);
        com.cytevik.mpos.application.AppGlobals.getInstance().setAccessToken(accessToken);
        com.cytevik.mpos.application.AppGlobals.getInstance().setSignalRToken(signalRToken);
        SharedPrefUtils.putString("accountName", accountName);
    }

    /**
     * The therapist indicator of a line with no named therapist: the requested gender's colour
     * (1 male, 2 female, else any) and the therapist's initials, or the gender's first letter.
     */
    public static void setTherapistGender(TextView view, int gender, Therapist therapist) {
        int text = gender == 1 ? R.string.male : gender == 2 ? R.string.female : R.string.any;
        view.setBackgroundResource(gender == 1 ? R.drawable.bkg_therapist_indicator_male
                : gender == 2 ? R.drawable.bkg_therapist_indicator_female : R.drawable.bkg_therapist_indicator_any);
        view.setText(therapist != null ? getTherapistInitials(therapist) : view.getContext().getString(text).substring(0, 1));
    }

    /** Invoices open with appointment access or the checkout right (appointments bit 10). */
    public static boolean isInvoiceAccessAllowed() {
        return RoleManager.AppointmentPermissions.hasAnyAppointmentAccess()
                || RoleManager.AppointmentPermissions.isAppointment10Enabled();
    }

    /** The card reader mode of the gateway's mode: 1 live, 2 test, any other the simulated reader. */
    public static io.mpos.provider.ProviderMode getPaymentMode(int mode) {
        switch (mode) {
            case 1:
                return io.mpos.provider.ProviderMode.LIVE;
            case 2:
                return io.mpos.provider.ProviderMode.TEST;
            default:
                return io.mpos.provider.ProviderMode.MOCK;
        }
    }

    /** The first parallel group of a combined service, null when it has none. */
    public static Integer getParallelGroupFkId(com.cytevik.mpos.model.v2invoices.Service service) {
        java.util.List<Integer> groups = service != null ? service.getParallelGroupFksList() : null;
        return groups != null && !groups.isEmpty() ? groups.get(0) : null;
    }

    /**
     * One row of an appointment's service list: a plain service (the normal list) or the segments
     * of one segmented service, keyed by its appointment id.
     */
    public static class Details {
        private final java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> normalServicesList = new java.util.ArrayList<>();
        private final java.util.Map<String, java.util.ArrayList<com.cytevik.mpos.model.v2invoices.AppointmentService>> segmentedMap = new java.util.LinkedHashMap<>();

        public java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> getNormalServicesList() {
            return normalServicesList;
        }

        public java.util.Map<String, java.util.ArrayList<com.cytevik.mpos.model.v2invoices.AppointmentService>> getSegmentedMap() {
            return segmentedMap;
        }
    }

    /**
     * The rows in list order: each plain service alone, and the segments of a segmented service
     * (those with a segment id) together in the row of its first segment.
     */
    public static java.util.List<Details> getSegmentedServices(java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> services) {
        java.util.List<Details> rows = new java.util.ArrayList<>();
        java.util.Map<String, Details> segmentedRows = new java.util.HashMap<>();
        for (com.cytevik.mpos.model.v2invoices.AppointmentService service : services) {
            if (service.getAppointmentSegmentId() == null) {
                Details row = new Details();
                row.normalServicesList.add(service);
                rows.add(row);
                continue;
            }
            Details row = segmentedRows.get(service.getAppointmentId());
            if (row == null) {
                row = new Details();
                row.segmentedMap.put(service.getAppointmentId(), new java.util.ArrayList<>());
                segmentedRows.put(service.getAppointmentId(), row);
                rows.add(row);
            }
            row.segmentedMap.get(service.getAppointmentId()).add(service);
        }
        return rows;
    }

    // A notification-centre entry is the same record as a pushed appointment message.

    private static com.cytevik.mpos.model.AppointmentMessage asMessage(com.cytevik.mpos.model.CheckInNotification notification) {
        return convertViaJson(com.cytevik.mpos.model.AppointmentMessage.class, notification);
    }

    public static String getCheckInNotification(Context context, com.cytevik.mpos.model.CheckInNotification notification, String timeZone) {
        return buildCheckInNotificationText(context, asMessage(notification), timeZone);
    }

    public static String getCheckInNotificationFooter(Context context, com.cytevik.mpos.model.CheckInNotification notification, String timeZone) {
        return buildCheckInFooter(context, asMessage(notification), timeZone);
    }

    public static String getStartNotificationText(Context context, com.cytevik.mpos.model.CheckInNotification notification, String timeZone) {
        return buildStartNotificationText(context, asMessage(notification), timeZone);
    }

    public static String getStartNotificationFooter(Context context, com.cytevik.mpos.model.CheckInNotification notification, String timeZone) {
        return buildStartNotificationFooter(context, asMessage(notification), timeZone);
    }

    /**
     * The fee on a card payment: the percentage of the amount plus the per-transaction charge,
     * as the payable amount text (a missing part counts as 0).
     */
    public static String getApplicationFeeString(double amount, Double feePercent, Double perTransactionCharge) {
        double fee = amount * (feePercent != null ? feePercent : 0) / 100
                + (perTransactionCharge != null ? perTransactionCharge : 0);
        return getPayableAmountString(fee);
    }

    /**
     * The invoice's service lines as the appointment services the detail screens read: the
     * invoice holds each as an InvoiceServiceItem, the same JSON, copied field by field.
     */
    public static java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> getAppointmentServices(com.cytevik.mpos.model.v2invoices.Invoice invoice) {
        java.util.List<com.cytevik.mpos.model.v2invoices.InvoiceServiceItem> items = new java.util.ArrayList<>();
        if (invoice.getInvoiceServices() != null) {
            for (com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem line : invoice.getInvoiceServices()) {
                items.add(line.getAppointmentService());
            }
        }
        return toAppointmentServices(items);
    }

    public static boolean hasDayPackages(com.cytevik.mpos.model.v2invoices.Invoice invoice) {
        return invoice.getInvoiceDayPackages() != null && !invoice.getInvoiceDayPackages().isEmpty();
    }

    /** The services of the invoice's day packages, in package order, as appointment services. */
    public static java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> getAppointmentDayPackageServices(com.cytevik.mpos.model.v2invoices.Invoice invoice) {
        java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> services = new java.util.ArrayList<>();
        if (hasDayPackages(invoice)) {
            for (com.cytevik.mpos.model.v2invoices.InvoiceDayPackage dayPackage : invoice.getInvoiceDayPackages()) {
                if (dayPackage.getAppointmentDayPackage() != null && dayPackage.getAppointmentDayPackage().getAppointmentService() != null) {
                    services.addAll(toAppointmentServices(dayPackage.getAppointmentDayPackage().getAppointmentService()));
                }
            }
        }
        return services;
    }

    /** The items as appointment services, null for a null list. */
    public static java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> toAppointmentServices(java.util.List<com.cytevik.mpos.model.v2invoices.InvoiceServiceItem> items) {
        if (items == null) {
            return null;
        }
        java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> services = new java.util.ArrayList<>();
        for (com.cytevik.mpos.model.v2invoices.InvoiceServiceItem item : items) {
            services.add(convertObj(com.cytevik.mpos.model.v2invoices.AppointmentService.class, item));
        }
        return services;
    }

    public static java.util.List<com.cytevik.mpos.model.v2invoices.InvoiceServiceItem> toInvoiceServiceItems(java.util.List<com.cytevik.mpos.model.v2invoices.AppointmentService> services) {
        java.util.List<com.cytevik.mpos.model.v2invoices.InvoiceServiceItem> items = new java.util.ArrayList<>();
        for (com.cytevik.mpos.model.v2invoices.AppointmentService service : services) {
            items.add(convertObj(com.cytevik.mpos.model.v2invoices.InvoiceServiceItem.class, service));
        }
        return items;
    }

    /** The tip split of a hub notice as the employee tips a save request sends: each employee by id, with its amount. */
    public static java.util.List<com.cytevik.mpos.model.EmployeeTip> getEmployeeTips(java.util.List<com.cytevik.mpos.model.HubEmployeeTipsModel> hubTips) {
        java.util.List<com.cytevik.mpos.model.EmployeeTip> tips = new java.util.ArrayList<>();
        for (com.cytevik.mpos.model.HubEmployeeTipsModel hubTip : hubTips) {
            Employee employee = new Employee();
            employee.setId(hubTip.getEmployeeId());
            com.cytevik.mpos.model.EmployeeTip tip = new com.cytevik.mpos.model.EmployeeTip();
            tip.setEmployee(employee);
            tip.setTipAmount(hubTip.getAmount());
            tips.add(tip);
        }
        return tips;
    }
}
