/*
 * Holds one booked service line of an appointment: Gson fills the fields from the JSON keys named
 * in each @SerializedName, and Android passes instances between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR joins them so the framework can rebuild an instance. Boxed types such as Integer,
 * Boolean and Double let a missing JSON key stay null, and the parcel code keeps those nulls.
 * equals and hashCode look only at the nested Service, so two entries for the same service count
 * as one in sets and map keys.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ServiceCustomData;
import com.cytevik.mpos.model.v2invoices.Equipment;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Room;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.ArrayList;
import java.util.List;

public class Services implements Parcelable{

    /**
     * Android uses this factory to rebuild a Services from a Parcel: createFromParcel hands the
     * whole parcel to the protected constructor, and newArray returns an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };
    @SerializedName("AppointmentId")
    private String appointmentId;
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;
    @SerializedName("CartItemId")
    private String cartItemId;
    @SerializedName("PackageId")
    private String packageId;
    @SerializedName("Package")
    private String _package;
    @SerializedName("Service")
    private Service service;
    @SerializedName("RequestedTherapistGender")
    private Integer requestedTherapistGender;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("StartTimeInCenter")
    private String startTimeInCenter;
    @SerializedName("EndTimeInCenter")
    private String endTimeInCenter;
    @SerializedName("Room")
    private Room room;
    @SerializedName("Lock")
    private Boolean lock;
    @SerializedName("Equipment")
    private Equipment equipment;
    @SerializedName("Status")
    private Integer status;
    @SerializedName("RequestedTherapist")
    private RequestedTherapist requestedTherapist;
    @SerializedName("Quantity")
    private Integer quantity;
    @SerializedName("Price")
    private Price price;
    @SerializedName("SCD")
    private String sCD;
    @SerializedName("ActualStartTime")
    private String actualStartTime;
    @SerializedName("CompletedTime")
    private String completedTime;
    @SerializedName("Progress")
    private Integer progress;
    /**
     * Starts as null and stays null when Gson meets no addOnServices key, so callers must check
     * for null. An instance rebuilt from a Parcel always gets a non-null list instead.
     */
    @SerializedName("addOnServices")
    private List<AddOnService> addOnServices = null;
    @SerializedName("endTimeCalendar")
    private Double endTimeCalendar;
    @SerializedName("startTimeCalendar")
    private Double startTimeCalendar;
    @SerializedName("ParentAppointmentId")
    private String parentAppointmentId;
    @SerializedName("ServiceCustomData")
    private ServiceCustomData serviceCustomData;
    @Expose
    @SerializedName("appointment_segment_id")
    private String appointmentSegmentId;
    @SerializedName("RequestedDuration")
    private Integer requestedDuration;

    public Services() {
    }

    /**
     * The reads must follow writeToParcel step for step, because a Parcel has no field names.
     * Swapping two reads shifts every later value and fills fields with the wrong data or the
     * wrong type.
     */
    protected Services(Parcel in) {
        appointmentId = in.readString();
        invoiceItemId = in.readString();
        cartItemId = in.readString();
        packageId = in.readString();
        _package = in.readString();
        // Passing the nested class's loader lets the Parcel find that Parcelable type when it
        // rebuilds it. Without a suitable loader, unparceling can fail to locate the class.
        service = in.readParcelable(Service.class.getClassLoader());
        // readValue pairs with writeValue, which writes a type tag before the value and can encode
        // null. That keeps an unset Integer null after the round trip, where readInt would have
        // turned it into 0.
        requestedTherapistGender = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
        startTimeInCenter = in.readString();
        endTimeInCenter = in.readString();
        room = in.readParcelable(Room.class.getClassLoader());
        lock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        equipment = in.readParcelable(Equipment.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        requestedTherapist = in.readParcelable(RequestedTherapist.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        price = in.readParcelable(Price.class.getClassLoader());
        sCD = in.readString();
        actualStartTime = in.readString();
        completedTime = in.readString();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList adds items to the list it is given, so a fresh ArrayList has to exist first.
        addOnServices = new ArrayList<>();
        // If the writer sent a null list, nothing is added and the field ends up as an empty list,
        // not null. For example, a Gson-built object with no add-ons comes back from the parcel
        // with size 0.
        in.readList(addOnServices, AddOnService.class.getClassLoader());
        // The calendar times are boxed Doubles read with readValue, so a missing value stays null
        // instead of becoming 0.0.
        endTimeCalendar = (Double) in.readValue(Double.class.getClassLoader());
        startTimeCalendar = (Double) in.readValue(Double.class.getClassLoader());
        parentAppointmentId = in.readString();
        serviceCustomData = in.readParcelable(ServiceCustomData.class.getClassLoader());
        appointmentSegmentId = in.readString();
        requestedDuration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public Integer getRequestedTherapistGender() {
        return requestedTherapistGender;
    }

    public void setRequestedTherapistGender(Integer requestedTherapistGender) {
        this.requestedTherapistGender = requestedTherapistGender;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    public void setStartTimeInCenter(String startTimeInCenter) {
        this.startTimeInCenter = startTimeInCenter;
    }

    public String getEndTimeInCenter() {
        return endTimeInCenter;
    }

    public void setEndTimeInCenter(String endTimeInCenter) {
        this.endTimeInCenter = endTimeInCenter;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Boolean getLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RequestedTherapist getRequestedTherapist() {
        return requestedTherapist;
    }

    public void setRequestedTherapist(RequestedTherapist requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getsCD() {
        return sCD;
    }

    public void setsCD(String sCD) {
        this.sCD = sCD;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public List<AddOnService> getAddOnServices() {
        return addOnServices;
    }

    public void setAddOnServices(List<AddOnService> addOnServices) {
        this.addOnServices = addOnServices;
    }

    public Double getEndTimeCalendar() {
        return endTimeCalendar;
    }

    public void setEndTimeCalendar(Double endTimeCalendar) {
        this.endTimeCalendar = endTimeCalendar;
    }

    public Double getStartTimeCalendar() {
        return startTimeCalendar;
    }

    public void setStartTimeCalendar(Double startTimeCalendar) {
        this.startTimeCalendar = startTimeCalendar;
    }

    public String getParentAppointmentId() {
        return parentAppointmentId;
    }

    public void setParentAppointmentId(String parentAppointmentId) {
        this.parentAppointmentId = parentAppointmentId;
    }

    public ServiceCustomData getServiceCustomData() {
        return serviceCustomData;
    }

    public void setServiceCustomData(ServiceCustomData serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public Integer getRequestedDuration() {
        return requestedDuration;
    }

    public void setRequestedDuration(Integer requestedDuration) {
        this.requestedDuration = requestedDuration;
    }

    public String getAppointmentSegmentId() {
        return appointmentSegmentId;
    }

    public void setAppointmentSegmentId(String appointmentSegmentId) {
        this.appointmentSegmentId = appointmentSegmentId;
    }

    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the exact order the Parcel constructor reads it. A new field must go
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeString(invoiceItemId);
        dest.writeString(cartItemId);
        dest.writeString(packageId);
        dest.writeString(_package);
        // The caller's flags are passed on unchanged to each nested Parcelable so they can adjust
        // their own writing.
        dest.writeParcelable(service, flags);
        // Written with writeValue so a null Integer survives the trip. The constructor must read
        // it back with readValue.
        dest.writeValue(requestedTherapistGender);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(startTimeInCenter);
        dest.writeString(endTimeInCenter);
        dest.writeParcelable(room, flags);
        dest.writeValue(lock);
        dest.writeParcelable(equipment, flags);
        dest.writeValue(status);
        dest.writeParcelable(requestedTherapist, flags);
        dest.writeValue(quantity);
        dest.writeParcelable(price, flags);
        dest.writeString(sCD);
        dest.writeString(actualStartTime);
        dest.writeString(completedTime);
        dest.writeValue(progress);
        // writeList writes each element with writeValue, so every AddOnService must be of a type
        // writeValue can encode.
        dest.writeList(addOnServices);
        dest.writeValue(endTimeCalendar);
        dest.writeValue(startTimeCalendar);
        dest.writeString(parentAppointmentId);
        dest.writeParcelable(serviceCustomData, flags);
        dest.writeString(appointmentSegmentId);
        dest.writeValue(requestedDuration);
    }

    /**
     * Two objects are equal only if both are exactly Services, not a subclass, and their Service
     * objects are equal. Every other field is ignored, and the service field of this object must
     * be non-null before equals or hashCode is called.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Services that = (Services) o;
        // Example: two entries with appointmentId "A" and "B" but equal Service objects compare
        // equal, so a HashSet keeps only the first one added.
        return service.equals(that.service);
    }

    /**
     * Hashes the same single field that equals compares, so objects that are equal always produce
     * the same hash code.
     */
    @Override
    public int hashCode() {
        return service.hashCode();
    }
}
