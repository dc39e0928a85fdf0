/*
 * Shared constants for the audit screens: string keys, audit-type names with their int codes,
 * paging values and fixed labels.
 */
package com.cytevik.mpos.screens.audit;

public class AuditConstantsUtils {
    public static final String VOLUME_TYPE = "Units";
    /**
     * Data and flags are passed by name under these keys. Changing a value breaks any code that
     * still looks the entry up under the old string.
     */
    public static final String PRODUCTS_LIST = "products_list";
    public static final String SELECTED_PRODUCTS_LIST = "selected_products_list";
    public static final String AUDITED_PRODUCTS_COUNT = "audited_products_count";
    public static final String TOTAL_PRODUCTS_COUNT = "total_products_count";
    public static final String IS_FLOOR_SELECTED = "is_floor_selected";
    public static final String IS_STORE_SELECTED = "is_store_selected";
    public static final String GET_DATA_FROM_SERVER_TWICE = "get_data_from_server_twice";
    public static final String AUDIT_TYPE = "audit_type";
    public static final String DELETED_PRODUCTS_LIST = "deleted_products_list";

    /**
     * Each audit kind has both a string name and an int code: retail is "retail" and 0, consumable
     * is "consumable" and 1.
     */
    public static final String RETAIL_AUDIT = "retail";
    public static final String CONSUMABLE_AUDIT = "consumable";
    public static final int RETAIL_AUDIT_TYPE = 0;
    public static final int CONSUMABLE_AUDIT_TYPE = 1;

    /**
     * PAGE_START is 1, so page numbering built on it is one-based. SIZE is 100.
     */
    public static final int PAGE_START = 1;
    public static final int SIZE = 100;

    public static final int PARTIAL_AUDIT_TYPE1 = 1;
    public static final int PARTIAL_AUDIT_TYPE2 = 2;
    public static final int PARTIAL_AUDIT_TYPE3 = 3;

    public static final String INVALID_PRODUCT = "Invalid Product";

    public static final int TIME_DELAY = 750;
}
