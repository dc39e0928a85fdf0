/*
 * Describes an offer for sale as Gson decodes it. The fields cover names and descriptions, sale
 * dates held as strings, price and image objects, guest and day counts, a credit amount, terms
 * text and recurring-membership settings. It moves between components as a Parcelable whose layout
 * starts with days and ends with frequencyText. The Parcel constructor reads every field in
 * exactly the sequence writeToParcel writes it, and both use the toByte and readBoolean helpers to
 * store the four booleans as bytes. This order differs from declaration order, so any change must
 * be made in both methods.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleOffer implements Parcelable {

	@SerializedName("BusinessUnitId")
	@Expose
	private String businessUnitId;
	@SerializedName("Code")
	@Expose
	private String code;
	@SerializedName("CreditAmount")
	@Expose
	private double creditAmount;
	@SerializedName("CreditAmountExpiration")
	@Expose
	private boolean creditAmountExpiration;
	@SerializedName("Days")
	@Expose
	private int days;
	@SerializedName("Description")
	@Expose
	private String description;
	@SerializedName("DisplayName")
	@Expose
	private String displayName;

	@SerializedName("Id")
	@Expose
	private String id;
	@SerializedName("HTMLDescription")
	@Expose
	private String hTMLDescription;
	@SerializedName("ImagePaths")
	@Expose
	private SampleTextPair imagePaths;
	@SerializedName("Name")
	@Expose
	private String name;
	@SerializedName("NumGuests")
	@Expose
	private int numGuests;
	@SerializedName("Price")
	@Expose
	private PriceBreakdown price;
	@SerializedName("SaleEndDate")
	@Expose
	private String saleEndDate;
	@SerializedName("SaleStartDate")
	@Expose
	private String saleStartDate;
	@SerializedName("ShowPrice")
	@Expose
	private boolean showPrice;
	@SerializedName("CanBook")
	@Expose
	private boolean canBook;

	@SerializedName("DisplayPrice")
	@Expose
	private String displayPrice;
	@SerializedName("TermsandConditions")
	@Expose
	private String termsandConditions;
	@SerializedName("TermsandConditionsAcceptance")
	@Expose
	private String termsandConditionsAcceptance;
	@SerializedName("Type")
	@Expose
	private int type;
	@SerializedName("VersionId")
	@Expose
	private String versionId;

	@SerializedName("CategoryId")
	@Expose
	private String categoryId;

	/**
	 * Gson fills this field only from the exact key IsRecurrringMembership, so the annotation
	 * string must match the payload character for character.
	 */
	@SerializedName("IsRecurrringMembership")
	@Expose
	private boolean isRecurrringMembership;

	@SerializedName("Months")
	@Expose
	private int months;

	@SerializedName("MembershipType")
	@Expose
	private int membershipType;

	@SerializedName("FirstCollectionAfter")
	@Expose
	private int firstCollectionAfter;

	@SerializedName("FrequencyText")
	@Expose
	private String frequencyText;

	public boolean isRecurrringMembership() {
		return isRecurrringMembership;
	}

	public String getName() {
		return name;
	}

	/**
	 * Called through CREATOR: price and imagePaths are read with their own class loaders, and
	 * readBoolean turns each stored byte back into a flag.
	 */
	protected SaleOffer(Parcel in) {
		days = in.readInt();
		saleStartDate = in.readString();
		saleEndDate = in.readString();
		creditAmount = in.readDouble();
		creditAmountExpiration = readBoolean(in);
		numGuests = in.readInt();
		code = in.readString();
		businessUnitId = in.readString();
		months = in.readInt();
		termsandConditions = in.readString();
		type = in.readInt();
		categoryId = in.readString();
		description = in.readString();
		hTMLDescription = in.readString();
		termsandConditionsAcceptance = in.readString();
		id = in.readString();
		versionId = in.readString();
		name = in.readString();
		// The price object sits between name and canBook in the stream, and a null price
		// round-trips as null.
		price = in.readParcelable(PriceBreakdown.class.getClassLoader());
		canBook = readBoolean(in);
		showPrice = readBoolean(in);
		displayName = in.readString();
		displayPrice = in.readString();
		imagePaths = in.readParcelable(SampleTextPair.class.getClassLoader());
		isRecurrringMembership = readBoolean(in);
		membershipType = in.readInt();
		firstCollectionAfter = in.readInt();
		frequencyText = in.readString();
	}

	public SaleOffer() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ints and doubles are written unconditionally, so the 0 and 0.0 that fields keep when
		// their keys are missing from the JSON are parcelled as they are.
		dest.writeInt(days);
		dest.writeString(saleStartDate);
		dest.writeString(saleEndDate);
		dest.writeDouble(creditAmount);
		dest.writeByte(toByte(creditAmountExpiration));
		dest.writeInt(numGuests);
		dest.writeString(code);
		dest.writeString(businessUnitId);
		dest.writeInt(months);
		dest.writeString(termsandConditions);
		dest.writeInt(type);
		dest.writeString(categoryId);
		dest.writeString(description);
		dest.writeString(hTMLDescription);
		dest.writeString(termsandConditionsAcceptance);
		dest.writeString(id);
		dest.writeString(versionId);
		dest.writeString(name);
		dest.writeParcelable(price, flags);
		dest.writeByte(toByte(canBook));
		dest.writeByte(toByte(showPrice));
		dest.writeString(displayName);
		dest.writeString(displayPrice);
		dest.writeParcelable(imagePaths, flags);
		dest.writeByte(toByte(isRecurrringMembership));
		dest.writeInt(membershipType);
		dest.writeInt(firstCollectionAfter);
		dest.writeString(frequencyText);
	}

	/**
	 * Maps true to 1 and false to 0 for writeByte.
	 */
	protected byte toByte(boolean b) {
		return (byte) (b ? 1 : 0);
	}

	/**
	 * Any nonzero byte reads as true, so the 1 written by toByte(true) restores true.
	 */
	protected boolean readBoolean(Parcel in) {
		return in.readByte() != 0;
	}

	/**
	 * Android looks up this static field by name to rebuild SaleOffer objects and arrays from a
	 * Parcel.
	 */
	public static final Creator<SaleOffer> CREATOR = new Creator<SaleOffer>() {
		@Override
		public SaleOffer createFromParcel(Parcel in) {
			return new SaleOffer(in);
		}

		@Override
		public SaleOffer[] newArray(int size) {
			return new SaleOffer[size];
		}
	};
}
