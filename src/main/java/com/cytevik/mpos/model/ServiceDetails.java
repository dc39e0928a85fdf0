/*
 * Service entry holding an id, a name, form details, custom data with its indicator, and a form
 * id. Gson reads it from JSON, and it can be passed between Android components as a Parcelable. A
 * Parcel is read by position, so writeToParcel and the Parcel constructor handle the six fields in
 * one fixed order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.FormDetails;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetails implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("ServiceName")
    private String serviceName;

    @Expose
    @SerializedName("ServiceFormDetails")
    private List<FormDetails> serviceFormDetails = new ArrayList<>();

    @Expose
    @SerializedName("ServiceCustomData")
    private PermissionWrapper serviceCustomData;

    @Expose
    @SerializedName("ServiceCustomDataIndicator")
    private String serviceCustomDataIndicator;

    @Expose
    @SerializedName("FormId")
    private String formId;

    public ServiceDetails() {
    }

    public List<FormDetails> getServiceFormDetails() {
        return serviceFormDetails;
    }

    @SerializedName("ServiceName")
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceCustomDataIndicator);
        // writeParcelable records the class name with the object, so a null serviceCustomData is
        // written as null and read back as null.
        dest.writeParcelable(this.serviceCustomData, flags);
        dest.writeString(this.formId);
        // writeTypedList writes no per-element class name, so the reader must call
        // createTypedArrayList with FormDetails.CREATOR.
        dest.writeTypedList(this.serviceFormDetails);
    }

    public static final Parcelable.Creator<ServiceDetails> CREATOR = new Parcelable.Creator<ServiceDetails>() {
        @Override
        public ServiceDetails createFromParcel(Parcel source) {
            return new ServiceDetails(source);
        }

        @Override
        public ServiceDetails[] newArray(int size) {
            return new ServiceDetails[size];
        }
    };

    protected ServiceDetails(Parcel in) {
        this.id = in.readString();
        this.serviceName = in.readString();
        this.serviceCustomDataIndicator = in.readString();
        this.serviceCustomData = in.readParcelable(PermissionWrapper.class.getClassLoader());
        this.formId = in.readString();
        // Rebuilds the list through FormDetails.CREATOR, and gives null if a null list was
        // written.
        this.serviceFormDetails = in.createTypedArrayList(FormDetails.CREATOR);
    }
}
