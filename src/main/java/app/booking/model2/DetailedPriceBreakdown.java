/*
 * Holds a price split into total, service, product and other amounts plus a free-text comments
 * string. Gson fills it from JSON by the serialized names, and it is passed between Android
 * components as a Parcelable. writeToParcel writes the five fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DetailedPriceBreakdown implements Parcelable {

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

  @Expose
  @SerializedName("comments")
  private String comments;

  protected DetailedPriceBreakdown(Parcel in) {
    // Each readValue returns the boxed Float that writeValue stored. The cast and unboxing need a
    // non-null value, which holds because writeToParcel boxes a primitive float on every write.
    total = (Float) in.readValue(float.class.getClassLoader());
    service = (Float) in.readValue(float.class.getClassLoader());
    product = (Float) in.readValue(float.class.getClassLoader());
    other = (Float) in.readValue(float.class.getClassLoader());
    comments = (String) in.readValue(String.class.getClassLoader());
  }

  public static final Creator<DetailedPriceBreakdown> CREATOR = new Creator<DetailedPriceBreakdown>() {
    @Override
    public DetailedPriceBreakdown createFromParcel(Parcel in) {
      return new DetailedPriceBreakdown(in);
    }

    @Override
    public DetailedPriceBreakdown[] newArray(int size) {
      return new DetailedPriceBreakdown[size];
    }
  };

  public float getOther() {
    return other;
  }

  public float getProduct() {
    return product;
  }

  public float getService() {
    return service;
  }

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
    dest.writeValue(comments);
  }

}
