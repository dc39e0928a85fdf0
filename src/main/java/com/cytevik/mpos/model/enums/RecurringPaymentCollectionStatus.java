/*
 * Links each recurring-payment collection state to an integer code through getValue. The static
 * block fills a lookup map once, when the class loads, so getByValue can turn a code back into its
 * constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum RecurringPaymentCollectionStatus {
    Default(-1),
    Pending(1),
    Collected(2),
    Waived(3),
    Stopped(4),
    Cancelled(5),
    Failed(6),
    Deleted(7),
    Refunded(8);
    int statusType;

    /**
     * Keyed by getValue; the codes -1 and 1 through 8 are unique, so no entry overwrites another.
     */
    private final static Map<Integer, RecurringPaymentCollectionStatus> intToTypeMap = new HashMap<Integer, RecurringPaymentCollectionStatus>();
    static
    {
        for (RecurringPaymentCollectionStatus paymentCollectionStatus : RecurringPaymentCollectionStatus.values()) {
            intToTypeMap.put(paymentCollectionStatus.getValue(), paymentCollectionStatus);
        }
    }

    private RecurringPaymentCollectionStatus(int statusType) {
        this.statusType = statusType;
    }

    public int getValue() {
        return statusType;
    }


    /**
     * getByValue(8) returns Refunded, while 0 or 9 returns null, so callers must check for null
     * before a switch, which would throw on it.
     */
    public static RecurringPaymentCollectionStatus getByValue(int value) {
        return intToTypeMap.get(value);
    }
}
