/*
 * Describes a package a user holds: its id, state and status codes, redeemable flag, invoice,
 * package type, date range, product and service balances, and redemption settings. Gson reads it
 * from JSON, and it is parceled between Android components. Alongside these it keeps
 * selectedServicesInPackage, an in-memory list for callers to fill. The Parcel constructor and
 * writeToParcel move the ten parceled values in one fixed order, so they must change together.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserPackage implements Parcelable {

  @Expose
  @SerializedName("user_package_id")
  private String userPackageId;

  @Expose
  @SerializedName("user_package_state")
  private int userPackageState;

  @Expose
  @SerializedName("redeemable")
  private boolean redeemable;

  @Expose
  @SerializedName("invoice")
  private ReceiptSummary invoice;

  @Expose
  @SerializedName("status")
  private int status;

  @Expose
  @SerializedName("package")
  private NamedType _package;

  @Expose
  @SerializedName("date")
  private ServiceDateRange date;

  @Expose
  @SerializedName("products")
  private List<ProductBalance> products = new ArrayList<>();

  @Expose
  @SerializedName("services")
  private List<PackageBalance> services = new ArrayList<>();

  /**
   * Not written to or read from the parcel, so it is empty again after a round trip.
   * getSelectedServicesInPackage returns this list itself, so callers change it in place.
   */
  private List<PackageBalance> selectedServicesInPackage = new ArrayList<>();

  @Expose
  @SerializedName("redemption_setting_details")
  private InvoiceRecognition redemptionSettingDetails;

  /**
   * Reads the ten values in the order writeToParcel writes them. The Integer and Boolean casts
   * unbox values that were written from primitives.
   */
  protected UserPackage(Parcel in) {
    userPackageId = (String) in.readValue(String.class.getClassLoader());
    userPackageState = (Integer) in.readValue(Integer.class.getClassLoader());
    redeemable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    invoice = (ReceiptSummary) in.readValue(ReceiptSummary.class.getClassLoader());
    status = (Integer) in.readValue(Integer.class.getClassLoader());
    _package = (NamedType) in.readValue(NamedType.class.getClassLoader());
    date = (ServiceDateRange) in.readValue(ServiceDateRange.class.getClassLoader());
    // readList appends into the list that the field initializer created, which Java runs before
    // this constructor body. It pairs with writeList below, unlike the typed lists in
    // UserMembership.
    in.readList(products, ProductBalance.class.getClassLoader());
    in.readList(services, PackageBalance.class.getClassLoader());
    redemptionSettingDetails = (InvoiceRecognition) in.readValue(InvoiceRecognition.class.getClassLoader());
  }

  public static final Creator<UserPackage> CREATOR = new Creator<UserPackage>() {
    @Override
    public UserPackage createFromParcel(Parcel in) {
      return new UserPackage(in);
    }

    @Override
    public UserPackage[] newArray(int size) {
      return new UserPackage[size];
    }
  };

  public boolean getRedeemable() {
    return redeemable;
  }

  public ServiceDateRange getDate() {
    return date;
  }

  public ReceiptSummary getInvoice() {
    return invoice;
  }

  public NamedType getPackage() {
    return _package;
  }

  public List<ProductBalance> getProducts() {
    return products;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public InvoiceRecognition getRedemptionSettingDetails() {
    return redemptionSettingDetails;
  }

  public List<PackageBalance> getSelectedServicesInPackage() {
    return selectedServicesInPackage;
  }

  public List<PackageBalance> getServices() {
    return services;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(userPackageId);
    dest.writeValue(userPackageState);
    dest.writeValue(redeemable);
    dest.writeValue(invoice);
    dest.writeValue(status);
    dest.writeValue(_package);
    dest.writeValue(date);
    dest.writeList(products);
    dest.writeList(services);
    dest.writeValue(redemptionSettingDetails);
  }

  public String getUserPackageId() {
    return userPackageId;
  }

  /**
   * Leaves the three lists empty and every other field at its Java default until Gson or a caller
   * sets them.
   */
  public UserPackage() {
  }
}
