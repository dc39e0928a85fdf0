/*
 * Describes one membership a user holds: its id, integer status and recurrence codes, refund,
 * redeemable and cross-center flags, and the membership type and invoice. It also holds expiry and
 * next collection dates as strings, credit balance and amount, service balances, upgrade and
 * downgrade options, and redemption settings. Gson fills it from JSON by the serialized names, and
 * it travels between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move every field in one shared order, so a new field must go in at the same position in both.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserMembership implements Parcelable {

  @Expose
  @SerializedName("user_membership_id")
  private String userMembershipId;

  @Expose
  @SerializedName("status")
  private int status;

  @Expose
  @SerializedName("is_refunded")
  private boolean isRefunded;

  @Expose
  @SerializedName("recurrence_status")
  private int recurrenceStatus;

  @Expose
  @SerializedName("redeemable")
  private boolean redeemable;

  @Expose
  @SerializedName("membership")
  private TypeSummary membership;

  @Expose
  @SerializedName("invoice")
  private ReceiptSummary invoice;

  @Expose
  @SerializedName("expiry_date")
  private String expiryDate;

  @Expose
  @SerializedName("next_collection_date")
  private String nextCollectionDate;

  @Expose
  @SerializedName("credit_balance")
  private DetailedPriceBreakdown creditBalance;

  @Expose
  @SerializedName("credit_amount")
  private PriceBreakdown creditAmount;

  /**
   * Starts empty, so a membership made with the no-arg constructor, or from JSON that lacks this
   * key, has a list rather than null.
   */
  @Expose
  @SerializedName("services")
  private List<ServiceBalance> services = new ArrayList<ServiceBalance>();

  @Expose
  @SerializedName("upgrade_options")
  private List<UpgradeOption> upgradeOptions = new ArrayList<>();
  /**
   * Shares the UpgradeOption element type with upgradeOptions, and both are parceled with
   * UpgradeOption.CREATOR.
   */
  @Expose
  @SerializedName("downgrade_options")
  private List<UpgradeOption> downgradeOptions = new ArrayList<>();

  @Expose
  @SerializedName("redemption_setting_details")
  private InvoiceRevenue redemptionSettingDetails;

  @Expose
  @SerializedName("invoice_center_id")
  private String invoiceCenterId;

  @Expose
  @SerializedName("restrict_cross_center_redemption")
  private boolean restrictCrossCenterRedemption;

  /**
   * Reads the seventeen values in exactly the order writeToParcel writes them; a mismatch would
   * shift every later field. The Integer and Boolean casts unbox values that were written from
   * primitives, so they are never null.
   */
  protected UserMembership(Parcel in) {
    userMembershipId = (String) in.readValue(String.class.getClassLoader());
    status = (Integer) in.readValue(Integer.class.getClassLoader());
    isRefunded = (Boolean) in.readValue(Boolean.class.getClassLoader());
    recurrenceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    redeemable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    membership = (TypeSummary) in.readValue(TypeSummary.class.getClassLoader());
    invoice = (ReceiptSummary) in.readValue(ReceiptSummary.class.getClassLoader());
    expiryDate = (String) in.readValue(String.class.getClassLoader());
    nextCollectionDate = (String) in.readValue(String.class.getClassLoader());
    creditBalance = (DetailedPriceBreakdown) in.readValue(DetailedPriceBreakdown.class.getClassLoader());
    creditAmount = (PriceBreakdown) in.readValue(PriceBreakdown.class.getClassLoader());
    // createTypedArrayList pairs with writeTypedList and builds each element through the element
    // type's CREATOR. A list that was null when written comes back as null, not as the empty
    // default.
    services = in.createTypedArrayList(ServiceBalance.CREATOR);
    upgradeOptions = in.createTypedArrayList(UpgradeOption.CREATOR);
    downgradeOptions = in.createTypedArrayList(UpgradeOption.CREATOR);
    redemptionSettingDetails = (InvoiceRevenue) in.readValue(InvoiceRevenue.class.getClassLoader());
    invoiceCenterId = (String) in.readValue(String.class.getClassLoader());
    restrictCrossCenterRedemption = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  public static final Creator<UserMembership> CREATOR = new Creator<UserMembership>() {
    @Override
    public UserMembership createFromParcel(Parcel in) {
      return new UserMembership(in);
    }

    @Override
    public UserMembership[] newArray(int size) {
      return new UserMembership[size];
    }
  };

  public int getStatus() {
    return status;
  }

  public List<UpgradeOption> getUpgradeOptions() {
    return upgradeOptions;
  }

  public String getUserMembershipId() {
    return userMembershipId;
  }

  public boolean getRedeemable() {
    return redeemable;
  }

  public boolean getRestrictCrossCenterRedemption() {
    return restrictCrossCenterRedemption;
  }

  public DetailedPriceBreakdown getCreditBalance() {
    return creditBalance;
  }

  public List<UpgradeOption> getDowngradeOptions() {
    return downgradeOptions;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public ReceiptSummary getInvoice() {
    return invoice;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getInvoiceCenterId() {
    return invoiceCenterId;
  }

  public TypeSummary getMembership() {
    return membership;
  }

  public String getNextCollectionDate() {
    return nextCollectionDate;
  }

  public int getRecurrenceStatus() {
    return recurrenceStatus;
  }

  /**
   * Order here is the contract with the Parcel constructor: ids and flags first, then nested
   * objects, then the three typed lists, then redemption settings, center id and the cross-center
   * flag.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(userMembershipId);
    dest.writeValue(status);
    dest.writeValue(isRefunded);
    dest.writeValue(recurrenceStatus);
    dest.writeValue(redeemable);
    dest.writeValue(membership);
    dest.writeValue(invoice);
    dest.writeValue(expiryDate);
    dest.writeValue(nextCollectionDate);
    dest.writeValue(creditBalance);
    dest.writeValue(creditAmount);
    dest.writeTypedList(services);
    dest.writeTypedList(upgradeOptions);
    dest.writeTypedList(downgradeOptions);
    dest.writeValue(redemptionSettingDetails);
    dest.writeValue(invoiceCenterId);
    dest.writeValue(restrictCrossCenterRedemption);
  }

  public List<ServiceBalance> getServices() {
    return services;
  }

  /**
   * Leaves the three lists at their empty defaults and every other field at its Java default until
   * Gson or a caller sets them.
   */
  public UserMembership() {
  }
}
