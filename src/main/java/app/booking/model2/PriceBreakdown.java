/*
 * Holds a price split into total, service, product and other amounts, read from JSON by Gson and
 * moved between Android components as a Parcelable. Only the total has a getter, but all four
 * amounts are carried through the parcel.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PriceBreakdown implements Parcelable {

  @Expose
  @SerializedName("total")
  private float total;

  @Expose
  @SerializedName("service")
  private float service;

  @Expose
  @SerializedName("product")
  private float product;

  @Expose
  @SerializedName("other")
  private float other;

  /**
   * Reads the four amounts in the order writeToParcel wrote them. The Float casts unbox safely
   * because each field is a primitive that was boxed on write.
   */
  protected PriceBreakdown(Parcel in) {
    total = (Float) in.readValue(float.class.getClassLoader());
    service = (Float) in.readValue(float.class.getClassLoader());
    product = (Float) in.readValue(float.class.getClassLoader());
    other = (Float) in.readValue(float.class.getClassLoader());
  }

  public static final Creator<PriceBreakdown> CREATOR = new Creator<PriceBreakdown>() {
    @Override
    public PriceBreakdown createFromParcel(Parcel in) {
      return new PriceBreakdown(in);
    }

    @Override
    public PriceBreakdown[] newArray(int size) {
      return new PriceBreakdown[size];
    }
  };

  public float getTotal() {
    return total;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(total);
    dest.writeValue(service);
    dest.writeValue(product);
    dest.writeValue(other);
  }
}
