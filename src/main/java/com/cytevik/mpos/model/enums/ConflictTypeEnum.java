/*
 * Scheduling conflict outcomes: 0 means no conflict, and each conflict kind has a negative code
 * from -1 to -6, with getByValue mapping a code back to its constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum ConflictTypeEnum {

    NoConflict(0),
    TherapistIsBusyAtThisTime(-1),
    RoomIsBusy(-2),
    TherapistCanNotRenderTheService(-3),
    SelectedRoomIsNotAllowedForTheMentionedService(-4),
    TherapistIsNotWorkingAtTheGivenTime(-5),
    ResourceIsNotAvailble(-6);

    int conflict;
    /**
     * Built in the static initializer, which runs after every constant exists; a code outside 0 to
     * -6, such as 1, maps to null.
     */
    private static Map<Integer, ConflictTypeEnum> CONFLICTS_WARNING_TYPE_MAP =
            new HashMap<>();

    static {
        for (ConflictTypeEnum type : ConflictTypeEnum.values()) {
            CONFLICTS_WARNING_TYPE_MAP.put(type.getValue(), type);
        }
    }

    ConflictTypeEnum(int conflict) {
        this.conflict = conflict;
    }

    public int getValue() {
        return conflict;
    }

    public static ConflictTypeEnum getByValue(int value) {
        return CONFLICTS_WARNING_TYPE_MAP.get(value);
    }
}
