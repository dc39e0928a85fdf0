/*
 * Pairs a prepaid-card item with the membership, package and discount objects applied to it. Gson
 * fills these from the JSON keys on each field, and the object moves between components as a
 * Parcelable. In this code only the Parcel constructor, reached via CREATOR, builds an instance;
 * it reads the four references in exactly the order writeToParcel writes them, prepaid card first.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentPaymentSources implements Parcelable {


	@SerializedName("AppliedDiscount")
	@Expose
	private Discount appliedDiscount;
	@SerializedName("AppliedMembership")
	@Expose
	private ChangeMembershipDiscount appliedMembership;
	@SerializedName("AppliedPackage")
	@Expose
	private PackageDiscount appliedPackage;


	@SerializedName("AppointmentPrepaidCard")
	@Expose
	private PrepaidCardInvoiceItem appointmentPrepaidCard;

	/**
	 * Each read passes the class loader of the field's declared type so readParcelable can resolve
	 * the stored class name, and a field that was written as null comes back null.
	 */
	protected AppointmentPaymentSources(Parcel in) {
		appointmentPrepaidCard = in.readParcelable(PrepaidCardInvoiceItem.class.getClassLoader());
        appliedMembership = in.readParcelable(ChangeMembershipDiscount.class.getClassLoader());
        appliedPackage = in.readParcelable(PackageDiscount.class.getClassLoader());
        appliedDiscount = in.readParcelable(Discount.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(appointmentPrepaidCard, flags);
        dest.writeParcelable(appliedMembership, flags);
        dest.writeParcelable(appliedPackage, flags);
        dest.writeParcelable(appliedDiscount, flags);
    }

	public static final Creator<AppointmentPaymentSources> CREATOR = new Creator<AppointmentPaymentSources>() {
		@Override
		public AppointmentPaymentSources createFromParcel(Parcel in) {
			return new AppointmentPaymentSources(in);
		}

		@Override
		public AppointmentPaymentSources[] newArray(int size) {
			return new AppointmentPaymentSources[size];
		}
	};
}
