/*
 * Holds an employee profile from JSON through Gson, with names, contact details, a nested phone
 * object, availability and pricing figures and a job, and sends it through a Parcel. Every field
 * is a reference type, so a missing JSON key leaves null rather than 0 or false. writeToParcel
 * uses writeValue for all of them, which tags each value with its type, and the Parcel constructor
 * reads them back with readValue in the same order and casts each to its field type.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee implements Parcelable{

	@Expose
	@SerializedName("Id")
	private String id;

	@Expose
	@SerializedName("ShortName")
	private String shortName;

	@Expose
	@SerializedName("NickName")
	private String nickName;

	@Expose
	@SerializedName("FullName")
	private String fullName;

	@Expose
	@SerializedName("Email")
	private String email;

	@Expose
	@SerializedName("PhoneNumber")
	private String phoneNumber;

	/**
	 * The MobilePhoneModel object is a Logger2; through writeValue it is stored as a Parcelable
	 * together with its class name.
	 */
	@Expose
	@SerializedName("MobilePhoneModel")
	private Logger2 mobilePhoneModel;

	/**
	 * Boxed, so an absent gender stays null and can be told apart from a real 0.
	 */
	@Expose
	@SerializedName("Gender")
	private Integer gender;

	@Expose
	@SerializedName("FirstName")
	private String firstName;

	@Expose
	@SerializedName("LastName")
	private String lastName;

	@Expose
	@SerializedName("IsAvailable")
	private Boolean isAvailable;

	@Expose
	@SerializedName("WaiveBiometricFlag")
	private Boolean waiveBiometricFlag;

	@Expose
	@SerializedName("VanityImageUrl")
	private String vanityImageUrl;

	/**
	 * ScalingFactor and ScaledPrice are Double here, so a fractional JSON value such as 1.5 is
	 * kept as it is.
	 */
	@Expose
	@SerializedName("ScalingFactor")
	private Double scalingFactor;

	@Expose
	@SerializedName("ScaledPrice")
	private Double scaledPrice;

	@Expose
	@SerializedName("ServiceTime")
	private Integer serviceTime;

	@Expose
	@SerializedName("DisplayName")
	private String displayName;

	@Expose
	@SerializedName("Job")
	private Job job;

	public String getFullName() {
		return fullName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag before each value, including a tag for null, so null fields
		// survive the round trip, at the cost of an extra int per field compared with writeString
		// or writeInt.
		dest.writeValue(this.id);
		dest.writeValue(this.shortName);
		dest.writeValue(this.nickName);
		dest.writeValue(this.fullName);
		dest.writeValue(this.email);
		dest.writeValue(this.phoneNumber);
		dest.writeValue(this.mobilePhoneModel);
		dest.writeValue(this.gender);
		dest.writeValue(this.firstName);
		dest.writeValue(this.lastName);
		dest.writeValue(this.isAvailable);
		dest.writeValue(this.waiveBiometricFlag);
		dest.writeValue(this.vanityImageUrl);
		dest.writeValue(this.scalingFactor);
		dest.writeValue(this.scaledPrice);
		dest.writeValue(this.serviceTime);
		dest.writeValue(this.displayName);
		dest.writeValue(this.job);
	}

	public Employee() {
	}

	protected Employee(Parcel in) {
		// For String, Integer, Boolean and Double the tag alone tells readValue how to decode, so
		// the class loader only matters for Parcelable values. If this order drifts from
		// writeToParcel, values land in the wrong fields or a cast throws ClassCastException.
		this.id = (String) in.readValue(String.class.getClassLoader());
		this.shortName = (String) in.readValue(String.class.getClassLoader());
		this.nickName = (String) in.readValue(String.class.getClassLoader());
		this.fullName = (String) in.readValue(String.class.getClassLoader());
		this.email = (String) in.readValue(String.class.getClassLoader());
		this.phoneNumber = (String) in.readValue(String.class.getClassLoader());
		// Logger2 is Parcelable, so its class loader is what lets readValue find the class named
		// in the Parcel.
		this.mobilePhoneModel = (Logger2) in.readValue(Logger2.class.getClassLoader());
		this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
		this.firstName = (String) in.readValue(String.class.getClassLoader());
		this.lastName = (String) in.readValue(String.class.getClassLoader());
		this.isAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.waiveBiometricFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.vanityImageUrl = (String) in.readValue(String.class.getClassLoader());
		this.scalingFactor = (Double) in.readValue(Double.class.getClassLoader());
		this.scaledPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.serviceTime = (Integer) in.readValue(Integer.class.getClassLoader());
		this.displayName = (String) in.readValue(String.class.getClassLoader());
		// Job is read the same way as Logger2; it is the last value written, so it must stay the
		// last value read.
		this.job = (Job) in.readValue(Job.class.getClassLoader());
	}

	public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
		@Override
		public Employee createFromParcel(Parcel source) {
			return new Employee(source);
		}

		@Override
		public Employee[] newArray(int size) {
			return new Employee[size];
		}
	};
}
