/*
 * Ties the block, warn and authorize levels to the codes 0, 1 and 2. A static block fills a lookup
 * map once, so getByValue can turn a code back into its constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum TherapistWarnings {

    Block(0), Warn(1), AllowWithAuthorization(2);

    private static Map<Integer, TherapistWarnings> THERAPIST_WARNING_TYPE_MAP = new HashMap<Integer, TherapistWarnings>();
    static
    {
        for(TherapistWarnings warnings : TherapistWarnings.values())
            THERAPIST_WARNING_TYPE_MAP.put(warnings.getValue(), warnings);
    }
    int warning;

    TherapistWarnings(int warning)
    {
        this.warning = warning;
    }

    public int getValue() {
        return warning;
    }

    /**
     * getByValue(1) returns Warn; a code with no entry, such as 3, returns null.
     */
    public static TherapistWarnings getByValue(int value) {
        return THERAPIST_WARNING_TYPE_MAP.get(value);
    }
}
