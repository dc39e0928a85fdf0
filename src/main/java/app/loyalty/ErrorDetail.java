/*
 * Error code and message parsed from a service reply by Gson. The class is also Parcelable, so it
 * can travel in a Bundle or Intent between Android components.
 */
package app.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetail implements Parcelable {
  @Expose
  @SerializedName("code")
  private int code;
  @Expose
  @SerializedName("message")
  private String message;

  /**
   * Gson uses this no-argument constructor when it is present. Code stays 0 and message stays null
   * until the JSON fills them.
   */
  public ErrorDetail() {
  }

  public ErrorDetail(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Code is written before message. The Parcel constructor must read them in this same order, or
    // the values land in the wrong fields.
    dest.writeInt(this.code);
    dest.writeString(this.message);
  }

  protected ErrorDetail(Parcel in) {
    this.code = in.readInt();
    this.message = in.readString();
  }

  public static final Parcelable.Creator<ErrorDetail> CREATOR = new Parcelable
      .Creator<ErrorDetail>() {
    @Override
    public ErrorDetail createFromParcel(Parcel source) {
      return new ErrorDetail(source);
    }

    @Override
    public ErrorDetail[] newArray(int size) {
      return new ErrorDetail[size];
    }
  };
}
