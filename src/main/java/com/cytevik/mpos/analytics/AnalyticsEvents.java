/*
 * Collects the event-name strings handed to the analytics tracker, grouped by screen or feature in
 * nested classes, plus a few top-level names for Mobile POS and mirror-mode tips. Only the string
 * values reach a back end, so two constants with equal values post events that cannot be told
 * apart; renaming a constant changes nothing sent, while changing a value starts a new event name.
 * Most fields are static final String literals, which the compiler copies into each caller, so
 * callers must be recompiled after a value changes; the fields in
 * GuestProfilePictureEventsConstants are not final and are read at run time.
 */
package com.cytevik.mpos.analytics;

public final class AnalyticsEvents {
    /*
    Mobile POS
     */
    public static final String EVENT_MOBILE_POS_ADD_PICTURE = "mobilepos-add-picture";
    public static final String EVENT_MOBILE_POS_CREATE_GUEST = "newguest-added";
    /**
     * Same value as POS.EVENT_REFUND_PAYMENT, so both post one and the same event.
     */
    public static final String EVENT_MOBILE_POS_REFUND_PAYMENT = "pos-refund-payment";
    /**
     * Same value as Appointments.EVENT_SEARCH.
     */
    public static final String EVENT_MOBILE_POS_SEARCH_APPT_BOOK = "appt-search-appointments";
    /**
     * Same value as POS.EVENT_SINGNUP_CYTEVIK_PAYMENT.
     */
    public static final String EVENT_MOBILE_POS_SIGNUP_PAYMENT = "pos-signup-zenotipayments";
    public static final String EVENT_MOBILE_POS_SWITCH_LOCATION = "appt-create-guest";
    public static final String EVENT_MOBILE_POS_SWITCH_MIRROR = "pos-switch-mirrormode";
    public static final String EVENT_MOBILE_POS_VIEW_REPORTS = "mobilepos-view-reports";

    /*
    Administration
     */
    public static class Administration {
        public static final String EVENT_OPEN_NOTIFICATION = "admin-open-notification";
        public static final String EVENT_SELECT_CASH_REG = "admin-select-cashregister";
        /**
         * Its value differs from the top-level EVENT_MOBILE_POS_SWITCH_MIRROR, so the two post
         * separate events.
         */
        public static final String EVENT_ENABLE_MIRROR_MODE = "admin-enable-mirrormode";
    }

    /*
    Employee Clock Operations
     */
    public static final class EmployeeOperations {
        public static final String EVENT_CHECKIN = "emp-checkin";
        public static final String EVENT_CHECKOUT = "emp-checkout";
        public static final String EVENT_CHANGE_CENTER = "emp-change-center";
        public static final String EVENT_SCHEDULE = "emp-view-schedule";
        public static final String EVENT_CLASS_SCHEDULE = "emp-view-class-schedule";
        public static final String EVENT_VIEW_CENTER = "emp-view-center";
        /**
         * These two carry the app- prefix rather than emp-, so a search by prefix finds them
         * outside this group's naming.
         */
        public static final String EVENT_LOGIN = "app-login";
        public static final String EVENT_LOGOUT = "app-logout";
    }

    /*
    Appointment
     */
    public static final class Appointments {
        /**
         * Booking, status and payment events for appointments; most values carry the appt- prefix,
         * while the autopay and combined-service names below use prefixes of their own.
         */
        public static final String EVENT_CHANGE_FILTER_DATE = "appt-change-calendardate";
        public static final String EVENT_CREATE = "appt-create-appointment";
        public static final String EVENT_REBOOK = "appt-rebook-appointment";
        public static final String EVENT_EDIT_APPT = "appt-edit-appointment";
        public static final String EVENT_START_APPT = "appt-start";
        public static final String EVENT_COMPLETE_APPT = "appt-complete";
        public static final String EVENT_CANCEL = "appt-cancel-appointment";
        public static final String EVENT_MARK_NOSHOW = "appt-noshow-appointment";
        /**
         * Distinct from POS.EVENT_PAYMENT_SUCCESS and POS.EVENT_PAYMENT_FAILED, so appointment
         * payments and POS payments post separate events.
         */
        public static final String EVENT_PAYMENT = "appt-payment";
        public static final String EVENT_CHANGE_STATUS = "appt-change-status";
        public static final String EVENT_ADD_GUEST = "appt-add-guest";
        public static final String EVENT_ADD_ADDONS = "appt-add-addons";
        public static final String EVENT_ADD_SERVICE = "appt-add-service";
        public static final String EVENT_ADD_DAY_PACKAGE = "appt-add-day-package";
        public static final String EVENT_ADD_ANOTHER_SERVICE = "appt-add-anotherservice";
        public static final String EVENT_ADD_ROOM = "appt-add-apptroom";
        public static final String EVENT_ADD_THERAPIST = "appt-add-therapist";
        public static final String EVENT_SELECT_TIME = "appt-select-appointmenttime";
        public static final String EVENT_APPPLY_FILTER = "appt-apply-filters";

        /**
         * Autopay names: authorise, capture and release each have a start name plus -success and
         * -fail outcome names, while complete and manual payment have one name each.
         */
        public static final String EVENT_AUTHROIZE_AUTOPAY = "autopay-authorise";
        public static final String EVENT_AUTHROIZE_SUCCESS_AUTOPAY = "autopay-authorise-success";
        public static final String EVENT_AUTHROIZE_FAILURE_AUTOPAY = "autopay-authorise-fail";
        public static final String EVENT_AUTOPAY_CAPTURE = "autopay-capture";
        public static final String EVENT_AUTOPAY_CAPTURE_SUCCESS = "autopay-capture-success";
        public static final String EVENT_AUTOPAY_CAPTURE_FAILURE = "autopay-capture-fail";
        public static final String EVENT_AUTOPAY_RELEASE="autopay-release";
        public static final String EVENT_AUTOPAY_RELEASE_SUCCESS = "autopay-release-success";
        public static final String EVENT_AUTOPAY_RELEASE_FAIL = "autopay-release-fail";
        public static final String EVENT_AUTOPAY_COMPLETE = "autopay-complete-appt";
        public static final String EVENT_AUTOPAY_MANUAL_PAYMENT = "autopay-maual-payment";

        public static final String EVENT_CONFIRM = "appt-confirm-booking";
        public static final String EVENT_SEARCH = "appt-search-appointments";
        public static final String EVENT_VIEW_DETAILS = "appt-view-details";
        /**
         * The Forms group holds -v2 names built on these two, for example appt-enter-scd-v2 and
         * appt-enter-gcd-v2, each with a -failure twin.
         */
        public static final String EVENT_ENTER_SCD = "appt-enter-scd";
        public static final String EVENT_ENTER_GCD = "appt-enter-gcd";
        public static final String EVENT_VIEW_SCD_HISTORY = "appt-view-scdhistory";
        public static final String EVENT_SAME_THERAPIST_ALERT_COMBINE_SERVICES = "alert-combine-service-assign-different-therapist";
        public static final String EVENT_THERAPIST_EDIT_COMBINE_SERVICES = "therapist-edit-combine-service";
        public static final String EVENT_ROOM_EDIT_COMBINE_SERVICES = "room-edit-combine-service";

        public static final String EVENT_COMBINE_SERVICES = "booking-wizard-combine-services";
        public static final String EVENT_SPLIT_SERVICES = "booking-wizard-view-split-combined-services";
        /**
         * Uses the profile- prefix although it sits among the appointment names.
         */
        public static final String EVENT_DELETE_SIGNATURE = "profile-signature-delete";
    }

    /*
    Guest Profile
    */
    public static class GuestOperation {
        public static final String EVENT_VIEW_PROFILE = "guest-view-details";
        public static final String EVENT_EDIT_PROFILE = "guest-edit-profile";
        public static final String EVENT_ADD_NOTES = "guest-add-notes";
        public static final String EVENT_GUEST_SWITCH_TABS = "guest-switch-tabs";
        public static final String EVENT_GUEST_SWITCH_ACTIVITY_TABS = "guest-switch-activitytabs";
        public static final String EVENTS_SALES_PRICE_VIEW="Sale Price";
    }

    /*
      POS
      */
    public static class POS {
        /**
         * POS invoice, payment and tip events; the refund and signup constants share their values
         * with the top-level Mobile POS constants, and EVENT_PRINT_INVOICE uses the appt- prefix.
         */
        public static final String EVENT_CREATE_INVOICE = "pos-create-invoice";
        public static final String EVENT_PRINT_INVOICE = "appt-print-receipt";
        public static final String EVENT_NEW_CARD_ADDED = "pos-new-card-added";
        public static final String EVENT_APPLY_REDEMPTION = "pos-apply-redemption";
        public static final String EVENT_APPLY_DISCOUNT = "pos-apply-discount";
        /**
         * Outcome is encoded in the event name here; AnalyticsProperties also offers a STATUS key
         * with success and failed values for sending an outcome as a property instead.
         */
        public static final String EVENT_PAYMENT_SUCCESS = "pos-successful-payment";
        public static final String EVENT_PAYMENT_FAILED = "pos-failed-payment";
        public static final String EVENT_ENTER_TIP = "pos-enter-tip";
        public static final String EVENT_COLLECT_TIP = "pos-collect-tips";
        public static final String EVENT_REFUND_PAYMENT = "pos-refund-payment";
        public static final String EVENT_OPEN_INVOICE = "pos-open-invoices";
        public static final String EVENT_CLOSE_INVOICE = "pos-close-invoices";
        public static final String EVENT_SELECT_DATE = "pos-select-date";
        public static final String EVENT_SEARCH_INVOICES = "pos-search-invoices";
        /**
         * Its value differs from EVENT_OPEN_INVOICE, so the two are posted and counted as separate
         * events.
         */
        public static final String EVENT_INVOICE_PAGE_OPENED = "pos-invoice-page-opened";
        public static final String EVENT_SINGNUP_CYTEVIK_PAYMENT = "pos-signup-zenotipayments";
    }

    public static class Reports {
        public static final String EVENT_OPEN_SALES = "reports-open-sales";
        public static final String EVENT_OPEN_PERFORMANCE = "reports-open-performance";
        public static final String EVENT_OPEN_COMMISSION_TIPS = "reports-open-commissionandtips";
        /**
         * These two use report- while the three above use reports-, so a match on the reports-
         * prefix leaves them out.
         */
        public static final String EVENT_OPEN_PAYROLL = "report-open-payroll";
        public static final String EVENT_OPEN_SUMMARY = "report-open-summary";
    }

    public static class InvoiceSignalRConstants {
        public static final String MULTIPLE_INVOICE_CLOSED = "inv-multipleinvoice-closed";
        public static final String MULTIPLE_INVOICE_BLOCKED = "inv-multipleinvoice-blocked";
        public static final String MULTIPLE_INVOICE_TAKE_CONTROL = "inv-multipleinvoice-takecontrol";
    }

    public static class CytevikConnect {
        /**
         * Upper case with underscores, unlike the lower-case hyphenated names elsewhere; names
         * compare exactly, so the case must stay as written.
         */
        public static final String ZENCONNECT_SEND_EMPLOYEE_MESSAGE = "ZENCONNECT_SEND_EMP_MSG";
    }

    /*
    Weekly Schedule
     */
    public static class WeeklySchedule {
        /**
         * Underscore-separated, unlike most names here; both begin with schedule_edit_.
         */
        public static final String EVENT_SCHEDULE_EDIT = "schedule_edit_done";
        public static final String EVENT_SCHEDULE_VIEW = "schedule_edit_view";
    }

    /*
    Feedback
    */
    public static class Feedback {
        /**
         * CamelCase value, unlike the hyphenated names elsewhere.
         */
        public static final String DEFAULT_ACTION_FEEDBACK = "ViewFeedback";
    }

    /*
    Mirror Mode Tips Events
     */
    public static final String EVENT_MIRROR_COLLECT_TIP = "mirror-collect-tip";
    /**
     * Values differ from POS.EVENT_ENTER_TIP and POS.EVENT_COLLECT_TIP, so these post as separate
     * events.
     */
    public static final String EVENT_MIRROR_ENTER_TIP = "mirror-enter-tip";

    public static class PosV2Constants {
        /**
         * Two separate names, so each direction of the switch is its own event.
         */
        public static final String SWITCHED_TO_NEW_POS = "toggled-to-new-pos";
        public static final String SWITCHED_TO_OLD_POS = "toggled-to-old-pos";
    }

    public static class GuestProfilePictureEventsConstants {
        public static String ADDED_FROM_PROFILE = "guest-picture-add-guest-profile";
        public static String FAILED = "guest-picture-failure";
        public static String DISABLED = "guest-picture-disabled-alert";
    }

    public static class DeclareTipsConstants {
        /**
         * Both share the tip-declaration-success- prefix and differ only in the suffix, so a
         * prefix match counts both.
         */
        public static final String TIP_DECLARATION_SUCCESS_SETTINGS = "tip-declaration-success-settings";
        public static final String TIP_DECLARATION_SUCCESS_CALENDAR_VIEW = "tip-declaration-success-calendar-view";
    }

    /*
    Forms
     */
    public static class Forms {
        /**
         * Form events; the v2 names come in pairs with a -failure twin, for example
         * appt-view-scd-v2 and appt-view-scd-v2-failure, covering opening and submitting of both
         * service and guest forms.
         */
        public static final String EVENT_NEWGUEST_FORM_FILLED = "newguest-intake-filled";
        public static final String EVENT_IMAGE_COMPARE_VIEW = "forms-image-compare-view";
        public static final String EVENT_SERVICE_V2_FORM_OPEN_FAILURE = "appt-view-scd-v2-failure";
        public static final String EVENT_SERVICE_V2_FORM_OPENED = "appt-view-scd-v2";
        public static final String EVENT_GUEST_V2_FORM_OPENED = "appt-view-gcd-v2";
        public static final String EVENT_GUEST_V2_FORM_OPEN_FAILURE = "appt-view-gcd-v2-failure";
        public static final String EVENT_GUEST_V2_FORM_SUBMITTED = "appt-enter-gcd-v2";
        public static final String EVENT_GUEST_V2_FORM_SUBMIT_FAILURE = "appt-enter-gcd-v2-failure";
        public static final String EVENT_SERVICE_V2_FORM_SUBMITTED = "appt-enter-scd-v2";
        public static final String EVENT_SERVICE_V2_FORM_SUBMIT_FAILURE = "appt-enter-scd-v2-failure";
        public static final String EVENT_UNIFIED_VIEW_OPENED="forms-view-unified";
        public static final String EVENT_FORM_HISTORY="forms-view-history";



    }

}
