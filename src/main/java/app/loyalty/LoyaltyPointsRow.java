/*
 * A row of three strings, key1, key2 and a value, filled through setters. It is Parcelable so rows
 * can be passed between Android components.
 */
package app.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

public class LoyaltyPointsRow implements Parcelable {
  private String key1;
  private String key2;
  private String value;

  /**
   * All three strings stay null until the setters run.
   */
  public LoyaltyPointsRow() {

  }

  public String getKey1() {
    return key1;
  }

  public String getKey2() {
    return key2;
  }

  public String getValue() {
    return value;
  }

  public void setKey1(String key1) {
    this.key1 = key1;
  }

  @Override
  public int describeContents() {
    return 0;
  }


  public void setKey2(String key2) {
    this.key2 = key2;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The wire order is key1, key2, value, and the Parcel constructor reads the same three in the
    // same order. A new field must be added at the same place in both.
    dest.writeString(this.key1);
    dest.writeString(this.key2);
    dest.writeString(this.value);
  }

  protected LoyaltyPointsRow(Parcel in) {
    this.key1 = in.readString();
    this.key2 = in.readString();
    this.value = in.readString();
  }

  public static final Parcelable.Creator<LoyaltyPointsRow> CREATOR = new Parcelable.Creator<LoyaltyPointsRow>() {
    @Override
    public LoyaltyPointsRow createFromParcel(Parcel source) {
      return new LoyaltyPointsRow(source);
    }

    @Override
    public LoyaltyPointsRow[] newArray(int size) {
      return new LoyaltyPointsRow[size];
    }
  };


}
