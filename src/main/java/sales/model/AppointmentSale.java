/*
 * Holds five appointment counters that Gson fills from snake_case JSON keys. Each counter can be
 * read through its getter, and toString prints all five together.
 */
package sales.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSale {

    @SerializedName("online")
    private int online;

    @SerializedName("rebooked")
    private int rebooked;

    /**
     * The field keeps the JSON key's own spelling, and its getter is getRebookingSource.
     */
    @SerializedName("rebooking_source")
    private int rebooking_source;

    @SerializedName("requested")
    private int requested;

    @SerializedName("walkins")
    private int walkins;

    public int getOnline() {
        return online;
    }

    public int getRebooked() {
        return rebooked;
    }

    public int getRebookingSource() {
        return rebooking_source;
    }

    public int getRequested() {
        return requested;
    }

    public int getWalkins() {
        return walkins;
    }

    /**
     * Prints walkins first and online last, which is not the order the fields are declared in,
     * under the label AppointmentSaleModel.
     */
    @Override
    public String toString() {
        return "AppointmentSaleModel{" +
                "walkins=" + walkins +
                ", requested=" + requested +
                ", rebooked=" + rebooked +
                ", rebooking_source=" + rebooking_source +
                ", online=" + online +
                '}';
    }
}
