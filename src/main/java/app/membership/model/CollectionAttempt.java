/*
 * Holds one collection attempt record, with Gson filling each field from its JSON key, and lets
 * the object move between Android components as a Parcelable. writeToParcel flattens the eight
 * fields with writeValue. The Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. The getters only return stored values.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.booking.model2.ReceiptSummary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectionAttempt implements Parcelable {

    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("collection_date")
    @Expose
    private String collectionDate;
    @SerializedName("invoice")
    @Expose
    private ReceiptSummary invoice;
    /**
     * attempts, amount, collectionStatus and collectionType are primitives, so a key missing from
     * the JSON leaves them at 0 or 0.0f rather than null.
     */
    @SerializedName("attempts")
    @Expose
    private int attempts;
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("collection_status")
    @Expose
    private int collectionStatus;
    @SerializedName("next_try")
    @Expose
    private String nextTry;
    @SerializedName("collection_type")
    @Expose
    private int collectionType;

    /**
     * Leaves every field at its default until Gson or other code sets it; the reference fields
     * stay null.
     */
    public CollectionAttempt() {
    }

    /**
     * Each readValue consumes the next tagged value, so the reads must follow writeToParcel's
     * order exactly. Adding, removing or moving a field on one side only shifts every later read
     * and makes the following casts fail.
     */
    protected CollectionAttempt(Parcel in) {
        dueDate = (String) in.readValue(String.class.getClassLoader());
        collectionDate = (String) in.readValue(String.class.getClassLoader());
        // The class loader lets readValue resolve the class of the nested invoice object; for the
        // String and primitive reads it plays no part.
        invoice = (ReceiptSummary) in.readValue(ReceiptSummary.class.getClassLoader());
        // readValue returns a boxed Integer that the cast unboxes; writeToParcel always writes the
        // primitive here, so the value is never null.
        attempts = (int) in.readValue(int.class.getClassLoader());
        amount = (float) in.readValue(float.class.getClassLoader());
        collectionStatus = (int) in.readValue(int.class.getClassLoader());
        nextTry = (String) in.readValue(String.class.getClassLoader());
        collectionType = (int) in.readValue(int.class.getClassLoader());
    }

    public float getAmount() {
        return amount;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public String getDueDate() {
        return dueDate;
    }

    public ReceiptSummary getInvoice() {
        return invoice;
    }

    public String getNextTry() {
        return nextTry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dueDate);
        dest.writeValue(collectionDate);
        dest.writeValue(invoice);
        // writeValue boxes each primitive and tags it with its type, which is how readValue knows
        // what to return on the other side.
        dest.writeValue(attempts);
        dest.writeValue(amount);
        dest.writeValue(collectionStatus);
        dest.writeValue(nextTry);
        dest.writeValue(collectionType);
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel, and newArray
     * backs typed array reads.
     */
    public static final Parcelable.Creator<CollectionAttempt> CREATOR = new Parcelable.Creator<CollectionAttempt>() {
        @Override
        public CollectionAttempt createFromParcel(Parcel in) {
            return new CollectionAttempt(in);
        }

        @Override
        public CollectionAttempt[] newArray(int size) {
            return new CollectionAttempt[size];
        }
    };

}
