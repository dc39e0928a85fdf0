/*
 * Holds one referral source record that Gson fills from JSON keys such as "Id" and
 * "OrgReferralId", and that Android can pass between components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must write and read the same fields in the same order, and
 * CREATOR links that constructor to the platform's unparceling.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralSource implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("OrgReferralId")
    private String orgReferralId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives (string, number, map or list)
     * instead of forcing one type.
     */
    @Expose
    @SerializedName("Description")
    private Object description;
    @Expose
    @SerializedName("Void")
    private Boolean _void;
    @Expose
    @SerializedName("Active")
    private Boolean active;

    public ReferralSource() {
    }

    /**
     * Stores the given id in orgReferralId and leaves id null until setId is called.
     */
    public ReferralSource(String id, String name) {
        this.orgReferralId = id;
        this.name = name;
    }


    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The orgReferralId
     */
    public String getOrgReferralId() {
        return orgReferralId;
    }

    /**
     * @param orgReferralId The OrgReferralId
     */
    public void setOrgReferralId(String orgReferralId) {
        this.orgReferralId = orgReferralId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * @param description The Description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * @return The _void
     */
    public Boolean getVoid() {
        return _void;
    }

    /**
     * @param _void The Void
     */
    public void setVoid(Boolean _void) {
        this._void = _void;
    }

    /**
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * @param active The Active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: orgReferralId, name, _void, active, id. The Parcel
        // constructor reads back in exactly this order, so adding or moving a field means changing
        // both places.
        dest.writeString(this.orgReferralId);
        dest.writeString(this.name);
        // writeValue records a type tag with the value, so a null Boolean survives the round trip,
        // which a single byte could not express.
        dest.writeValue(this._void);
        dest.writeValue(this.active);
        dest.writeString(this.id);
    }

    protected ReferralSource(Parcel in) {
        this.orgReferralId = in.readString();
        this.name = in.readString();
        // readValue returns the tagged value as Object; the cast restores the Boolean, and null
        // when null was written.
        this._void = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.id = in.readString();
    }

    /**
     * The platform finds this field by its name CREATOR to rebuild instances from a Parcel, so it
     * must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ReferralSource> CREATOR = new Parcelable.Creator<ReferralSource>() {
        @Override
        public ReferralSource createFromParcel(Parcel source) {
            return new ReferralSource(source);
        }

        @Override
        public ReferralSource[] newArray(int size) {
            return new ReferralSource[size];
        }
    };
}
