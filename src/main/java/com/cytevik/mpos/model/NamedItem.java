/*
 * Id and name pair, both strings, parsed from JSON and passed between Android components as a
 * Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedItem implements Parcelable {

  @Expose
  @SerializedName("Id")
  private String id;

  @Expose
  @SerializedName("Name")
  private String name;

  public NamedItem() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id then name; the Parcel constructor reads in that same order, and writeString carries nulls
    // through as nulls.
    dest.writeString(this.id);
    dest.writeString(this.name);
  }

  protected NamedItem(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
  }

  /**
   * Android uses this CREATOR to rebuild NamedItem objects and arrays from a parcel.
   */
  public static final Parcelable.Creator<NamedItem> CREATOR = new Parcelable.Creator<NamedItem>() {
    @Override
    public NamedItem createFromParcel(Parcel source) {
      return new NamedItem(source);
    }

    @Override
    public NamedItem[] newArray(int size) {
      return new NamedItem[size];
    }
  };
}
