/*
 * Records one use of a service: the invoice, the service type, the therapist and the center (both
 * NamedRef), and the usage date as a string. Gson parses it, and it travels as a Parcelable. Its
 * only constructor takes a Parcel.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceUsage implements Parcelable {

    @SerializedName("invoice")
    @Expose
    private InvoiceRef invoice;
    @SerializedName("service")
    @Expose
    private ServiceType service;
    @SerializedName("therapist")
    @Expose
    private NamedRef therapist;
    @SerializedName("usage_date")
    @Expose
    private String usageDate;
    @SerializedName("center")
    @Expose
    private NamedRef center;

    protected ServiceUsage(Parcel in) {
        // Each cast needs the matching writeValue call to have stored an object of that type at
        // the same position. therapist and center share the NamedRef type, so swapping their order
        // would exchange them without any error.
        invoice = (InvoiceRef) in.readValue(InvoiceRef.class.getClassLoader());
        service = (ServiceType) in.readValue(ServiceType.class.getClassLoader());
        therapist = (NamedRef) in.readValue(NamedRef.class.getClassLoader());
        usageDate = (String) in.readValue(String.class.getClassLoader());
        center = (NamedRef) in.readValue(NamedRef.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts these objects only if Parcel supports their types, such as Parcelable
        // or Serializable. Any other type makes it throw at write time.
        dest.writeValue(invoice);
        dest.writeValue(service);
        dest.writeValue(therapist);
        dest.writeValue(usageDate);
        dest.writeValue(center);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceUsage> CREATOR = new Creator<ServiceUsage>() {
        @Override
        public ServiceUsage createFromParcel(Parcel in) {
            return new ServiceUsage(in);
        }

        @Override
        public ServiceUsage[] newArray(int size) {
            return new ServiceUsage[size];
        }
    };
}
