/*
 * One points entry as parsed by Gson: the invoice and receipt it came from, the program, center,
 * points earned and redeemed, remaining balance, redemption window, and the ids used to edit its
 * expiry. It implements Parcelable so lists of entries can pass inside GuestPoints and
 * LoyaltyPointsDataSet. The Parcel constructor and writeToParcel carry every field in one fixed
 * order.
 */
package app.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsDetails implements Parcelable {
	/**
	 * This balance is the amount LoyaltyPointsDataSet adds to its total when the entry's
	 * redemption end date passes its date check.
	 */
	@Expose
	@SerializedName("balance")
	private float balance;
	@Expose
	@SerializedName("invoice_no")
	private String invoiceNo;
	@Expose
	@SerializedName("earned_on")
	private String earnedOn;
	@Expose
	@SerializedName("program")
	private String program;
	@Expose
	@SerializedName("program_id")
	private String programId;
	@Expose
	@SerializedName("points_earned")
	private float pointsEarned;
  @Expose
  @SerializedName("points_redeemed")
  private float pointsRedeemed;
	@Expose
	@SerializedName("redemption_start")
	private String redemptionStart;
	/**
	 * LoyaltyPointsDataSet.addBalance passes this string to DateUtils.isTodayOrLater with the
	 * pattern yyyy-MM-dd'T'HH:mm:ss.
	 */
	@Expose
	@SerializedName("redemption_end")
	private String redemptionEnd;
	@Expose
	@SerializedName("center")
	private String center;
	@Expose
	@SerializedName("invoice_id")
	private String invoiceId;
	@Expose
	@SerializedName("manual_guest_points_id")
	private String manualGuestPointsId;
	/**
	 * This has the same String[] shape that EditExpiryRequest.setAssociatedGuestPointsIdsClubbed
	 * accepts.
	 */
	@Expose
	@SerializedName("associated_guest_points_ids")
	private String[] associatedGuestPointsIds;
	@Expose
	@SerializedName("receipt_no")
	private String receiptNo;

  public String getProgram() {
    return program;
  }

  public String getProgramId() {
    return programId;
  }

  public String getReceiptNo() {
    return receiptNo;
  }

  public String getRedemptionEnd() {
    return redemptionEnd;
  }

  public String getRedemptionStart() {
    return redemptionStart;
  }

  /**
   * This is the only setter, and it lets callers replace the redemption end date after parsing.
   */
  public void setRedemptionEnd(String redemptionEnd) {
    this.redemptionEnd = redemptionEnd;
  }

  public String[] getAssociatedGuestPointsIds() {
		return associatedGuestPointsIds;
	}

	public float getBalance() {
		return balance;
	}

	public String getCenter() {
		return center;
	}

	public String getEarnedOn() {
		return earnedOn;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The read order differs from the declaration order, since balance comes after the two point
	 * counts. It must match writeToParcel exactly, or values silently land in the wrong fields.
	 */
	protected LoyaltyPointsDetails(Parcel in) {
		this.invoiceNo = in.readString();
		this.receiptNo = in.readString();
		this.earnedOn = in.readString();
		this.program = in.readString();
		this.programId = in.readString();
		this.pointsEarned = in.readFloat();
    this.pointsRedeemed = in.readFloat();
		this.balance = in.readFloat();
		this.redemptionStart = in.readString();
		this.redemptionEnd = in.readString();
		this.center = in.readString();
		this.invoiceId = in.readString();
		this.manualGuestPointsId = in.readString();
		// createStringArray returns null when a null array was written, so an entry without
		// associated ids stays null after the round trip.
		this.associatedGuestPointsIds = in.createStringArray();
	}

  public String getInvoiceId() {
    return invoiceId;
  }

  public String getInvoiceNo() {
    return invoiceNo;
  }

  public String getManualGuestPointsId() {
    return manualGuestPointsId;
  }

  public float getPointsEarned() {
    return pointsEarned;
  }

  @Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change to this sequence must be mirrored line for line in the Parcel constructor.
		dest.writeString(this.invoiceNo);
		dest.writeString(this.receiptNo);
		dest.writeString(this.earnedOn);
		dest.writeString(this.program);
		dest.writeString(this.programId);
		dest.writeFloat(this.pointsEarned);
    dest.writeFloat(this.pointsRedeemed);
		dest.writeFloat(this.balance);
		dest.writeString(this.redemptionStart);
		dest.writeString(this.redemptionEnd);
		dest.writeString(this.center);
		dest.writeString(this.invoiceId);
		dest.writeString(this.manualGuestPointsId);
		dest.writeStringArray(this.associatedGuestPointsIds);
	}

	public static final Parcelable.Creator<LoyaltyPointsDetails> CREATOR = new Parcelable
			.Creator<LoyaltyPointsDetails>() {
		@Override
		public LoyaltyPointsDetails createFromParcel(Parcel source) {
			return new LoyaltyPointsDetails(source);
		}

		@Override
		public LoyaltyPointsDetails[] newArray(int size) {
			return new LoyaltyPointsDetails[size];
		}
	};

  public float getPointsRedeemed() {
		return pointsRedeemed;
	}
}
