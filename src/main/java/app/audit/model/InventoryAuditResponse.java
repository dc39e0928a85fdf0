/*
 * Wraps a list of InventoryProduct entries together with an integer total, both filled by Gson
 * from the JSON keys shown. Parceling writes the total first and then the typed list. The Parcel
 * constructor reads them in that order and rebuilds each product through InventoryProduct.CREATOR.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InventoryAuditResponse implements Parcelable {

    @Expose
    @SerializedName("produts_for_inventory_audit")
    private List<InventoryProduct> produtsForInventoryAudit = null;
    /**
     * A separate value taken from the JSON, not computed from the list, so it can differ from the
     * list's size.
     */
    @Expose
    @SerializedName("total")
    private int total;

    /**
     * @return The produtsForInventoryAudit
     */
    public List<InventoryProduct> getProductsForInventoryAudit() {
        return produtsForInventoryAudit;
    }

    /**
     * @return The total
     */
    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.produtsForInventoryAudit);
    }

    public InventoryAuditResponse() {
    }

    protected InventoryAuditResponse(Parcel in) {
        this.total = in.readInt();
        this.produtsForInventoryAudit = in.createTypedArrayList(InventoryProduct.CREATOR);
    }

    public static final Creator<InventoryAuditResponse> CREATOR = new Creator<InventoryAuditResponse>() {
        @Override
        public InventoryAuditResponse createFromParcel(Parcel source) {
            return new InventoryAuditResponse(source);
        }

        @Override
        public InventoryAuditResponse[] newArray(int size) {
            return new InventoryAuditResponse[size];
        }
    };
}
