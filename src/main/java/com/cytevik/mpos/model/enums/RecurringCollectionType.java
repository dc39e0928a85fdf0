/*
 * Maps each recurring-collection kind to a fixed integer code and back. The static block runs
 * once, after all constants exist, and fills a lookup map keyed by getValue, which getByValue then
 * reads.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum RecurringCollectionType
{

    Default(-1),
    Cycle(1),
    OneTime(2),
    SetUpFee(3),
    FreezeFee(4);
    int type;

    /**
     * Declared before the static block so the map exists when the loop fills it.
     */
    private final static Map<Integer, RecurringCollectionType> intToTypeMap = new HashMap<Integer, RecurringCollectionType>();
    static
    {
        for (RecurringCollectionType recurringCollectionType : RecurringCollectionType.values()) {
            intToTypeMap.put(recurringCollectionType.getValue(), recurringCollectionType);
        }
    }

    private RecurringCollectionType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }


    /**
     * Plain map lookup: getByValue(3) gives SetUpFee, and any code with no constant, such as 0,
     * gives null.
     */
    public static RecurringCollectionType getByValue(int value) {
        return intToTypeMap.get(value);
    }

}
