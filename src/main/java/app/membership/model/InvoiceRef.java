/*
 * Reference to an invoice by id and number, filled by Gson from the id and no keys and Parcelable
 * so it can be nested inside other parcelled models. Only the number has a getter, but the id
 * still travels through the Parcel.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRef implements Parcelable {

    public static final Parcelable.Creator<InvoiceRef> CREATOR = new Parcelable.Creator<InvoiceRef>() {

        @Override
        public InvoiceRef createFromParcel(Parcel in) {
            return new InvoiceRef(in);
        }

        @Override
        public InvoiceRef[] newArray(int size) {
            return (new InvoiceRef[size]);
        }

    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no")
    @Expose
    private String no;

    /**
     * No public constructor exists; this one reads id then no, matching writeToParcel.
     */
    protected InvoiceRef(Parcel in) {
        this.id = (String) in.readValue((String.class.getClassLoader()));
        this.no = (String) in.readValue((String.class.getClassLoader()));
    }

    public String getNo() {
        return no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(no);
    }

}
