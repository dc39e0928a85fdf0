/*
 * Holds one service entry: an id and name, plus an indicator string, a nested ServiceCustomData
 * object, a form id and a list of ServiceFormDetail items. Gson fills these from JSON. As a
 * Parcelable, the class writes the strings, the nested parcelable and the typed list in one fixed
 * order, which the Parcel constructor, reached through CREATOR, reads back in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.ServiceFormDetail;

import java.util.ArrayList;
import java.util.List;

public class GDService implements Parcelable {


    @SerializedName("id")
    private String id;

    @SerializedName("ServiceName")
    private String serviceName;

    public GDService() {

    }

    /**
     * The constructor body runs after the field initializers, so the empty serviceFormDetails list
     * is replaced by the list read here. The fields it assigns are declared further down, which
     * Java allows inside a constructor.
     */
    protected GDService(Parcel in) {
        id = in.readString();
        serviceName = in.readString();
        serviceCustomDataIndicator = in.readString();
        // readParcelable reads the class name that writeParcelable stored and uses this loader to
        // resolve it. A null written there comes back as null.
        serviceCustomData = in.readParcelable(ServiceCustomData.class.getClassLoader());
        formId = in.readString();
        // Pairs with writeTypedList and builds each item through ServiceFormDetail.CREATOR. A null
        // list written there comes back null here, not as an empty list.
        serviceFormDetails = in.createTypedArrayList(ServiceFormDetail.CREATOR);

    }

    @Expose
    @SerializedName("ServiceCustomDataIndicator")
    private String serviceCustomDataIndicator;

    @Expose
    @SerializedName("ServiceCustomData")
    private ServiceCustomData serviceCustomData;

    @Expose
    @SerializedName("FormId")
    private String formId;

    @Expose
    @SerializedName("ServiceFormDetails")
    private List<ServiceFormDetail> serviceFormDetails=new ArrayList<>();

    /**
     * @return The id
     */
    @SerializedName("id")
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The serviceName
     */
    @SerializedName("ServiceName")
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @param serviceName The ServiceName
     */
    @SerializedName("ServiceName")
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCustomDataIndicator() {
        return serviceCustomDataIndicator;
    }

    public void setServiceCustomDataIndicator(String serviceCustomDataIndicator) {
        this.serviceCustomDataIndicator = serviceCustomDataIndicator;
    }

    public ServiceCustomData getServiceCustomData() {
        return serviceCustomData;
    }

    public void setServiceCustomData(ServiceCustomData serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public List<ServiceFormDetail> getServiceFormDetails() {
        return serviceFormDetails;
    }

    public void setServiceFormDetails(List<ServiceFormDetail> serviceFormDetails) {
        this.serviceFormDetails = serviceFormDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serviceName);
        dest.writeString(serviceCustomDataIndicator);
        // This is the only write that uses flags, passing it on to the nested object's
        // writeToParcel.
        dest.writeParcelable(serviceCustomData,flags);
        dest.writeString(formId);
        dest.writeTypedList(serviceFormDetails);


    }
    /**
     * Android finds this public static final CREATOR by name to rebuild GDService instances from a
     * Parcel.
     */
    public static final Creator<GDService> CREATOR = new Creator<GDService>() {
        public GDService createFromParcel(Parcel source) {
            return new GDService(source);
        }
        public GDService[] newArray(int size) {
            return new GDService[size];
        }
    };
}
