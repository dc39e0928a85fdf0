/*
 * Defines fixed string keys as public static final constants so callers share one spelling; being
 * compile-time constants, they are inlined into calling classes, so changing a value requires
 * recompiling those classes.
 */
package com.cytevik.mpos.util;

/**
 * All 32 values are distinct; a new key must not reuse an existing string, or two constants would
 * be indistinguishable.
 */
public class SharePrefKeys {

    public static final String IS_LOGGEDIN = "is_loggedin";
    public static final String IS_MOCKED_LOCATON = "is_mocked_location";
    public static final String IS_V2_POS_ENABLE = "is_v2_pos_enable";
    /**
     * The value is shorter than the constant name; matching uses the value, so renaming the
     * constant is harmless but editing the string is not.
     */
    public static final String IS_PRINT_INVOICE_COPY = "is_print";
    public static final String KIOSK_SWITCH = "kiosk_switch";
    public static final String THANK_YOU_SCREEN_TIME_OUT = "thank_you";
    public static final String API_URL ="api_url";
    public static final String BASE_URL ="base_url";

    public static final String TIMEZONE_ID ="timezone_id";
    public static final String DECLARE_TIP_COUNT ="declare_tip_count";

    public static final String NETWORKCALL_RETRY ="networcall_retry";
    public static final String IS_AUTH_FAILED ="is_auth_failed";
    /**
     * Values are case-sensitive: this one and FCM_TOKENS are uppercase while the others are
     * lowercase, so they must be written exactly.
     */
    public static final String PUSH_TOKENS ="PUSH_TOKEN";
    public static final String PUSH_TOKEN_STATUS ="push_token_status";
    public static final String FCM_TOKENS ="FCM_PUSH_TOKEN";
    public static final String FCM_NEW_TOKEN ="FCM_NEW_PUSH_TOKEN";

    public static final String IS_GUEST_MODE_ENABLED ="is_guest_mode_enabled";

    public static final String REPORT_SUMMARY ="report_summary";
    public static final String REPORT_TIPS ="report_tips";
    public static final String REPORT_PERFORMANCE ="report_performance";

    public static final String REPORT_SALES_BY_DATE ="report_sales_by_date";
    public static final String REPORT_SALES_BY_MONTH ="report_sales_by_month";
    /**
     * One general sync-time key, followed by one per report kind.
     */
    public static final String REPORT_SYNC_TIME="report_sync_time";
    public static final String SUMMARY_REPORT_SYNC_TIME="summary_report_sync_time";
    public static final String PERFORMANCE_REPORT_SYNC_TIME="performance_report_sync_time";
    public static final String TIPS_REPORT_SYNC_TIME="tips_report_sync_time";
    public static final String SALES_REPORT_SYNC_TIME="sales_report_sync_time";
    public static final String COMMISSIONS_REPORT_SYNC_TIME="commissions_report_sync_time";
    /**
     * The trailing digit belongs to the value, so any other value is a different key.
     */
    public static final String CLEAR_ENV_CACHE = "clear_env_cache_required1";

    public static final String REPORT_COMMISSION_PAYPERIOD ="report_commission_payperiod";

    public static final String REPORT_FIRST_PAYPERIOD_COMMISSION ="first_payperiod_report_commission";
    public static final String REPORT_SECOND_PAYPERIOD_COMMISSION ="second_payperiod_report_commission";

}
