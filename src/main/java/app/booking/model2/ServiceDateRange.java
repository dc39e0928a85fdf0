/*
 * Holds a date range as three strings (start, end, and an end date with grace) taken from JSON by
 * Gson and parceled for Android. The strings are kept exactly as received, with no parsing into
 * dates here. Only start and the grace end date have getters.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceDateRange implements Parcelable {

  @Expose
  @SerializedName("end_date_with_grace")
  private String endDateWithGrace;

  @Expose
  @SerializedName("start")
  private String start;

  @Expose
  @SerializedName("end")
  private String end;

  /**
   * Reads the fields in the same order writeToParcel writes them. A null string survives the round
   * trip because writeValue and readValue both handle null.
   */
  protected ServiceDateRange(Parcel in) {
    endDateWithGrace = (String) in.readValue(String.class.getClassLoader());
    start = (String) in.readValue(String.class.getClassLoader());
    end = (String) in.readValue(String.class.getClassLoader());
  }

  public static final Creator<ServiceDateRange> CREATOR = new Creator<ServiceDateRange>() {
    @Override
    public ServiceDateRange createFromParcel(Parcel in) {
      return new ServiceDateRange(in);
    }

    @Override
    public ServiceDateRange[] newArray(int size) {
      return new ServiceDateRange[size];
    }
  };

  public String getEndDateWithGrace() {
    return endDateWithGrace;
  }

  public String getStart() {
    return start;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(endDateWithGrace);
    dest.writeValue(start);
    dest.writeValue(end);
  }

  /**
   * Leaves all three strings null until Gson or a caller sets them.
   */
  public ServiceDateRange() {
  }
}
