/*
 * Links note kinds to integer codes in both directions.
 */
package com.cytevik.mpos.constants;

public enum NoteType {
    /**
     * GUEST_NOTE and PRIVATE_NOTE both carry 2, and getNoteType(2) returns GUEST_NOTE, so
     * PRIVATE_NOTE never comes back from a lookup.
     */
    GUEST_NOTE(2), CHECK_IN_NOTE(3), BOOKING_NOTE(4), BOOKING_NOTE_2(11), PAYMENT_NOTE(8), PRIVATE_NOTE(2), PROFILE_NOTE(10), NOTE(
	    -1);

    private final int type;

    private NoteType(int type) {
	this.type = type;
    }

    public int getType() {
	return type;
    }

    public static NoteType getNoteType(int type) {
	switch (type) {
	case 2:
	    return GUEST_NOTE;

	case 3:
	    return CHECK_IN_NOTE;

	case 4:
	    return BOOKING_NOTE;

	case 11:
	    return BOOKING_NOTE_2;

	case 8:
	    return PAYMENT_NOTE;

	case 10:
	    return PROFILE_NOTE;

	// Any code not listed, including -1, yields NOTE.
	default:
	    return NOTE;
	}
    }

}
