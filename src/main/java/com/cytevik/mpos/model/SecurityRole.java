/*
 * Role record read from JSON that can also be passed between Android components as a Parcelable.
 * Gson fills the fields by their annotated keys. writeToParcel and the Parcel constructor then
 * copy the same fields in one fixed order, with the booleans as single bytes and the permission
 * list last. Several getters return the same field under different names.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SecurityRole implements Parcelable
{
    //region PRIVATE_VARIABLES
    @SerializedName("Id")
    private String RoleId;
    @SerializedName("Name")
    private String RoleName;
    @SerializedName("ScopeId")
    private String ScopeId;
    /**
     * Boxed, so it can be null; the parcel code uses writeValue and readValue for it, and these
     * carry null through.
     */
    @SerializedName("Scope")
    private Integer Scope;
    @SerializedName("OrgOrZoneOrCenterName")
    private String orgOrZoneOrCenterName;
    @SerializedName("CanAccessAdministratorMode")
    private boolean canAccessAdministratorMode;
    @SerializedName("CanAccessAppointmentBook")
    private boolean canAccessAppointmentBook;
    @SerializedName("CanViewGuestHistory")
    private boolean canViewGuestHistory;
    /**
     * Bound to the JSON key CanViewServiceHistory even though the field name ends in Only; the key
     * decides what Gson reads.
     */
    @SerializedName("CanViewServiceHistory")
    private boolean canViewServiceHistoryOnly;
    /**
     * Note the snake_case key, unlike the PascalCase keys around it; a rename must keep this exact
     * spelling.
     */
    @SerializedName("show_guest_last_name_in_mobile")
    private boolean showGuestLastName;
    @SerializedName("AllowOutsideGeofenceRegion")
    private boolean canAccessAllDataOutsideGeofence;
    /**
     * Starts as an empty list, so a reply without Permissions yields an empty list rather than
     * null.
     */
    @SerializedName("Permissions")
    private List<Permission> Permissions=new ArrayList<Permission>();
    //endregion

    //region PUBLIC_METHODS
    @SerializedName("Permissions")
    public List<Permission> getPermissions()
    {
        return Permissions;
    }

    @SerializedName("Name")
    public String getRoleName()
    {
        return RoleName;
    }

    @SerializedName("Scope")
    public Integer getScope()
    {
        return Scope;
    }

    @SerializedName("ScopeId")
    public String getScopeId()
    {
        return ScopeId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean canAccessAllDataOutsideGeofence()
    {
        return canAccessAllDataOutsideGeofence;
    }

    @SerializedName("CanAccessAppointmentBook")
    public boolean canAccessAppointmentBook()
    {
        return canAccessAppointmentBook;
    }

    @SerializedName("CanViewGuestHistory")
    public boolean canViewGuestHistory()
    {
        return canViewGuestHistory;
    }

    @SerializedName("CanViewServiceHistory")
    public boolean canViewServiceHistoryOnly()
    {
        return canViewServiceHistoryOnly;
    }

    @Override
    public String toString()
    {
        return "SecurityRole{" +
                "RoleId='" + RoleId + '\'' +
                ", RoleName='" + RoleName + '\'' +
                ", ScopeId='" + ScopeId + '\'' +
                ", Scope=" + Scope +
                ", orgOrZoneOrCenterName='" + orgOrZoneOrCenterName + '\'' +
                ", canAccessAdministratorMode=" + canAccessAdministratorMode +
                ", canAccessAppointmentBook=" + canAccessAppointmentBook +
                ", canViewGuestHistory=" + canViewGuestHistory +
                ", canViewServiceHistoryOnly=" + canViewServiceHistoryOnly +
                ", Permissions=" + Permissions +
                '}';
    }

    public boolean showGuestLastName()
    {
        return showGuestLastName;
    }
    //endregion

    //region SERIALISATION_LOGIC
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order is the contract with the Parcel constructor: each write here must match a read of
        // the same type at the same position there, or every later field is read from the wrong
        // bytes.
        dest.writeString(this.RoleId);
        dest.writeString(this.RoleName);
        dest.writeString(this.ScopeId);
        dest.writeValue(this.Scope);
        dest.writeString(this.orgOrZoneOrCenterName);
        // Each boolean becomes one byte, 1 or 0, and the reader turns any non-zero byte back into
        // true.
        dest.writeByte(this.canAccessAdministratorMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAccessAppointmentBook ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canViewGuestHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canViewServiceHistoryOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGuestLastName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAccessAllDataOutsideGeofence ? (byte) 1 : (byte) 0);
        // Written last; writeList writes each element through writeValue, so Permission must be a
        // type Parcel can write.
        dest.writeList(this.Permissions);
    }

    /**
     * No-arg constructor for building a role by hand; Gson can use it too, which keeps the
     * Permissions initializer.
     */
    public SecurityRole()
    {
    }

    protected SecurityRole(Parcel in)
    {
        this.RoleId = in.readString();
        this.RoleName = in.readString();
        this.ScopeId = in.readString();
        // Uses Integer's class loader to read back what writeValue stored, so a null Scope comes
        // back as null.
        this.Scope = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orgOrZoneOrCenterName = in.readString();
        this.canAccessAdministratorMode = in.readByte() != 0;
        this.canAccessAppointmentBook = in.readByte() != 0;
        this.canViewGuestHistory = in.readByte() != 0;
        this.canViewServiceHistoryOnly = in.readByte() != 0;
        this.showGuestLastName = in.readByte() != 0;
        this.canAccessAllDataOutsideGeofence = in.readByte() != 0;
        // readList appends into the list it is given, so a fresh list is needed first, and
        // Permission's loader lets it resolve that class.
        this.Permissions = new ArrayList<Permission>();
        in.readList(this.Permissions, Permission.class.getClassLoader());
    }

    /**
     * Static creator that Android calls to rebuild roles from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<SecurityRole> CREATOR = new Parcelable.Creator<SecurityRole>() {
        @Override
        public SecurityRole createFromParcel(Parcel source) {
            return new SecurityRole(source);
        }

        @Override
        public SecurityRole[] newArray(int size) {
            return new SecurityRole[size];
        }
    };
    //endregion

    /** A role that sees the guests' whole history. */
    public boolean isFullAccess() {
        return canViewGuestHistory;
    }

    /** A role that sees the service history only. */
    public boolean isPartialAccess() {
        return canViewServiceHistoryOnly;
    }

    public boolean isLastNameVisible() {
        return showGuestLastName;
    }
}
