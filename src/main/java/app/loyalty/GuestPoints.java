/*
 * Guest's points summary as parsed by Gson: balances, exchange rate, manual-points expiry days,
 * per-entry details, the current tier and progress toward the next tier. It is Parcelable so the
 * whole summary can pass between Android components. Nested LoyaltyPointsDetails entries go
 * through their own CREATOR, while the tier object, which is not Parcelable, is carried as a JSON
 * string.
 */
package app.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuestPoints implements Parcelable {
	@Expose
	@SerializedName("balance_points")
	private float balancePoints;
	@Expose
	@SerializedName("balance_amount")
	private float balanceAmount;
	@Expose
	@SerializedName("exchange_rate")
	private float exchangeRate;
	@Expose
	@SerializedName("expiry_days_for_manual_points")
	private int expiryDaysForManualPoints;
	/**
	 * Each element is parsed from guest_points_details. After a parcel round trip the list comes
	 * back as an ArrayList built by LoyaltyPointsDetails.CREATOR.
	 */
	@Expose
	@SerializedName("guest_points_details")
	private List<LoyaltyPointsDetails> guestPointsDetails;


	@Expose
	@SerializedName("tier_details")
  private ListResult tierDetails;

  @Expose
  @SerializedName("next_tier_name")
  private String nextTierName;

  @Expose
  @SerializedName("next_tier_min_spent")
  private float nextTierMinSpent;

  @Expose
  @SerializedName("spent_till_now")
  private float spentTillNow;

  @Expose
  @SerializedName("start_date")
  private String startDate;

	public float getBalanceAmount() {
		return balanceAmount;
	}

	public float getBalancePoints() {
		return balancePoints;
	}

	public int getExpiryDaysForManualPoints() {
		return expiryDaysForManualPoints;
	}

	public List<LoyaltyPointsDetails> getGuestPointsDetails() {
		return guestPointsDetails;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads must follow writeToParcel exactly: three floats, an int, the details list, two floats,
	 * then two strings, then the tier details as a JSON string. Add any new field at the same
	 * position in both methods.
	 */
	protected GuestPoints(Parcel in) {
		this.balancePoints = in.readFloat();
		this.balanceAmount = in.readFloat();
		this.exchangeRate = in.readFloat();
		this.expiryDaysForManualPoints = in.readInt();
		// createTypedArrayList returns null when writeTypedList was given null. A summary with no
		// details therefore round-trips as null rather than as an empty list.
		this.guestPointsDetails = in.createTypedArrayList(LoyaltyPointsDetails.CREATOR);
    this.nextTierMinSpent = in.readFloat();
    this.spentTillNow = in.readFloat();
    this.nextTierName = in.readString();
    this.startDate = in.readString();
    // A fresh Gson decodes the string that writeToParcel wrote for the tier. A null tier was
    // written as the text null, which Gson parses back to null.
    this.tierDetails = new Gson().fromJson(in.readString(), ListResult.class);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(this.balancePoints);
		dest.writeFloat(this.balanceAmount);
		dest.writeFloat(this.exchangeRate);
		dest.writeInt(this.expiryDaysForManualPoints);
		dest.writeTypedList(this.guestPointsDetails);
		dest.writeFloat(this.nextTierMinSpent);
		dest.writeFloat(this.spentTillNow);
		dest.writeString(this.nextTierName);
    dest.writeString(this.startDate);
    // Gson turns the tier into JSON because a ListResult cannot be written into a Parcel directly.
    dest.writeString(new Gson().toJson(this.tierDetails));
	}

	public static final Parcelable.Creator<GuestPoints> CREATOR = new Parcelable
			.Creator<GuestPoints>() {
		@Override
		public GuestPoints createFromParcel(Parcel source) {
			return new GuestPoints(source);
		}

		@Override
		public GuestPoints[] newArray(int size) {
			return new GuestPoints[size];
		}
	};

  public ListResult getTierDetails() {
    return tierDetails;
  }
}
