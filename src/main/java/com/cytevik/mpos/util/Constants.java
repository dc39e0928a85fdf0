/*
 * Gathers the app's shared fixed values in one holder class with no methods. These are keys for
 * intent extras and stored values, hub method and event names, activity request codes,
 * String.format URL templates, date patterns, and numeric codes for payment modes, appointment
 * events, drawer slots, card brands and similar choices. Other classes read the public static
 * fields directly. Nearly all fields are static final primitives or Strings with constant
 * initializers, so javac copies their values into each reading class. The non-final fields
 * (latitude, longitude, the report colors and DEFAULT_CURRENCY_SYMBOL) are shared mutable state,
 * and the colors are computed by android.graphics.Color when the class initializes.
 */
package com.cytevik.mpos.util;

import android.graphics.Color;

/**
 * @description To maintain all the constants in the project
 */
public class Constants {


    /**
     * keys for intent extras
     */



    public static final String SIGNAL_R_TOKEN="signal_r_token";

    /**
     * An intent extra key works only if the sender and the receiver use the same text. As a
     * compile-time constant, the literal itself is copied into both sides when they are compiled.
     */
    public static final String INTENT_DISPLAY_TYPE = "display_type";

    /**
     * String keys are case-sensitive. GEOFENCE_RADIUS, CENTER_LATITUDE and CENTER_LONGITUDE start
     * with a capital letter while the other geofence keys are lower camel case, so each must be
     * used exactly as spelled. GEOFENCE_REQUEST_ID's "final static" order means the same as
     * "static final".
     */
    public static final String EVENT_GEOFENCE_TRANSITION = "eventGeofenceTransition";
    public final static String GEOFENCE_REQUEST_ID = "geofenceRequestId";
    public static final String GEOFENCE_ERROR = "geofenceError";
    public static final String GEOFENCE_TRANSITION = "geofenceTransition";
    public static final String GEOFENCE_CENTER_SELECTION = "geofenceCenterSelection";
    public static final String GEOFENCE_RADIUS = "GeofenceRadius";
    public static final String CENTER_LATITUDE = "CenterLatitude";
    public static final String CENTER_LONGITUDE = "CenterLongitude";
    public static final String ENABLE_GEOFENCE = "enableGeofence";
    public static final String ENABLE_ORIENTATION_CHANGE = "enableOrientationChange";

    /**
     * Constants Related To Push Notifications
     */
    public static final String TAG_ID = "tag_id";

    /**
     * Keys Related To Hub
     */
    public static final String ADD_ITEMS = "AddItems";
    /**
     * These hub names are compile-time Strings. Renaming a Java field leaves the text unchanged,
     * while editing the text changes the name that every reader of the field uses.
     */
    public static final String CREATE_NEW_INVOICE = "CreateNewInvoice";
    public static final String JOIN_INVOICE = "JoinInvoice";
    public static final String LEAVE_CONNECT = "LeaveConnect";

    /**
     * Hub names
     */
    public static final String INVOICE_HUB_NAME = "InvoiceHub";

    /**
     * Android keys a notification channel by this id string, and a channel created under an id
     * keeps its user-adjusted settings. Giving this field a new value therefore creates a separate
     * channel rather than altering the old one. NOTIFICATION_CHANNEL_NAME further down holds the
     * label text.
     */
    public final static String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * Sub Events
     */
    public static final String NOTIFY_INVOICE_SUB = "NotifyInvoiceOpen";
    /**
     * These inbound event names begin with an upper-case letter, like NOTIFY_INVOICE_SUB, while
     * the publish names below begin in lower case.
     */
    public static final String NOTIFY_CONFIRM_APPOINTMENT = "NotifyConfirmAppointment";
    public static final String NOTIFY_CHECKIN_APPOINTMENT = "NotifyCheckinAppointment";

    /**
     * PUB Events
     */
    public static final String NOTIFY_INVOICE_PUB = "notifyInvoiceOpen";
    /**
     * NOTIFY_INVOICE_PUB and NOTIFY_INVOICE_SUB differ only in the case of their first letter.
     * String.equals is case-sensitive, so it treats them as two different names.
     */
    public static final String NOTIFY_ADD_APPOINTMENT="notifyAddAppointment";
    public static final String NOTIFY_COMPLETE_APPOINTMENT = "notifyCompleteAppointment";
    public static final String NOTIFY_NO_SHOW_APPOINTMENT = "notifyNoShowAppointment";
    public static final String NOTIFY_CANCEL_APPOINTMENT = "notifyCancelAppointment";
    public static final String NOTIFY_START_APPOINTMENT = "notifyStartAppointment";
    public static final String NOTIFY_UNDO_START_APPOINTMENT = "notifyUndoStartAppointment";
    public static final String NOTIFY_DELETE_APPOINTMENT="notifyDeleteAppointment";
    public static final String NOTIFY_UPDATE_APPOINTMENT="notifyUpdateAppointment";
    public static final String NOTIFY_CLOSE_INVOICE="notifyCloseInvoice";
    public static final String NOTIFY_SEND_MESSAGE="notifySendMessage";
    /**
     * This field's text is leaveRegister, without the notify prefix its neighbours carry. Code
     * that matches on the string must use that exact text, not the field name.
     */
    public static final String NOTIFY_LEAVE_REGISTER="leaveRegister";
    public static final String NOTIFY_PAYMENT_ADDED="notifyPaymentAdded";
    public static final String NOTIFY_TIPS_ADDED="notifyTipsAdded";


    /**
     * These are lookup keys, not values. PASSWORD and ACCESS_TOKEN hold only the names under which
     * a value is put or found, never the value itself.
     */
    public static final String APP_KEY_CONSTANT = "APP_KEY";
    public static final String APP_BASE_URL = "APP_BASE_URL";
    public static final String ACCOUNT_NAME = "accountName";
    public static final String USER_NAME = "userName";
    public static final String PASSWORD = "password";
    public static final String ASSET_ID = "assetId";
    public static final String ACCESS_TOKEN= "access_token";
    /**
     * Built from ACCESS_TOKEN at compile time: "access_token" plus "_base" gives
     * "access_token_base". Both parts are constants, so the result is itself a compile-time
     * constant, and changing ACCESS_TOKEN changes this key too.
     */
    public static final String ACCESS_TOKEN_BASE = ACCESS_TOKEN + "_base";
    public static final String TOKEN_TYPE = "token_type";
    public static final String EXPIRATION_DATE= "expiration_date";
    /**
     * GUEST_DATA and IS_MODIFY_GUEST_SEARCH_CALL contain spaces. They work as keys like any other
     * string but must be matched character for character.
     */
    public static final String GUEST_DATA = "guest data";
    public static final String CREDIT_CARD_READER = "creditcard_reader";
    public static final String IS_MODIFY_GUEST_SEARCH_CALL = "is guest modify";
    public static final String MODIFY_APPOINTMENT = "modify_appointment";
    public static final String BOOKING_WIZARD = "booking_wizard";
    public static final String SHOW_REDEMPTION_ALERT = "show_redemption_alert";
    public static final String REDEMPTION_CHECK_MODEL_RESPONSE = "redemption_check_model_response";
    public static final String HUB_APPOINTMENT_MODEL = "hubAppointmentModel";
    public static final String IMAGE_LOCAL_PATH = "imageLocalPath";
    /**
     * Field names and key texts differ here: IMAGE_URL holds profilePictureURL and
     * ACTIVITY_LAUNCHED_FROM holds launch_source. Searching for the text therefore finds different
     * places than searching for the field name.
     */
    public static final String IMAGE_URL = "profilePictureURL";
    public static final String ACTIVITY_LAUNCHED_FROM = "launch_source";
    public static final String MEMBERSHIP_DETAILS_RESPONSE = "membershipDetailsResponse";
    public static final String APPOINTMENT_STATUS_TYPE = "appointment_status_type";
    public static final String CATEGORY_ID = "category_id";
    public static final String SERVICE_SEGMENT_ID = "service_segment_id";
    public static final String EVENT_TYPE = "eventType";




    /**
     * Requests code
     */
    public static final int REQUEST_CODE_APT_CLOSE = 1000;
    /**
     * Each request code adds an offset to the one before it, so the chain fixes every value from
     * REQUEST_CODE_APT_CLOSE: 1000, then 1001 here, 1002, and so on up to 1009 for
     * REQUEST_CODE_ACTION_ADD_APPT. Changing an early offset shifts every later code, and so every
     * handler that compares against those numbers.
     */
    public static final int REQUEST_CODE_PICK_THERAPIST = REQUEST_CODE_APT_CLOSE + 1;
    public static final int REQUEST_CODE_REMOVE_APPOINTMENT = REQUEST_CODE_PICK_THERAPIST + 1;
    public static final int REQUEST_CODE_ADD_SERVICE = REQUEST_CODE_REMOVE_APPOINTMENT + 1;
    public static final int REQUEST_CODE_ADD_PRODUCT = REQUEST_CODE_ADD_SERVICE + 1;
    public static final int REQUEST_CODE_UPDATE_APPOINTMENT = REQUEST_CODE_ADD_PRODUCT + 1;
    public static final int REQUEST_CODE_PICK_MONTH = REQUEST_CODE_UPDATE_APPOINTMENT + 1;
    public static final int REQUEST_CODE_ACTION_SEARCH = REQUEST_CODE_PICK_MONTH + 1;
    public static final int REQUEST_CODE_ACTION_ADD = REQUEST_CODE_ACTION_SEARCH + 1;
    public static final int REQUEST_CODE_ACTION_ADD_APPT = REQUEST_CODE_ACTION_ADD + 1;
    /**
     * An offset of 2 gives 1009 + 2 = 1011, leaving 1010 unused in the chain.
     * RESULT_CODE_APPT_ADDED holds 1010 but is declared as a result code, which onActivityResult
     * receives in a separate parameter from the request code.
     */
    public static final int REQUEST_CODE_PICK_EMPLOYEE = REQUEST_CODE_ACTION_ADD_APPT + 2;
    public static final int REQUEST_CODE_ADD_MEMBERSHIP = REQUEST_CODE_PICK_EMPLOYEE + 1;
    public static final int REQUEST_CODE_ADD_PACKAGE = REQUEST_CODE_ADD_MEMBERSHIP + 1;
    public static final int REQUEST_CODE_ADD_SERIES_PACKAGE = REQUEST_CODE_ADD_PACKAGE + 1;
    public static final int REQUEST_CODE_ADD_GIFT_CARD = REQUEST_CODE_ADD_SERIES_PACKAGE + 1;
    /**
     * These are out of declaration order. TIME_SELECT is ADD_GIFT_CARD (1015) + 4 = 1019, APPT_POS
     * is 1015 + 2 = 1017, PICK_RECIPIENT is 1015 + 1 = 1016, and CREATE_GUEST follows APPT_POS at
     * 1018. Together they fill 1016 to 1019 once each, so each value has to be read by following
     * the referenced field, not the line order.
     */
    public static final int REQUEST_CODE_TIME_SELECT = REQUEST_CODE_ADD_GIFT_CARD + 4;
    public static final int REQUEST_CODE_APPT_POS = REQUEST_CODE_ADD_GIFT_CARD + 2;
    public static final int REQUEST_CODE_PICK_RECIPIENT = REQUEST_CODE_ADD_GIFT_CARD + 1;
    public static final int REQUEST_CODE_CREATE_GUEST = REQUEST_CODE_APPT_POS + 1;
    /**
     * This continues from TIME_SELECT: 1019 + 1 = 1020. The chain then steps by one through
     * REQUEST_CODE_ADD_BOOKING_NOTES at 1042.
     */
    public static final int REQUEST_CODE_CREDIT_CARD_PAYMENT = REQUEST_CODE_TIME_SELECT + 1;
    public static final int REQUEST_CODE_REFUND_START_ACTIVITY = REQUEST_CODE_CREDIT_CARD_PAYMENT + 1;
    public static final int REQUEST_CODE_APPT_RECEIPT = REQUEST_CODE_REFUND_START_ACTIVITY + 1;
    public static final int REQUEST_CODE_CAPTURE_SIGNATURE = REQUEST_CODE_APPT_RECEIPT + 1;
    public static final int REQUEST_CODE_STATUS_FILTER = REQUEST_CODE_CAPTURE_SIGNATURE + 1;
    public static final int REQUEST_CODE_THERAPIST_FILTER = REQUEST_CODE_STATUS_FILTER + 1;
    public static final int REQUEST_CODE_APPOINTMENT_LIST_FILTER = REQUEST_CODE_THERAPIST_FILTER + 1;
    public static final int REQUEST_CODE_EMPLOYEE_TIPS = REQUEST_CODE_APPOINTMENT_LIST_FILTER + 1;
    public static final int REQUEST_CODE_SERVICE_CUSTOM_DATA = REQUEST_CODE_EMPLOYEE_TIPS + 1;
    public static final int REQUEST_CODE_CHECKOUT = REQUEST_CODE_SERVICE_CUSTOM_DATA + 1;
    public static final int REQUEST_CODE_LINK_STRIPE = REQUEST_CODE_CHECKOUT + 1;
    public static final int REQUEST_CODE_EDIT_IMAGE = REQUEST_CODE_LINK_STRIPE + 1;
    public static final int REQUEST_CODE_EMPLOYEE_DETAILS = REQUEST_CODE_EDIT_IMAGE + 1;
    public static final int REQUEST_CODE_TIP = REQUEST_CODE_EMPLOYEE_DETAILS + 1;
    public static final int REQUEST_CODE_TIP_BY_PROVIDER = REQUEST_CODE_TIP + 1;
    public static final int REQUEST_CODE_ADDONS = REQUEST_CODE_TIP_BY_PROVIDER + 1;
    public static final int REQUEST_CODE_OPEN_INVOICE_LIST = REQUEST_CODE_ADDONS + 1;
    public static final int REQUEST_CODE_ADD_NOTE = REQUEST_CODE_OPEN_INVOICE_LIST + 1;
    public static final int REQUEST_CODE_ADD_GUEST = REQUEST_CODE_ADD_NOTE + 1;
    public static final int REQUEST_CODE_ADD_THERAPIST = REQUEST_CODE_ADD_GUEST + 1;
    public static final int REQUEST_CODE_ADD_ROOM = REQUEST_CODE_ADD_THERAPIST + 1;
    public static final int REQUEST_CODE_ADD_CC = REQUEST_CODE_ADD_ROOM + 1;
    public static final int REQUEST_CODE_ADD_BOOKING_NOTES = REQUEST_CODE_ADD_CC + 1;
    /**
     * Another out-of-order pair. VIRTUAL_APPT_LINKS is 1042 + 2 = 1044 and MODIFY_SERVICE is 1042
     * + 1 = 1043, and CUSTOM_DAT_FORMS builds on 1044 to give 1045.
     */
    public static final int REQUEST_CODE_ADD_VIRTUAL_APPT_LINKS = REQUEST_CODE_ADD_BOOKING_NOTES + 2;
    public static final int REQUEST_CODE_MODIFY_SERVICE = REQUEST_CODE_ADD_BOOKING_NOTES + 1;
    public static final int REQUEST_CODE_CUSTOM_DAT_FORMS = REQUEST_CODE_ADD_VIRTUAL_APPT_LINKS + 1;
    /**
     * TAKE_PAYMENT is 1045 + 3 = 1048, while ADD_DAY_PACKAGE and SELECT_DAY_PACKAGE_Service take
     * 1046 and 1047. EDIT_PROFILE_PICTURE is 1048 + 2 = 1050 and the FLUTTER variant is 1051.
     * Across the whole chain each code from 1000 to 1051 is used exactly once, except 1010 and
     * 1049, which are unused.
     */
    public static final int REQUEST_CODE_TAKE_PAYMENT = REQUEST_CODE_CUSTOM_DAT_FORMS + 3;
    public static final int REQUEST_CODE_ADD_DAY_PACKAGE = REQUEST_CODE_CUSTOM_DAT_FORMS + 1;
    public static final int REQUEST_CODE_SELECT_DAY_PACKAGE_Service = REQUEST_CODE_ADD_DAY_PACKAGE + 1;
    public static final int REQUEST_CODE_EDIT_PROFILE_PICTURE = REQUEST_CODE_TAKE_PAYMENT + 2;
    public static final int REQUEST_CODE_EDIT_PROFILE_PICTURE_FLUTTER = REQUEST_CODE_EDIT_PROFILE_PICTURE + 1;

    /**
     * Fixed request codes
     */
    public static final int REQUEST_CODE_UPDATE_SSG = 2111;
    /**
     * These three are fixed rather than chained. They stay at 2111, 2112 and 2113 when the chain
     * changes and sit well above its top of 1051. All fit in the 16-bit range that
     * FragmentActivity accepts for request codes started from fragments.
     */
    public static final int REQUEST_CODE_UPDATE_TIP = 2112;
    public static final int REQUEST_CODE_UPDATE_DISCOUNT = 2113;




    /**
     * Results code
     */
    public static final int RESULT_CODE_APPT_ADDED = 1010;

    /**
     * partial url
     */
    public static final String BASE_CUSTOM_MANAGER_URL = "http://%1s.%2s.%3s/api/v100/services/mobile/manager2.aspx";     //custom
    /**
     * The test, beta and prod templates each take one %s argument, which String.format places as
     * the first label of the host name. The test and beta templates use http and the prod ones use
     * https.
     */
    public static final String BASE_MANAGER_APP_TEST_URL = "http://%s.vendortest.example/api/v100/services/mobile/manager2.aspx";   // test
    public static final String BASE_MANAGER_APP_BETA_URL = "http://%s.vendorbeta.example/api/v100/services/mobile/manager2.aspx";     //beta
    public static final String BASE_MANAGER_APP_PROD_URL = "https://%s.vendorprod.example/api/v100/services/mobile/manager2.aspx";       //prod
    /**
     * In this template and BASE_CUSTOM_MANAGER_URL, %1s, %2s and %3s are not argument indexes
     * (those are written %1$s). They are %s with minimum widths 1, 2 and 3. String.format
     * therefore fills them from three arguments in order and left-pads any value shorter than its
     * width with spaces; for example, a second argument "a" becomes " a".
     */
    public static final String BASE_CUSTOM_EMPLOYEE_URL = "http://%1s.%2s.%3s/api/v100/services/mobile/Employee.aspx";    //custom
    public static final String BASE_EMPLOYEE_APP_TEST_URL = "http://%s.vendortest.example/api/v100/services/mobile/Employee.aspx";  //test
    public static final String BASE_EMPLOYEE_APP_BETA_URL = "http://%s.vendorbeta.example/api/v100/services/mobile/Employee.aspx"; //beta
    public static final String BASE_EMPLOYEE_APP_PROD_URL = "https://%s.vendorprod.example/api/v100/services/mobile/Employee.aspx";      //prod
    /**
     * This second prod employee template uses a different domain and takes the same single %s
     * argument as the prod template above it.
     */
    public static final String BASE_EMPLOYEE_APP_PROD_URL2 = "https://%s.vendor.example/api/v100/services/mobile/Employee.aspx";         //prod
    /**
     * An intent action is matched as exact text, so the whole package-qualified string is the
     * action.
     */
    public static final String INTENT_ZXING = "com.google.zxing.client.android.SCAN";

    public static final int API_ERROR_CODE_CHOOSE_THERAPIST = 437;

    //categories from report
    public static final String CATEGORY_SPA = "Spa";
    public static final String CATEGORY_SALON = "Salon";
    public static final String PATH_LICENSES_HTML = "file:///android_asset/licenses/ZenPOS_Licenses_android.html";
    /**
     * This is the text "0", not a number. An equals comparison fails for "0.00" or " 0".
     */
    public static final String ZERO_STRING = "0";
    //form keys
    public static final String REQUESTED_THERAPIST_CAP_CML = "RequestedTherapist";
    public static final String REQUESTED_THERAPIST_GENDER_CAP_CML = "RequestedTherapistGender";
    public static final String CENTER_NAME = "CenterName";
    public static final String CENTER_ID = "CenterId";
    public static final String CENTER_ID_CAP_CML = "CenterId";
    public static final String ORGANIZATION_NAME = "OrganizationName";
    public static final String TIME_ZONE = "timeZone";
    public static final String USER_ID = "userId";
    public static final String ISAUTHENTICATED = "IsAuthenticated";
    //intercom
    public static final String INTERCOM_NAME = "name";
    public static final String INTERCOM_COMPANIES = "companies";
    public static final String INTERCOM_COMPANY_ID = "company_id";
    public static final String INTERCOM_ID = "id";
    public static final String INTERCOM_USER_ID = "user_id";
    //country code of the US
    public static final int US_COUNTRY_CODE = 225;
    public static final int PRICE_ROUNDING_DIGIT = 2;
    public static final String ERROR_RESPONSE = "Error";
    public static final String HTML_FORM_FRAGMENT = "fragment_html_form";
    public static final String HTML_PATH = "file:///android_asset/PrototypicalDigitalForm.html";
    public static final String HTML_NOT_FOUND = "Html Form Not Found.";
    /**
     * The fully qualified java.lang.String is the same type as plain String. The value is
     * lower-case bearer, while TOKEN_TYPE above is a key name, not this value.
     */
    public static final java.lang.String DEFAULT_TOKEN = "bearer";
    /**
     * Role names are compared as exact strings. ROLE_INSTRUCTOR is all upper case while the others
     * are capitalized words, so a case-sensitive match must use each spelling as written.
     */
    public static final String ROLE_OWNER = "Owner";
    public static final String ROLE_MANAGER = "Manager";
    public static final String ROLE_ZONAL_MANAGER = "ZonalManager";
    public static final String ROLE_ADMIN = "Admin";
    public static final String ROLE_THERAPIST = "Therapist";
    public static final String ROLE_SUPERVISOR = "Supervisor";
    public static final String ROLE_RECEPTIONIST = "Receptionist";
    public static final String ROLE_NAME = "roleName";
    public static final String ROLE_INSTRUCTOR = "INSTRUCTOR";
    /**
     * These are label and value pairs: "Not set" goes with -2 and "Working" goes with 0.
     * DEFAULT_STATUS_SCHEDULE later repeats the text "Not set" in a separate field.
     */
    public static final String NOT_SET_LEAVETYPE_LABLE = "Not set";
    public static final int NOT_SET_LEAVETYPE_VALUE = -2;
    public static final String WORKING_LEAVETYPE_LABLE = "Working";
    public static final int WORKING_LEAVETYPE_VALUE = 0;
    public static final int DEFAULT_VIEWPAGER_SALES = 4;
    public static final int VIEW_PAGER_POSITION_1 = 1;
    public static final String EMPLOYEE_LABLE = "Employee";
    public static final String GUEST_LABLE_REFERALL = "Guest";
    public static final String BASEURL_LABLE = "Enviornment url";
    public static final String AUTHENTICATION_FRAGMENT = "Authentication_fragment";
    public static final String GUEST_SUMMARY = "guest_summary";
    /**
     * Payment modes take the values 0 through 9, one each, so each can serve as a distinct switch
     * label. PAYMENT_MODE_CAP_CML is key text, not a mode.
     */
    public static final int PAYMENT_MODE_CASH = 0;
    public static final int PAYMENT_MODE_GIFT_CARD = 1;
    public static final int PAYMENT_MODE_MEMBERSHIP = 2;
    public static final int PAYMENT_MODE_PACKAGE = 3;
    public static final int PAYMENT_MODE_CUSTOM = 4;
    public static final int PAYMENT_MODE_CREDIT_CARD = 5;
    public static final int PAYMENT_MODE_CHEQUE = 6;
    public static final int PAYMENT_MODE_LOYALTY_POINTS = 7;
    public static final int PAYMENT_MODE_CASH_BACK = 8;
    public static final int PAYMENT_MODE_PREPAID_CARD = 9;
    public static final String PAYMENT_MODE_CAP_CML = "PaymentMode";
    public static final String PAYMENT_OPTION_CAP_CML = "PaymentOption";
    public static final String INVOICE_ID_CAP_CML = "InvoiceId";
    public static final String INVOICE_ITEM_ID_CAP_CML = "InvoiceItemId";
    public static final String APPOINTMENT_ID_CAP_CML = "AppointmentId";
    public static final String GIFT_CARD_NUMBER_CAP_CML = "GiftCardNumber";
    public static final String MEMBERSHIP_ID_CAP_CML = "MembershipId";
    public static final String ACTION_CAP_CML = "Action";
    public static final String LOYALITY = "loyality";

    /**
     * Fragment tags: FragmentManager.findFragmentByTag compares the exact string, so a fragment
     * added under one of these tags is found only by that same tag.
     */
    public static final String CREDIT_CARD_ENTRY_FOR_APPOINTMENT = "CreditCardEntryForAppointment";
    public static final String CUSTOM = "custom";
    public static final String GIFT_CARD = "gift_card";
    public static final String MEMBERSHIP = "membership";
    public static final String PACKAGE = "package";
    public static final String PAYMENT_HOME_FRAGMENT = "fragment_home_payment";
    public static final String PAYMENT_CUSTOM_FRAGMENT = "fragment_custom_payment";
    public static final String PAYMENT_GIFTCARD_FRAGMENT = "fragment_giftcard_payment";
    public static final String PAYMENT_MEMBERSHIP_FRAGMENT = "fragment_membership_payment";
    public static final String PAYMENT_PAKAGE_FRAGMENT = "fragment_pakage_payment";
    public static final String PAYMENT_CREDITCARD_FRAGMENT = "fragment_creditcard_payment";
    public static final String PAYMENT_CREDITCARDREADER_FRAGMENT = "fragment_creditcard_reader_payment";
    public static final String PAYMENT_CCREADER_FRAGMENT = "fragment_ccreader_payment";
    public static final String PAYMENT_CASH_FRAGMENT = "fragment_cash_payment";
    public static final String PAYMENT_LOYALITY_FRAGMENT = "fragment_loyality_payment";
    /**
     * This joiner has a space on each side, so joining "A" and "B" gives "A & B". COMMA_DELIMITER
     * further down works the same way with ", ".
     */
    public static final String AND_DELIMITER = " & ";
    public static final long TIMEOUT = 120;
    /**
     * Add-ons
     */
    public static final int ADDON_DEFAULT_VALUE = 0;
    public static final String LIST_ADDONS = "listAddons";
    /*filter*/
    public static final String DEFAULT_STATUS = "All";
    public static final String DAY = "day";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String HOUR = "hour";
    public static final String MINUTE = "minute";
    /* package related fields*/
    public static final String PAYMENT_FRAGMENT = "fragment_payment";
    public static final String USER_PACKAGE_ID = "package_id";
    public static final String USER_MEMBERSHIP_ID = "membership_id";
    /*---------------------------------------------------------Custom Data Form Constants -------------------------------------------------*/
    public static final String VIEW = "view";

    //Visualizers Pickers
    public static final String TIME_SLOT = "time slot";
    public static final String DATE_PICKER = "DatePicker";

    /**
     * This compile-time true lets javac drop the dead branch of any if that tests it. As with
     * every constant here, a changed value reaches a reading class only when that class is
     * recompiled.
     */
    public static final boolean IGNORE_BAD_REQUEST = true;
    /* Authentication parameters*/
    public static final String DATE_PREF = "date";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String WEBAPI_TOKEN = "webapi_token";
    public static final String DEFAULT_STATUS_SCHEDULE = "Not set";
    /**
     * HYPHEN and MINUS further down hold the same one-character text "-", so splitting or
     * comparing with either gives the same result.
     */
    public static final String HYPHEN = "-";
    //combine all complex locaiton details in one
    public static final String CENTER_ADDRESS = "centerAddress";
    /**
     * The invoice states 0, 1 and 4 are not consecutive, so code should test against the named
     * field rather than a numeric range. INVOICE_NOT_SPECIFIED (11) is declared apart from them.
     */
    public static final int INVOICE_OPEN = 0;
    public static final int INVOICE_PROCESSED = 1;
    public static final int INVOICE_CLOSED = 4;
    /**
     * Declaring this long makes the product below use long arithmetic: 12 × 60 × 60 × 1000 =
     * 43,200,000 ms. That result would fit in an int, but 600 hours would give 2,160,000,000, past
     * Integer.MAX_VALUE (2,147,483,647), and only the long type keeps it exact.
     */
    public static final long GEOFENCE_EXPIRATION_IN_HOURS = 12;
    public static final long GEOFENCE_EXPIRATION_IN_MILLISECONDS =
            GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000;
    public static final float GEOFENCE_RADIUS_IN_METERS = 300;
    public static final int LOAD_NEXT_NUMBER = 10;
    public static final int LOAD_FIRST_NEXT_NUMBER = 1;
    public static final int LOAD_PREVIOUS_NUMBER = -2;
    public static final float ALPHA_ENABLED_CARD = 1.0f;
    public static final float ALPHA_DISABLED_CARD = 0.5f;
    public static final int DEFAULT_FORM_FILLED_STATUS = -1;
    /**
     * These are SimpleDateFormat patterns: yyyy is the year, MM the month number, dd the day, HH
     * the 24-hour hour, hh the 12-hour hour, mm minutes, ss seconds, SSS milliseconds, z the zone,
     * and 'T' a quoted literal. DATE_FORMAT_YYYY_MM_DD and DATE_FORMAT_YYYYMMDD hold the same
     * pattern.
     */
    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MMDDYYYY = "MM-dd-yyyy";
    public static final String DATE_FORMAT_DD_MM_YYYY = "dd-MM-yyyy";
    /**
     * The two zone-bearing patterns differ only by .SSS. A parser built from the first fails on
     * text carrying milliseconds, and the second fails on text without them, because each expects
     * either the dot or the space at that point.
     */
    public static final String DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ss z";
    /**
     * APPEND_END_TIME below, added to a yyyy-MM-dd string, gives text in the
     * DATE_FORMAT_YYYY_MM_DD_HH_MM_SS shape, set to the last second of that day.
     */
    public static final String DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_Z_New = "yyyy-MM-dd'T'HH:mm:ss.SSS z";
    // time suffix that marks the end of a day
    public static final String APPEND_END_TIME = "T23:59:59";
    public static final String APPT_CREATE = "CreateAppt";
    public static final String APPT_CUSTOM_DATA = "ApptCustomData";
    public static final String APPT_CREATE_POS = "ApptPOS";
    public static final String APPT_DETAILS = "ApptDetails";
    public static final String APPT_DETAILS_POS = "ApptDetailsPOS";
    public static final String SERVICE_CAP_CML = "Service";
    /**
     * These single-character separators are Strings, so they concatenate directly. SPACE is one
     * blank, and _UTC below starts with that same blank.
     */
    public static final String SLASH = "/";
    public static final String SPACE = " ";
    /**
     * The leading space is part of the value. Adding _UTC to a time string gives "... UTC", the
     * space-then-zone layout that the z-suffixed patterns above expect.
     */
    public static final String _UTC = " UTC";
    /**
     * Each feedback label carries its rank in the field name, from POOR_1 up to OUTSTANDING_5. The
     * values are plain words, so no ordering can be derived from the strings themselves.
     */
    public final static String FEEDBACK_EXCELLENT_4 = "Excellent";
    public final static String FEEDBACK_GOOD_3 = "Good";
    public final static String FEEDBACK_AVERAGE_2 = "Average";
    public final static String FEEDBACK_POOR_1 = "Poor";
    public final static String FEEDBACK_OUTSTANDING_5 = "Outstanding";
    public final static String FEEDBACK_URL = "FeedbackURL";
    /**
     * FEEDBACK is the int 2010, separate from FEEDBACK_URL, which is a key. It lies outside the
     * 1000 to 1051 range of the chained request codes.
     */
    public final static int FEEDBACK = 2010;
    public static final String FRAGMENT_FEEDBACK = "fragment_feeedback";
    public static final String FRAGMENT_IMAGE_COMPARE = "fragment_image_compare";
    public static final String FRAGMENT_TITLE_TEXT = "title_text";
    public static final String OTHER_ITEMS_CAP_CML = "Other Items";
    public static final int INVOICE_NOT_SPECIFIED = 11;
    public static final String OTHER_SERVICES_CAP_CML = "Other Services";
    public static final String DEFAULT_TIMELINE = "All";
    /**
     * This is the four-character text null, which String.valueOf and string concatenation produce
     * for a null reference. It is not a null reference itself.
     */
    public static final String NULL_STRING = "null";
    public static final String MESSAGE = "message";
    public static final String PLUS = "+";
    public static final String IS_UPDATED = "isUpdated";
    public static final String IS_CLOSED_APPOINTMENT = "closed_appointment";
    //day pass package constants
    public static final String START_DATE = "start_date";
    public static final String IS_CANCEL_CHARGE_APPLIED = "isCancelChargeApplied";
    public static final String IS_NO_SHOW_CHARGE_APPLIED = "isNoShowChargeApplied";
    public static final String GUEST_DETAILS = "GuestDetails";
    public static final String ITEMS_CAP_CML = "Items";
    public static final String LAST_SEEN_NOTIFICATION_ID = "lastSeenNotificationId";
    /**
     * The font paths are relative to the assets folder, the form that Typeface.createFromAsset
     * takes.
     */
    public static final String FONTS_ROBOTO_REGULAR_PATH = "fonts/roboto_/roboto_regular.ttf";
    public static final String FONTS_ROBOTO_BOLD_PATH = "fonts/roboto_/roboto_bold.ttf";
    public static final String FONTS_ROBOTO_LIGHT_PATH = "fonts/roboto_/roboto_light.ttf";
    public static final String FONTS_ROBOTO_ITALIC_PATH = "fonts/roboto_/roboto_italic.ttf";
    public static final String FONTS_ROBOTO_MEDIUM_PATH = "fonts/roboto_/roboto_medium.ttf";
    public static final String TODAY_CAP_CML = "Today";
    /**
     * CURRENCY_DOLLAR is 0, the same value the non-final DEFAULT_CURRENCY_SYMBOL holds before
     * anything assigns it. CURRENCY_RUPEE is declared further down as 61.
     */
    public static final int CURRENCY_DOLLAR = 0;
    public static final int DEVICE_TYPE_ANDROID_PHONE = 2;
    public static final int DEVICE_TYPE_ANDROID_TABLET = 3;
    /**
     * Page size is 5 items on phones and 10 on tablets, so 23 items take 5 pages at the phone size
     * and 3 at the tablet size.
     */
    public static final int CUSTOM_DATA_ITEMS_PER_PAGE = 5;
    public static final int CUSTOM_DATA_TABLET_ITEMS_PER_PAGE = 10;
    /**
     * Field type names are compared as exact text, including capitals, spaces and symbols.
     * "Textbox - Large" has a space on each side of the hyphen, and "Yes/No" has a slash with no
     * spaces.
     */
    public static final String CD_TYPE_TEXTBOX = "Textbox";
    public static final String CD_TYPE_TEXT_BOX_LARGE = "Textbox - Large";
    public static final String CD_TYPE_NUMBER = "Number";
    public static final String CD_TYPE_DATE = "Date";
    public static final String CD_TYPE_YES_NO = "Yes/No";
    public static final String CD_TYPE_LABEL = "Label";
    public static final String CD_TYPE_DROP_DOWN = "Dropdown";
    public static final String CD_TYPE_RADIO_BUTTON = "Radio Button";
    public static final String CD_TYPE_FILE = "File";
    public static final String CD_TYPE_IMAGE = "Image";
    public static final String CD_TYPE_CHECK_BOX = "Checkbox";
    public static final String CD_TYPE_SIGNATURE = "Signature";
    //filters
    public static final String FILLED_STATUS = "Filled";
    public static final String NOT_FILLED_STATUS = "Not filled";
    public static final String ALL_MONTH = "All";
    //appointment related
    public static final String DAY_STRING = "dayString";
    /**
     * Appointment progress runs 0, 1, 2 upward, while the BIND_* values below count down 3, 2, 1,
     * so the two sets follow no shared order.
     */
    public static final int APPOINTMENT_NOT_STARTED = 0;
    public static final int APPOINTMENT_STARTED = 1;
    public static final int APPOINTMENT_COMPLETED = 2;
    public static final int BIND_NORMAL_SERVICES = 3;
    public static final int BIND_PARALLEL_SERVICES = 2;
    public static final int BIND_DAY_PACKAGES = 1;
    public static final int ERROR_CODE_FOR_PAYMENTS = 4062;
    public static final int ERROR_CODE_FOR_EMPLOYEE_BUSY = 447;
    public static final String APPOINTMENT_TIME_CAP_CML = "AppointmentTime";
    public static final String APPOINTMENT_STATUS_CAP_CML = "AppointmentStatus";
    public static final String GUEST_ID = "guestId";
    public static final String SCHEDULE = "schedule";
    public static final String SERVICE_ID_CAP_CML = "ServiceId";
    public static final String PACKAGE_ID_CAP_CML = "PackageId";
    public static final String ITEM_CAP_CML = "Item";
    public static final String APPOINTMENT_INVOICE_ID_CAP_CML = "AppointmentInvoiceId";
    public static final String APPOINTMENT_SERVICE_LIST = "appointment_service_list";
    public static final int BOOKING_SOURCE_WEB = 2;
    public static final String APPOINTMENT_GROUP_ID_CAP_CML = "AppointmentGroupId";
    public static final String APPOINTMENT_GROUP_DETAIL_CAP_CML = "AppointmentGroupDetail";
    public static final String APPOINTMENT_GROUP_DETAIL_CAP_CML_NOTES = "AppointmentGroupDetailNotes";
    public static final String APPOINTMENT_SERVICES_CAP_CML = "AppointmentServices";
    public static final String DATE_CAP_CML = "Date";
    /**
     * In these card brand names, OTHERS holds "CARD", and DINERS CLUB and VISA ELECTRON contain a
     * space. Each brand has an int id among the CARD_BRAND_* fields further down, with a matching
     * suffix.
     */
    public static final String AMEX = "AMEX";
    public static final String DISCOVER = "DISCOVER";
    public static final String DINERS_CLUB = "DINERS CLUB";
    public static final String VISA = "VISA";
    public static final String MASTERCARD = "MASTERCARD";
    public static final String MAESTRO = "MAESTRO";
    public static final String DEBITCARD = "DEBITCARD";
    public static final String VISA_ELECTRON = "VISA ELECTRON";
    public static final String OTHERS = "CARD";
    public static final String NETS_NETS = "NETSNETS";
    public static final String BEAM = "BEAM";
    public static final String EMPTY = "";
    public static final String MINUS = "-";
    public static final String ASTERISK = "*";
    public static final String COMA = ",";
    public static final String PARENTHESIS_OPEN = "(";
    public static final String PARENTHESIS_CLOSE = ")";
    public static final int COMMENTS_CHARACTER_LIMIT = 450;
    public static final int text_limit = 140;
    /**
     * Each drawer size equals its highest drawer index plus one. Owner indexes run 0 to 6, giving
     * 7, and therapist indexes run 0 to 7, giving 8, because the therapist list inserts
     * CHECKIN_CHECKOUT at 3 and moves GUESTS, REPORTS, LOGOUT and ABOUT down one place.
     */
    public static final int DRAWER_ITEMS_OWNER_SIZE = 7;
    public static final int DRAWER_ITEMS_THERAPIST_SIZE = 8;
    /**
     * hh gives the 12-hour clock hour and a the AM/PM marker, followed by the short weekday, the
     * short month and an unpadded day number d.
     */
    public static final String DATE_FORMAT_HH_MM_A_EEE_MMM_D = "hh:mm a EEE MMM d";
    /**
     * The Java literal holds two characters, a backslash and a dot, which as a regex match one
     * literal dot. String.split takes a regex, so splitting "12.50" on it gives "12" and "50".
     * Splitting on DOT instead lets the bare dot match any character, leaving only empty strings
     * and returning an empty array.
     */
    public static final String DOT_WITH_ESCAPE = "\\.";
    /**
     * Across the fourteen int EVENT_ fields from here to EVENT_UNDO_START_APPOINTMENT, each value
     * from 1 to 14 appears exactly once. The declaration order differs (NO_SHOW is 2, CONFIRM 4,
     * LOCK 5, UNLOCK 6), but each can still be a distinct switch label.
     */
    public static final int EVENT_CANCEL_APPOINTMENT = 1;
    public static final int EVENT_DELETE_APPOINTMENT = 3;
    public static final int EVENT_CHECK_IN_APPOINTMENT = 7;
    public static final int EVENT_UNDO_CHECK_IN_APPOINTMENT = 8;
    public static final int EVENT_CLOSE_INVOICE = 9;
    public static final int EVENT_RE_OPEN_INVOICE = 10;
    public static final int EVENT_ADD_APPOINTMENT = 11;
    public static final int EVENT_COMPLETE_APPOINTMENT = 12;
    public static final int EVENT_NO_SHOW_APPOINTMENT = 2;
    public static final int EVENT_CONFIRM_APPOINTMENT = 4;
    public static final int EVENT_LOCK_APPOINTMENT = 5;
    public static final int EVENT_UNLOCK_APPOINTMENT = 6;
    public static final int EVENT_START_APPOINTMENT = 13;
    public static final int EVENT_UNDO_START_APPOINTMENT = 14;
    /**
     * The owner positions use 0 to 6, one each. The therapist positions that follow reuse 0 to 2
     * for the header, home and location entries.
     */
    public static final int DRAWER_INDEX_OWNER_HEADER = 0;
    public static final int DRAWER_INDEX_OWNER_HOME = 1;
    public static final int DRAWER_INDEX_OWNER_LOCATION_SELECTION = 2;
    public static final int DRAWER_INDEX_OWNER_GUESTS = 3;
    public static final int DRAWER_INDEX_OWNER_REPORTS = 4;
    public static final int DRAWER_INDEX_OWNER_LOGOUT = 5;
    public static final int DRAWER_INDEX_OWNER_ABOUT = 6;
    public static final int DRAWER_INDEX_THERAPIST_HEADER = 0;
    public static final int DRAWER_INDEX_THERAPIST_HOME = 1;
    public static final int DRAWER_INDEX_THERAPIST_LOCATION_SELECTION = 2;
    public static final int DRAWER_INDEX_THERAPIST_CHECKIN_CHECKOUT = 3;
    public static final int DRAWER_INDEX_THERAPIST_GUESTS = 4;
    public static final int DRAWER_INDEX_THERAPIST_REPORTS = 5;
    public static final int DRAWER_INDEX_THERAPIST_LOGOUT = 6;
    public static final int DRAWER_INDEX_THERAPIST_ABOUT = 7;
    /**
     * MENU_TAG_HOME holds "Appointments", so the field name and its text differ. The other menu
     * tags match their names.
     */
    public static final String MENU_TAG_HOME = "Appointments";
    public static final String MENU_TAG_CHECK_IN = "Checkin";
    public static final String MENU_TAG_CHECK_OUT = "Check Out";
    public static final String MENU_TAG_ABOUT = "About";
    public static final String PATH_TERMS_AND_CONDITIONS_HTML = "https://www.vendor.example/terms-conditions.html";
    public static final String PATH_PRIVACY_POLICY_HTML = "https://www.vendor.example/privacy-policies-cookies/";
    public static final String PATH_PAYMENTS_SETUP_HELP = "http://support.vendor.example/hc/en-us/articles/payments-overview-and-configuration";
    public static final String TERMS_AND_CONDITIONS_TITLE = "Terms and Conditions";
    public static final String PRIVACY_POLICY_TITLE = "Privacy Policy";
    public static final String LICENSES_TITLE = "Licence";
    public static final String COMMA_DELIMITER = ", ";
    public static final String NEXT_LINE = "\n";
    public static final int MIRROR_MODE_TIME_OUT = 10000;
    public static final String APPT_REBOOK = "ApptRebook";
    public static final String LAST_1_YEAR = "Last 1 Year";
    public static final String LAST_3_MONTHS = "Last 3 Months";
    public static final String LAST_6_MONTHS = "Last 6 Months";
    public static final String SERVICE_UPDATE = "ServiceUpdate";
    public static final String APPT_RECEIPT = "ApptReceipt";
    public static final String SERVICE_CREATE = "ServiceCreate";
    public static final int ACTION_CANCELLATION = 0;
    public static final String START_TIME_CAP_CML = "StartTime";
    public static final String INTERNET_CONNECTED = "INTERNET_CONNECTED";
    public static final int PAGE_ITEM_COUNT = 10;
    public static final String GUEST_GENDER = "guestGender";
    public static final String RECIPIENT_SELECTION = "recipientSelection";
    public static final String SHOW_GUEST_NOTES = "showGuestNotes";
    public static final String MEMBERSHIP_SERVICE_SEARCH = "membership_service_search";
    public static final String PACKAGE_SERVICE_SEARCH = "package_service_search";
    public static final String PACKAGE_PRODUCT_SEARCH = "package_product_search";
    public static final String CREATE_NEW_GUEST = "CreateNewGuest";
    public static final String PUSH_TOKEN = "pushToken";
    /**
     * As floats, these bounds stay in floating point when divided by an int dimension: 2000.0f /
     * 4000 is 0.5, whereas the int division 2000 / 4000 would give 0.
     */
    public static final float maxWidth = 2000.0f;
    public static final float maxHeight = 2000.0f;
    public static final int COMPRESS_QUALITY = 90;
    public static final String PX64 = "px64";
    public static final String PX100 = "px100";
    public static final String PX200 = "px200";
    public static final String PX400 = "px400";
    public static final String PX800 = "px800";
    public static final int CHECKIN_UNKNOWN = 0;
    public static final int CHECKIN = 1;
    public static final int CHECKIN_CHECKOUT = 2;
    public static final String ID_CAP_CML = "Id";
    public static final String ADDED_SERVICES = "addedServices";
    public static final String ADDED_NOTES = "added_notes";
    public static final String FRAGMENT_SEARCH_SERVICE = "fragment_search_service";
    public static final String FRAGMENT_SEARCH_THERAPIST = "fragment_search_therapist";
    public static final String IS_CHECKED_IN = "isCheckedIn";
    public static final String FRAGMENT_SEARCH_ROOM = "fragment_search_room";
    public static final String FRAGMENT_SALES_DRILLDOWN_INVOICE = "sales_drilldown_invoice";
    /**
     * CASH and CREDIT_CARD are lower-case strings, separate from the int payment modes
     * PAYMENT_MODE_CASH (0) and PAYMENT_MODE_CREDIT_CARD (5).
     */
    public static final String CASH = "cash";
    public static final String CREDIT_CARD = "creditcard";
    public static final String FRAGMENT_SEARCH_GUEST = "fragment_search_guest";
    public static final String SUPPORT_EMAIL = "support@vendor.example";
    public static final String SEARCH_SERVICE = "Select a Service";
    public static final String SEARCH_ROOM = "Select Room";
    public static final String SEARCH_THERAPIST = "Select Therapist";
    public static final String GUEST_SEARCH = "Select a Guest";
    /**
     * Most mirror event names start with mirrorInvoice; the display on and off pair below uses
     * turnOn and turnOff instead. All are matched by exact text.
     */
    public static final String EVENT_MIRROR_INVOICE = "mirrorInvoice";
    public static final String EVENT_MIRROR_INVOICE_CHANGED = "mirrorInvoiceChanged";
    public static final String EVENT_MIRROR_INVOICE_CLOSED = "mirrorInvoiceClosed";
    public static final String EVENT_MIRROR_INVOICE_COLLECT_PAYMENT = "mirrorInvoiceCollectPayment";
    public static final String EVENT_MIRROR_INVOICE_COLLECT_TIPS = "mirrorInvoiceCollectTips";
    public static final String EVENT_MIRROR_INVOICE_ITEM_ADDED = "mirrorInvoiceItemAdded";
    public static final String EVENT_MIRROR_INVOICE_ITEM_REMOVED = "mirrorInvoiceItemRemoved";
    public static final String EVENT_MIRROR_INVOICE_ITEM_UPDATED = "mirrorInvoiceItemUpdated";

    public static final String EVENT_TURN_ON_MIRROR_DISPLAY = "turnOnMirrorDisplay";
    public static final String EVENT_TURN_OFF_MIRROR_DISPLAY = "turnOffMirrorDisplay";
    public static final String DOT = ".";
    /**
     * These are region-style zone ids for java.util.TimeZone.getTimeZone. An id it does not
     * recognise yields GMT with no error, so the slash and underscore in each spelling matter.
     */
    public static final String TIME_ZONE_IST = "Asia/Kolkata";
    public static final String TIME_ZONE_PT = "America/Los_Angeles";
    public static final String COLON = ":";
    public static final int CURRENCY_RUPEE = 61;
    public static final String ORGANIZATION_ID = "OrganizationId";
    /**
     * Each report template takes three %s arguments in order (account name, user name and
     * password), which String.format inserts into the query verbatim. A value containing & or =
     * needs URL encoding before formatting.
     */
    public static final String PROD_REPORT_URL = "https://reports.vendortest.example/mobile/employee/app/index.html?accountName=%s&userName=%s&userPassword=%s";
    public static final String TEST_REPORT_URL = "https://reports.vendortest.example/mobile/employee/app/index.html?accountName=%s&userName=%s&userPassword=%s";
    /**
     * Employee report ids are camelCase words, while the manager ids are short codes. The manager
     * codes are not in numeric order (LOW_STOCK_ALERTS rd08s is declared before
     * PERFORMANCE_BY_CENTER rd07s), and no field here holds rd06s.
     */
    public static final String REPORT_ID_EMPLOYEE_RETENTION = "employeeRetentionReport";
    public static final String REPORT_ID_EMPLOYEE_ATTENDANCE = "employeeAttendanceReport";
    public static final String REPORT_ID_EMPLOYEE_COMMISSIONS = "employeeCommissionsReport";
    public static final String REPORT_ID_EMPLOYEE_SALES = "employeeSalesReport";
    public static final String REPORT_ID_EMPLOYEE_REVENUE = "employeeRevenueReport";
    public static final String REPORT_ID_EMPLOYEE_SATISFACTION = "employeeSatisfactionReport";
    public static final String REPORT_ID_EMPLOYEE_UTILIZATION = "employeeUtilizationReport";
    public static final String REPORT_ID_MANAGER_MONTHLY_SALES = "rd01s";
    public static final String REPORT_ID_MANAGER_REVENUE_BY_COLLECTION = "rd02s";
    public static final String REPORT_ID_MANAGER_REVENUE_BY_GUEST = "rd03s";
    public static final String REPORT_ID_MANAGER_REVENUE_BY_SERVICE = "rd04s";
    public static final String REPORT_ID_MANAGER_REVENUE_BY_PRODUCT = "rd05s";
    public static final String REPORT_ID_MANAGER_LOW_STOCK_ALERTS = "rd08s";
    public static final String REPORT_ID_MANAGER_PERFORMANCE_BY_CENTER = "rd07s";
    public static final String REPORT_ID_MANAGER_CAMPAIGN_EFFECTIVENESS = "rd09s";
    public static final String REPORT_ID_MANAGER_MONTHLY_COLLECTIONS = "rd10s";
    public static final String LOAD_NEXT = "loadNext";
    public static final String LOAD_PREVIOUS = "loadPrevious";
    public static final String NEGATIVE_BTN = "negative_btn";
    public static final String POSITIVE_BTN = "positive_btn";
    public static final String OVERRIDE_DEFAULT_PRODUCT_CONSUMPTION = "override_default_product_consumption";


    /**
     * These are non-final statics, so any class can reassign latitude and longitude at run time
     * and every later reader sees the new value. The final constants, by contrast, are fixed at
     * compile time.
     */
    public static double latitude = 17.451211;
    public static double longitude = 78.381116;

    //Colors monthly sales chart
    public static int REPORT_COLOR_PINK_1 = Color.rgb(0xD9, 0x50, 0x8A);
    /**
     * The report colors are non-final ints set by Color.rgb when the class initializes, each
     * packed as an opaque ARGB value; PINK_2, for example, becomes 0xFFC12552. Reading any of
     * them, unlike the inlined constants, triggers that initialization.
     */
    public static int REPORT_COLOR_PINK_2 = Color.rgb(0xC1, 0x25, 0x52);
    public static int REPORT_COLOR_CYAN_1 = Color.rgb(0x88, 0xB4, 0xBB);
    public static int REPORT_COLOR_CYAN_2 = Color.rgb(0x2A, 0x6D, 0x82);
    public static int REPORT_COLOR_ORANGE_1 = Color.rgb(0xFE, 0x95, 0x07);
    public static int REPORT_COLOR_ORANGE_2 = Color.rgb(0xFF, 0x66, 0x00);

    /*---------------------------Notifications------------------------------------------*/
    public static final String NOTIFICATION_CHANNEL_NAME = "MPOS_CHANNEL";

    //Google constants
    public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    public static final int PUSH_REGISTERATION_APP_ID = 12;

    public static final int THERAPIST_PAGE_ITEM_COUNT = 100;
    /**
     * 720 minutes is 12 hours (12 × 60), the same span as GEOFENCE_EXPIRATION_IN_HOURS.
     */
    public static final int MAX_MINUTES_FOR_SERVICE_DURATION = 720;
    public static final int DEFAULT_DECIMAL_VALUE = 2;
    /**
     * 86,400,000 is 24 × 60 × 60 × 1000, one day in milliseconds. The literal fits in an int, but
     * the long type keeps products long: 30 × 86,400,000 = 2,592,000,000, which would overflow an
     * int.
     */
    public static final long ONE_DAT_IN_MM = 86400000;
    public static final int SERVICE_PAGE_ITEM_COUNT = 30;

    public static final String DUMMY_CATEGORY_ID = "00000000-0000-0000-0000-000000000000";
    public static final String SERVICE_SEGMENT_DEFAULT_ID = "00000000-0000-0000-0000-000000000000";
    /**
     * These therapist gender choice codes are separate from the GENDER_* codes below even where
     * the numbers coincide; THERAPIST_GENDER_ANY_MALE and GENDER_MALE are both 1.
     */
    public static final int THERAPIST_GENDER_ANY = 0;
    public static final int THERAPIST_GENDER_ANY_MALE = 1;
    public static final int THERAPIST_GENDER_ANY_FEMALE = 2;
    public static final int THERAPIST_GENDER_SPECIFIC = 3;
    public static final int THERAPIST_GENDER_MULTIPLE = 4;
    public static final int THERAPIST_GENDER_UNKNOWN = 4;
    public static final int THERAPIST_GENDER_NONE = -1;

    //gender
    public static final int GENDER_NOT_SPECIFY = 0;
    /**
     * Guest gender codes run from 0 to 5, one each, but only male, female and not specified have
     * display strings here.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_SPECIFY = 3;
    public static final int GENDER_THIRD = 4;
    public static final int GENDER_MULTIPLE = 5;
    public static final String GENDER_MALE_STRING = "Male";
    public static final String GENDER_FEMALE_STRING = "Female";
    public static final String GENDER_NOT_SPECIFY_STRING = "Not Specified";

    //payroll
    public static final int  PAYROLL_PAST_PAYPERIOD_NOTGENERATED = 0;
    public static final int PAYROLL_PAST_PAYPERIOD = 1;
    public static final int PAYROLL_CURRENT_PAYPERIOD = 2;

    // Card Brand ids
    public static final int CARD_BRAND_VISA = 0;
    /**
     * Brand ids 0 through 9 are consecutive, and CARD_BRAND_OTHERS jumps to 21, so a range check
     * of 0 to 9 misses OTHERS.
     */
    public static final int CARD_BRAND_MASTERCARD = 1;
    public static final int CARD_BRAND_MAESTRO = 2;
    public static final int CARD_BRAND_AMEX = 3;
    public static final int CARD_BRAND_DINERS_CLUB = 4;
    public static final int CARD_BRAND_DISCOVER = 5;
    public static final int CARD_BRAND_BEAM = 6;
    public static final int CARD_BRAND_DEBITCARD = 7;
    public static final int CARD_BRAND_NETS_NETS = 8;
    public static final int CARD_BRAND_VISA_ELECTRON = 9;
    public static final int CARD_BRAND_OTHERS = 21;

    //package types
    public static final int PACKAGE_TYPE_INVALID = -1;
    /**
     * Package types are 1 to 3, with -1 for invalid. No type is 0, so an int field left at Java's
     * default of 0 matches none of them.
     */
    public static final int PACKAGE_TYPE_DAY_PACKAGE = 1;
    public static final int PACKAGE_TYPE_SERIES_PACKAGE = 2;
    public static final int PACKAGE_TYPE_PROMO_PACKAGE = 3;
    public static final int NETWORKCALL_RETRY_COUNT_DEFAULT = 3;
    public static final int NETWORKCALL_RETRY_LIMIT =1;
    public static final int NETWORKCALL_RETRY_LIMIT_DEFAULT = 1;

    public final static int SOURCE_POS = 16;

    public final static int SALE_SALE_DISABLED_BILLING = -1;

    public final static int SERVICE_SELLING_ENABLE_APPTBOOK_VIEW_DISABLED = 0;
    public final static int SERVICE_SELLING_AND_APPTBOOK_VIEW_ENABLED = 1;

    //time zone ids
    public final static int TIME_ZONE_ID_PT = 6;
    /**
     * These numeric zone ids pair by name with TIME_ZONE_PT and TIME_ZONE_IST.
     * TimeZone.getTimeZone takes String ids, so it cannot be passed these ints.
     */
    public final static int TIME_ZONE_ID_IST = 68;

    //transaction types
    public static final int TRANSACTION_TYPE_RECURRING_SALE = 0;
    /**
     * Transaction types skip 3 to 6 and 9, so code should compare against the named fields, not a
     * numeric range.
     */
    public static final int TRANSACTION_TYPE_SALE = 1;
    public static final int TRANSACTION_TYPE_AUTHORIZE = 2;
    public static final int TRANSACTION_TYPE_CREATE_ACCOUNT = 7;
    public static final int TRANSACTION_TYPE_UPDATE_ACCOUNT = 8;
    public static final int TRANSACTION_TYPE_VOID = 10;
    public static final int TRANSACTION_TYPE_REFUND = 11;
    public static final int TRANSACTION_TYPE_REVERSAL = 12;
    public static final int TRANSACTION_TYPE_AUTHORIZATION_COMPLETE = 13;

    /**
     * The annotation only silences the IDE's spelling inspection for the next field. The value is
     * a key name string, not key material.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String PAYWORKS_MERCHANT_SECRET_KEY = "PayworksMerchantSecretKey";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String PAYWORKS_MERCHANT_IDENTIFIER = "PayworksMerchantIdentifier";
    public static final String PAYWORKS_CREDIT_CARD_GATEWAY = "Payworks";
    public static final String PAYWORKS_TRANSACTION_SUCCESS = "transaction.succeeded";
    public static final String PAYWORKS_TRANSACTION_FAILURE = "transaction.failed";
    public static final String PAYWORKS_PAYMENT_MODE_LIVE = "live";
    public static final String PAYWORKS_PAYMENT_MODE = "payworksPaymentMode";

    public static final String STRIPE_PUBLISHABLE_KEY = "StripePublishableKey";
    public static final String STRIPE_CONNECT_CAPS_CML = "StripeConnect";
    //Formatting
    public static final String DATE_FORMAT_EEEE_MMM_DD = "EEEE, MMM dd";
    /**
     * In these display patterns, EEEE is the full weekday name, EEE the short one, MMM the short
     * month name, dd a two-digit day and d an unpadded day. DATE_FORMAT_MMMDD holds dd MMM, with
     * the day before the month.
     */
    public static final String DATE_FORMAT_EEEE_DD_MMM_YYYY = "EEEE, dd MMM yyyy";
    public static final String DATE_FORMAT_EEEMMMDD = "EEE MMM dd";
    public static final String DATE_FORMAT_EEE_MMM_D = "EEE MMM d";
    public static final String DATE_FORMAT_MMMDD = "dd MMM";
    public static final String DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";
    public static final String DATE_FORMAT_MMM = "MMM";
    public static final String DATE_FORMAT_MMM_YYYY = "MMM yyyy";
    public static final String DATE_FORMAT_MMM_DD_YYYY = "MMM dd yyyy";

    /**
     * DateFormat.parse(String) ignores any text left after the pattern ends. The minutes-only
     * pattern therefore reads a string with seconds by dropping the seconds, while the seconds and
     * milliseconds patterns fail on text that stops early.
     */
    public static final String  DATE_FORMAT_YYYY_MM_DD_HH_MM="yyyy-MM-dd'T'HH:mm";

    public static final String  DATE_FORMAT_YYYY_MM_DD_HH_MM_SS="yyyy-MM-dd'T'HH:mm:ss";
    public static final String  DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_SSS="yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * hh:mm a is a 12-hour time with AM/PM. DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_T uses a space where
     * the others use the 'T' literal, and the 24-hour HH.
     */
    public static final String  DATE_FORMAT_HH_MM_A="hh:mm a";
    public static final String DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_T = "yyyy-MM-dd HH:mm:ss";

    /**
     * Only letters are pattern letters, so the unquoted comma and spaces in these patterns are
     * copied into the output as they are.
     */
    public static final String DATE_FORMAT_MMM_DD_COMA_HH_MM = "MMM dd, hh:mm a";
    public static final String DATE_FORMAT_MMM_DD_COMA_YYYY = "MMM dd, yyyy";
    public static final String DATE_FORMAT_MMM_DD_EEEE = "MMM dd EEEE";

    public static final String DATE_FORMAT_MMM_DD = "MMM dd";

    /**
     * This non-final int has no initializer, so it reads as 0 until some code assigns it. Being a
     * mutable static, it gives every reader whatever value was last stored.
     */
    public static int DEFAULT_CURRENCY_SYMBOL;


    /**
     * ADD_MORE is 0 and TAKE_PAYMENT is 1. GET_API_URL is a separate field whose value, also 1,
     * coincides with TAKE_PAYMENT.
     */
    public static final int ADD_MORE = 0;
    public static final int TAKE_PAYMENT = 1;
    public static final int GET_API_URL = 1;

    //object types
    public static final int OBJECT_MEMBERSHIP = 0;
    public static final int OBJECT_TAKE_AWAY = 1;
    public static final int OBJECT_APPOINTMENT = 2;


    /**CURRENCY**/
    public static final String CURRENCY_ID = "CurrencyId";


    /**
     * The view types 0 and 1 are distinct, so a switch over them reaches each branch separately.
     */
    public static final int VIEW_TYPE_TIME = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    /**
     * FRAGMENT_GUESTINFO_HOME holds fragment_guest_info, so its tag text differs from the field
     * name, and a tag lookup must use that exact text.
     */
    public static final String FRAGMENT_TIPS = "fragment_tips";
    public static final String FRAGMENT_GUESTINFO_HOME = "fragment_guest_info";

}
