/*
 * Gson response listing open slots and guest-booked slots as Integer lists, with a ServiceError
 * under Error that has no getter here.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SlotAvailability {
    @SerializedName("Error")
    private ServiceError Error;

    /**
     * No initializer, so each list stays null when its key is missing; the setters replace the
     * list reference.
     */
    @SerializedName("GuestBookedSlots")
    private List<Integer> GuestBookedSlots;

    @SerializedName("OpenSlots")
    private List<Integer> OpenSlots;


    public SlotAvailability() {
    }

    @SerializedName("GuestBookedSlots")
    public List<Integer> getGuestBookedSlots() {
        return GuestBookedSlots;
    }

    @SerializedName("OpenSlots")
    public List<Integer> getOpenSlots() {
        return OpenSlots;
    }

    @SerializedName("GuestBookedSlots")
    public void setGuestBookedSlots(List<Integer> guestBookedSlots) {
        GuestBookedSlots = guestBookedSlots;
    }

    @SerializedName("OpenSlots")
    public void setOpenSlots(List<Integer> openSlots) {
        OpenSlots = openSlots;
    }
}
