/*
 * Describes one center read from JSON, including its security roles, organization details and a
 * boolean flag, and lets it pass between Android components as a Parcelable. A Parcel stores
 * values by position only, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order. The logo bitmap is not written to the parcel, so a Center rebuilt through
 * CREATOR returns null from getLogo.
 */
package com.cytevik.mpos.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Center implements Parcelable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Address")
    private String address;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("TimeZoneId")
    private int timeZoneId;

    @SerializedName("CurrencyId")
    private int currencyId;

    @SerializedName("SecurityRole")
    private SecurityRole securityRole;

    @SerializedName("SecurityRoles")
    private List<SecurityRole> securityRoles;

    /**
     * Kept only in memory: writeToParcel skips it, so copies made through a Parcel lose it.
     */
    private Bitmap logo;

    @SerializedName("OrganizationName")
    private String organizationName;

    @SerializedName("OrganizationLogoUrl")
    private String organizationLogoUrl;

    @SerializedName("Email")
    private String email;

    /**
     * Boxed so that a missing JSON value stays null instead of becoming false; writeValue carries
     * that null through the parcel.
     */
    @SerializedName("EnableNorvaTo")
    private Boolean enableNorvaTo;

    /**
     * No-argument constructor for direct creation; string and object fields start null and the
     * ints start at 0.
     */
    public Center() {
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Address")
    public String getAddress() {
        return address;
    }

    @SerializedName("CurrencyId")
    public int getCurrencyId() {
        return currencyId;
    }

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    public Bitmap getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("OrganizationName")
    public String getOrganizationName() {
        return organizationName;
    }

    @SerializedName("Phone")
    public String getPhone() {
        return phone;
    }

    @SerializedName("SecurityRole")
    public SecurityRole getSecurityRole() {
        return securityRole;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeInt(this.timeZoneId);
        dest.writeInt(this.currencyId);
        // Written with the caller's flags; the Parcel constructor reads it back using
        // SecurityRole's class loader.
        dest.writeParcelable(this.securityRole, flags);
        // writeList tags each element with its type, so the read side needs a list to fill and a
        // class loader that can load SecurityRole.
        dest.writeList(this.securityRoles);
        dest.writeString(this.organizationName);
        dest.writeString(this.organizationLogoUrl);
        dest.writeString(this.email);
        // Uses writeValue rather than a primitive write so that a null flag survives the round
        // trip.
        dest.writeValue(this.enableNorvaTo);
    }

    @SerializedName("TimeZoneId")
    public int getTimeZoneId() {
        return timeZoneId;
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one side without
     * the other shifts every later value into the wrong field.
     */
    protected Center(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.timeZoneId = in.readInt();
        this.currencyId = in.readInt();
        this.securityRole = in.readParcelable(SecurityRole.class.getClassLoader());
        // readList appends into an existing list, so an empty one is created first; a list written
        // as null therefore comes back empty, not null.
        this.securityRoles = new ArrayList<>();
        in.readList(this.securityRoles, SecurityRole.class.getClassLoader());
        this.organizationName = in.readString();
        this.organizationLogoUrl = in.readString();
        this.email = in.readString();
        this.enableNorvaTo = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild a Center from a Parcel and to allocate typed arrays of centers.
     */
    public static final Creator<Center> CREATOR = new Creator<Center>() {
        @Override
        public Center createFromParcel(Parcel source) {
            return new Center(source);
        }

        @Override
        public Center[] newArray(int size) {
            return new Center[size];
        }
    };
}
