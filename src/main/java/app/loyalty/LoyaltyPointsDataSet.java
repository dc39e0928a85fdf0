/*
 * Groups the LoyaltyPointsDetails entries of one program and keeps a running balance of those
 * whose redemption end date passes DateUtils.isTodayOrLater. Entries are added one at a time
 * through addGuestPointsDetail, which appends the entry, takes the program id and name from it and
 * adds its balance. The result is Parcelable so it can pass between Android components.
 */
package app.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;

public class LoyaltyPointsDataSet implements Parcelable {

	public float totalBalance;
	public String programId;
  public ArrayList<LoyaltyPointsDetails> guestLoyaltyPointsDetails;
  public String programName;

	public LoyaltyPointsDataSet() {
		this.totalBalance = (float) 0;
	}

	public void addBalance(float pointsToAdd, String expiryDate) {
    // The date string goes to the check with the pattern yyyy-MM-dd'T'HH:mm:ss, and points whose
    // check fails are left out. For example, adding 10 with a date that passes and then 5 with one
    // that fails leaves totalBalance at 10.
    if(DateUtils.isTodayOrLater(expiryDate, "yyyy-MM-dd'T'HH:mm:ss"))
			totalBalance += pointsToAdd;
	}

	public ArrayList<LoyaltyPointsDetails> getGuestLoyaltyPointsDetails() {
		return guestLoyaltyPointsDetails;
	}

  public String getProgramName() {
    return programName;
  }

  public void addGuestPointsDetail(LoyaltyPointsDetails guestPointsDetail){
    // The list is created lazily, so it stays null on a set that never received an entry.
    if(this.guestLoyaltyPointsDetails == null)
		    this.guestLoyaltyPointsDetails = new ArrayList<>();
		this.guestLoyaltyPointsDetails.add(guestPointsDetail);
    // Every call overwrites the program id and name with the latest entry's values, and a null id
    // is stored as the text "null".
    this.programId = (guestPointsDetail.getProgramId() == null) ? "null" : guestPointsDetail.getProgramId();
		addBalance(guestPointsDetail.getBalance(), guestPointsDetail.getRedemptionEnd());
		this.programName = guestPointsDetail.getProgram();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is programId, totalBalance, the list, then programName. The Parcel constructor
    // reads in exactly this order, and a null list comes back as null.
    dest.writeString(this.programId);
    dest.writeFloat(this.totalBalance);
    dest.writeTypedList(this.guestLoyaltyPointsDetails);
    dest.writeString(this.programName);
  }

  protected LoyaltyPointsDataSet(Parcel in) {
    this.programId = in.readString();
    this.totalBalance = in.readFloat();
    this.guestLoyaltyPointsDetails = in.createTypedArrayList(LoyaltyPointsDetails.CREATOR);
    this.programName = in.readString();
  }

  public static final Parcelable.Creator<LoyaltyPointsDataSet> CREATOR = new Parcelable
      .Creator<LoyaltyPointsDataSet>() {
    @Override
    public LoyaltyPointsDataSet createFromParcel(Parcel source) {
      return new LoyaltyPointsDataSet(source);
    }

    @Override
    public LoyaltyPointsDataSet[] newArray(int size) {
      return new LoyaltyPointsDataSet[size];
    }
  };
}
