/*
 * Represents a referral option that is either read from JSON or built from an id and a name, and
 * is parcelled as a Parcelable. writeToParcel stores the referral id, name, voided flag, active
 * flag and id in that order, and the Parcel constructor reads them back in the same order.
 * description is not parcelled, so it is null after unparcelling.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgReferral implements Parcelable {


	/**
	 * Declared as a boxed Boolean so that a JSON null or a missing key stays null instead of
	 * becoming false.
	 */
	@SerializedName("Active")
	@Expose
	private Boolean active;
	@SerializedName("Description")
	@Expose
	private Object description;
	@SerializedName("Id")
	@Expose
	private String id;
	@SerializedName("Name")
	@Expose
	private String name;
	@SerializedName("OrgReferralId")
	@Expose
	private String orgReferralId;
	@SerializedName("Void")
	@Expose
	private Boolean voided;

	public OrgReferral() {
	}

	public String getName() {
		return name;
	}

	public String getOrgReferralId() {
		return orgReferralId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrgReferralId(String orgReferralId) {
		this.orgReferralId = orgReferralId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orgReferralId);
		dest.writeString(name);
		// writeValue tags the value with its type and accepts null, which keeps the three possible
		// states of a Boolean that writeByte could not hold.
		dest.writeValue(voided);
		dest.writeValue(active);
		dest.writeString(id);
	}

	public OrgReferral(String orgReferralId, String name) {
		this.orgReferralId = orgReferralId;
		this.name = name;
	}

	protected OrgReferral(Parcel in) {
		orgReferralId = in.readString();
		name = in.readString();
		voided = (Boolean) in.readValue(Boolean.class.getClassLoader());
		active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		id = in.readString();
	}

	public static final Creator<OrgReferral> CREATOR = new Creator<OrgReferral>() {
		@Override
		public OrgReferral createFromParcel(Parcel in) {
			return new OrgReferral(in);
		}

		@Override
		public OrgReferral[] newArray(int size) {
			return new OrgReferral[size];
		}
	};
}
