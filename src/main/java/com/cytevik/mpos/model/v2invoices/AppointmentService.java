/*
 * Holds one service line of an appointment or invoice as a model that Gson fills from JSON and
 * that can also be passed between Android components as a Parcelable. Gson maps the annotated
 * fields from JSON keys such as "StartTime" or "OpenSlots", while writeToParcel and the Parcel
 * constructor copy nearly every field in one fixed order that both sides must share. The start and
 * end time strings become Calendar objects on demand and are cached, and the setters for those
 * strings clear the caches so the next read parses again. Several fields have no @Expose
 * annotation, so a Gson instance that requires it leaves them out, though most of them still
 * travel in the parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Instances can nest: addOnServices holds further AppointmentService objects, which are written
 * and read recursively through the same parcel code and CREATOR.
 */
public class AppointmentService implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel hands the parcel to the protected constructor, which must read fields in
     * exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<AppointmentService> CREATOR = new Parcelable.Creator<AppointmentService>() {

        @Override
        public AppointmentService createFromParcel(Parcel source) {
            return new AppointmentService(source);
        }

        @Override
        public AppointmentService[] newArray(int size) {
            return new AppointmentService[size];
        }
    };
    /**
     * The list fields start as empty lists, so a new object, or JSON that lacks a key, gives an
     * empty list rather than null; reading from a parcel replaces each one with what was written,
     * which is null if a null list was written.
     */
    @Expose
    @SerializedName("ServiceFormDetails")
    private List<ServiceFormDetail> serviceFormDetails = new ArrayList<>();
    @Expose
    @SerializedName("OpenSlots")
    private List<OpenSlot> openSlots = new ArrayList<>();
    @Expose
    @SerializedName("Warnings")
    private List<Warning> warnings = new ArrayList<>();
    @Expose
    @SerializedName("AssignedSlotTherapistIds")
    private List<String> assignedSlotTherapistIds = new ArrayList<>();
    @Expose
    @SerializedName("AssignedSlotRoomIds")
    private List<String> assignedSlotRoomIds = new ArrayList<>();
    @Expose
    @SerializedName("AssignedSlotEquipmentIds")
    private List<String> assignedSlotEquipmentIds = new ArrayList<>();
    private List<AppointmentService> addOnServices = new ArrayList<>();
    @Expose
    @SerializedName("RemoveBuddyServiceSegments")
    private List<BuddyServiceSegment> removeBuddyServiceSegments = new ArrayList<>();
    @Expose
    @SerializedName("AppointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;
    @Expose
    @SerializedName("CartItemId")
    private String cartItemId;
    @Expose
    @SerializedName("AppointmentSegmentId")
    private String appointmentSegmentId;
    @Expose
    @SerializedName("PackageId")
    private String packageId;
    /**
     * Named _package because package is a reserved word in Java; the JSON key "Package" maps onto
     * it, and getPackage and setPackage expose it.
     */
    @Expose
    @SerializedName("Package")
    private Package _package;
    @Expose
    @SerializedName("Service")
    private Service service;
    @Expose
    @SerializedName("ReducedTimeGroupId")
    private String reducedTimeGroupId;
    @Expose
    @SerializedName("RequestedTherapistGender")
    private int requestedTherapistGender;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Boxed so it can be null when JSON leaves it out; getRequestedDuration reports null as 0, and
     * the parcel keeps the null through writeValue and readValue.
     */
    @Expose
    @SerializedName("RequestedDuration")
    private Integer requestedDuration;
    @Expose
    @SerializedName("NonReducedDuration")
    private int nonReducedDuration;
    @Expose
    @SerializedName("StartTimeInCenter")
    private String startTimeInCenter;
    @Expose
    @SerializedName("EndTimeInCenter")
    private String endTimeInCenter;
    @Expose
    @SerializedName("Room")
    private Room room;
    @Expose
    @SerializedName("Lock")
    private boolean lock;
    @Expose
    @SerializedName("Equipment")
    private Equipment equipment;
    @Expose
    @SerializedName("Status")
    private int status;
    @Expose
    @SerializedName("RequestedTherapist")
    private RequestedTherapist requestedTherapist;
    @Expose
    @SerializedName("SaleBy")
    private SaleBy saleBy;
    @Expose
    @SerializedName("Quantity")
    private int quantity;
    @Expose
    @SerializedName("Price")
    private Price price;
    @Expose
    @SerializedName("SCD")
    private String sCD;
    @Expose
    @SerializedName("ActualStartTime")
    private String actualStartTime;
    @Expose
    @SerializedName("CompletedTime")
    private String completedTime;
    @Expose
    @SerializedName("Progress")
    private int progress;
    @Expose
    @SerializedName("ParentAppointmentId")
    private String parentAppointmentId;
    @Expose
    @SerializedName("ServiceCustomData")
    private ServiceCustomData serviceCustomData;
    @Expose
    @SerializedName("ItemActions")
    private String itemActions;
    @Expose
    @SerializedName("EquivalenceFactor")
    private double equivalenceFactor;
    @Expose
    @SerializedName("EquivalentName")
    private String equivalentName;
    @Expose
    @SerializedName("IsMembershipApplied")
    private boolean isMembershipApplied;
    @Expose
    @SerializedName("IsAddOn")
    private boolean isAddOn;

    /**
     * Treats a missing value as true: the field stays null until JSON supplies
     * has_service_center_association or the setter runs, and it is never written to the parcel, so
     * a copy rebuilt from a parcel also reports true.
     */
    public Boolean getHasServiceCenterAssociation() {
        return hasServiceCenterAssociation == null ? true : hasServiceCenterAssociation;
    }

    /**
     * Accepts null, which sends the getter back to its default answer of true.
     */
    public void setHasServiceCenterAssociation(Boolean hasServiceCenterAssociation) {
        this.hasServiceCenterAssociation = hasServiceCenterAssociation;
    }

    @Expose
    @SerializedName("AddonAppointmentId")
    private String addonAppointmentId;
    @Expose
    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;
    @Expose
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;
    @Expose
    @SerializedName("CanModifyTherapist")
    private boolean canModifyTherapist;
    @Expose
    @SerializedName("CoupleGroupNo")
    private int coupleGroupNo;
    @Expose
    @SerializedName("CoupleGroupId")
    private String coupleGroupId;
    @Expose
    @SerializedName("OrderNo")
    private int orderNo;
    @Expose
    @SerializedName("FillOpenSlots")
    private boolean fillOpenSlots;
    @Expose
    @SerializedName("AssignDefaultSlot")
    private boolean assignDefaultSlot;
    @Expose
    @SerializedName("ResetIfTherapistCanNotDoService")
    private boolean resetIfTherapistCanNotDoService;
    @Expose
    @SerializedName("Membership")
    private Membership membership;
    @Expose
    @SerializedName("PseudoAppliedMembership")
    private int pseudoAppliedMembership;
    @Expose
    @SerializedName("PkgGroupNo")
    private int pkgGroupNo;
    @Expose
    @SerializedName("DayPackageService")
    private DayPackageService dayPackageService;
    @Expose
    @SerializedName("ShowInCalendar")
    private int showInCalendar;
    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("hasServiceForm")
    private boolean hasServiceForm;
    @Expose
    @SerializedName("PreferredTime")
    private String preferredTime;
    @Expose
    @SerializedName("AppointmentSource")
    private int appointmentSource;
    /**
     * Cache for getStartTimeCalendar, where null means not yet parsed; setStartTime sets it back
     * to null so a new start string is parsed again.
     */
    private Calendar startTimeCalendar;
    /**
     * Cache for getEndTimeCalendar, cleared by setEndTime in the same way.
     */
    private Calendar endTimeCalendar;
    private String appointmentServiceName;
    /**
     * Like appointmentServiceName, has no Gson annotations and is kept in memory and in the
     * parcel.
     */
    private int therapistPreferenceType;
    /**
     * Boxed so null stays distinct from 0; the parcel code uses writeValue and readValue to keep
     * that difference.
     */
    @Expose
    @SerializedName("RequestedParallelGroupFk")
    private Integer requestedParallelGroupFk;
    @SerializedName("has_service_center_association")
    private Boolean hasServiceCenterAssociation;

    /**
     * Has no Gson annotations; it is the last value written by writeToParcel and the last read by
     * the constructor.
     */
    private int userModifiedDuration;
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel starts with false.
     */
    private boolean alertShown;

    /**
     * Used when building a new item or by Gson; every list field begins empty and every other
     * field at its Java default.
     */
    public AppointmentService() {
        /* Default constructor */
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the type
     * and position of its write; adding, removing or moving one field on only one side shifts
     * every later read and gives wrong values or a runtime error.
     */
    protected AppointmentService(Parcel in) {
        this.appointmentId = in.readString();
        this.invoiceItemId = in.readString();
        this.cartItemId = in.readString();
        this.appointmentSegmentId = in.readString();
        this.packageId = in.readString();
        // Nested Parcelables are read with their own class's loader; a null written by
        // writeParcelable reads back as null.
        this._package = in.readParcelable(Package.class.getClassLoader());
        this.service = in.readParcelable(Service.class.getClassLoader());
        this.reducedTimeGroupId = in.readString();
        // createTypedArrayList returns null when a null list was written, replacing the empty
        // default list.
        this.serviceFormDetails = in.createTypedArrayList(ServiceFormDetail.CREATOR);
        this.requestedTherapistGender = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // readValue returns an Integer or null, matching writeValue, so a missing duration stays
        // null here and becomes 0 only in the getter.
        this.requestedDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nonReducedDuration = in.readInt();
        this.startTimeInCenter = in.readString();
        this.endTimeInCenter = in.readString();
        this.room = in.readParcelable(Room.class.getClassLoader());
        // Booleans travel as bytes; readByte maps any non-zero byte to true.
        this.lock = readByte(in);
        this.equipment = in.readParcelable(Equipment.class.getClassLoader());
        this.status = in.readInt();
        this.requestedTherapist = in.readParcelable(RequestedTherapist.class.getClassLoader());
        this.saleBy = in.readParcelable(SaleBy.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.sCD = in.readString();
        this.actualStartTime = in.readString();
        this.completedTime = in.readString();
        this.progress = in.readInt();
        this.parentAppointmentId = in.readString();
        this.serviceCustomData = in.readParcelable(ServiceCustomData.class.getClassLoader());
        this.itemActions = in.readString();
        this.equivalenceFactor = in.readDouble();
        this.equivalentName = in.readString();
        this.isMembershipApplied = readByte(in);
        this.isAddOn = readByte(in);
        this.addonAppointmentId = in.readString();
        this.isPackageApplied = readByte(in);
        this.isDiscountApplied = readByte(in);
        this.canModifyTherapist = readByte(in);
        this.coupleGroupNo = in.readInt();
        this.coupleGroupId = in.readString();
        this.orderNo = in.readInt();
        this.openSlots = in.createTypedArrayList(OpenSlot.CREATOR);
        this.warnings = in.createTypedArrayList(Warning.CREATOR);
        this.fillOpenSlots = readByte(in);
        this.assignDefaultSlot = readByte(in);
        // Plain string lists use createStringArrayList to mirror writeStringList on the writing
        // side.
        this.assignedSlotTherapistIds = in.createStringArrayList();
        this.assignedSlotRoomIds = in.createStringArrayList();
        this.assignedSlotEquipmentIds = in.createStringArrayList();
        this.resetIfTherapistCanNotDoService = readByte(in);
        this.membership = in.readParcelable(Membership.class.getClassLoader());
        this.pseudoAppliedMembership = in.readInt();
        this.pkgGroupNo = in.readInt();
        this.dayPackageService = in.readParcelable(DayPackageService.class.getClassLoader());
        this.showInCalendar = in.readInt();
        this.formId = in.readString();
        this.hasServiceForm = readByte(in);
        this.preferredTime = in.readString();
        this.appointmentSource = in.readInt();
        // Recurses through CREATOR for each add-on, so each nested service is rebuilt by this same
        // constructor.
        this.addOnServices = in.createTypedArrayList(AppointmentService.CREATOR);
        // The cached calendars come back as serialized Calendar objects, or null if they had not
        // been parsed when written, in which case the getters parse on first use.
        this.startTimeCalendar = (Calendar) in.readSerializable();
        this.endTimeCalendar = (Calendar) in.readSerializable();
        this.appointmentServiceName = in.readString();
        this.removeBuddyServiceSegments = in.createTypedArrayList(BuddyServiceSegment.CREATOR);
        this.therapistPreferenceType = in.readInt();
        this.requestedParallelGroupFk = (Integer) in.readValue(Integer.class.getClassLoader());
        // Last value in the parcel layout; alertShown and hasServiceCenterAssociation are not
        // read, so they keep false and null.
        this.userModifiedDuration = in.readInt();
    }

    public Integer getRequestedParallelGroupFk() {
        return requestedParallelGroupFk;
    }

    public void setRequestedParallelGroupFk(Integer requestedParallelGroupFk) {
        this.requestedParallelGroupFk = requestedParallelGroupFk;
    }

    public int getUserModifiedDuration() {
        return userModifiedDuration;
    }

    public void setUserModifiedDuration(int userModifiedDuration) {
        this.userModifiedDuration = userModifiedDuration;
    }

    public boolean isAlertShown() {
        return alertShown;
    }

    public void setAlertShown(boolean alertShown) {
        this.alertShown = alertShown;
    }

    public int getTherapistPreferenceType() {
        return therapistPreferenceType;
    }

    public void setTherapistPreferenceType(int therapistPreferenceType) {
        this.therapistPreferenceType = therapistPreferenceType;
    }

    public String getAppointmentServiceName() {
        return appointmentServiceName;
    }

    public void setAppointmentServiceName(String appointmentServiceName) {
        this.appointmentServiceName = appointmentServiceName;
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

    public String getAppointmentSegmentId() {
        return appointmentSegmentId;
    }

    public void setAppointmentSegmentId(String appointmentSegmentId) {
        this.appointmentSegmentId = appointmentSegmentId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public Package getPackage() {
        return this._package;
    }

    public void setPackage(Package _package) {
        this._package = _package;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public String getReducedTimeGroupId() {
        return reducedTimeGroupId;
    }

    public void setReducedTimeGroupId(String reducedTimeGroupId) {
        this.reducedTimeGroupId = reducedTimeGroupId;
    }

    public List<ServiceFormDetail> getServiceFormDetails() {
        return serviceFormDetails;
    }

    public void setServiceFormDetails(List<ServiceFormDetail> serviceFormDetails) {
        this.serviceFormDetails = serviceFormDetails;
    }

    public int getRequestedTherapistGender() {
        return requestedTherapistGender;
    }

    public void setRequestedTherapistGender(int requestedTherapistGender) {
        this.requestedTherapistGender = requestedTherapistGender;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Clears the cached Calendar so the next getStartTimeCalendar call parses the new string;
     * without this, the old start time would keep being returned.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        this.startTimeCalendar = null;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Clears the cached Calendar so getEndTimeCalendar parses the new end string on its next call.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        this.endTimeCalendar = null;
    }

    /**
     * Never returns null: a null field, whether from JSON without the key or from the setter, is
     * reported as 0.
     */
    public Integer getRequestedDuration() {
        return requestedDuration == null ? 0 : requestedDuration;
    }

    /**
     * Storing null is allowed; readers then see 0 through the getter, while the parcel keeps the
     * null.
     */
    public void setRequestedDuration(Integer requestedDuration) {
        this.requestedDuration = requestedDuration;
    }

    public int getNonReducedDuration() {
        return nonReducedDuration;
    }

    public void setNonReducedDuration(int nonReducedDuration) {
        this.nonReducedDuration = nonReducedDuration;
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

    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RequestedTherapist getRequestedTherapist() {
        return requestedTherapist;
    }

    public void setRequestedTherapist(RequestedTherapist requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public SaleBy getSaleBy() {
        return saleBy;
    }

    public void setSaleBy(SaleBy saleBy) {
        this.saleBy = saleBy;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getSCD() {
        return sCD;
    }

    public void setSCD(String sCD) {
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getParentAppointmentId() {
        return parentAppointmentId;
    }

    public void setParentAppointmentId(String parentAppointmentId) {
        this.parentAppointmentId = parentAppointmentId;
    }

    @SerializedName("ServiceCustomData")
    public ServiceCustomData getServiceCustomData() {
        return serviceCustomData;
    }

    @SerializedName("ServiceCustomData")
    public void setServiceCustomData(ServiceCustomData serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public String getItemActions() {
        return itemActions;
    }

    public void setItemActions(String itemActions) {
        this.itemActions = itemActions;
    }

    public double getEquivalenceFactor() {
        return equivalenceFactor;
    }

    public void setEquivalenceFactor(double equivalenceFactor) {
        this.equivalenceFactor = equivalenceFactor;
    }

    public String getEquivalentName() {
        return equivalentName;
    }

    public void setEquivalentName(String equivalentName) {
        this.equivalentName = equivalentName;
    }

    public boolean getIsMembershipApplied() {
        return isMembershipApplied;
    }

    public void setIsMembershipApplied(boolean isMembershipApplied) {
        this.isMembershipApplied = isMembershipApplied;
    }

    public boolean getIsAddOn() {
        return isAddOn;
    }

    public void setIsAddOn(boolean isAddOn) {
        this.isAddOn = isAddOn;
    }

    public String getAddonAppointmentId() {
        return addonAppointmentId;
    }

    public void setAddonAppointmentId(String addonAppointmentId) {
        this.addonAppointmentId = addonAppointmentId;
    }

    public boolean getIsPackageApplied() {
        return isPackageApplied;
    }

    public void setIsPackageApplied(boolean isPackageApplied) {
        this.isPackageApplied = isPackageApplied;
    }

    public boolean getIsDiscountApplied() {
        return isDiscountApplied;
    }

    public void setIsDiscountApplied(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    public boolean getCanModifyTherapist() {
        return canModifyTherapist;
    }

    public void setCanModifyTherapist(boolean canModifyTherapist) {
        this.canModifyTherapist = canModifyTherapist;
    }

    public int getCoupleGroupNo() {
        return coupleGroupNo;
    }

    public void setCoupleGroupNo(int coupleGroupNo) {
        this.coupleGroupNo = coupleGroupNo;
    }

    public String getCoupleGroupId() {
        return coupleGroupId;
    }

    public void setCoupleGroupId(String coupleGroupId) {
        this.coupleGroupId = coupleGroupId;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove slots change this object
     * and what writeToParcel later writes.
     */
    public List<OpenSlot> getOpenSlots() {
        return openSlots;
    }

    /**
     * Replaces the list reference; if null is passed, the parcel writes a null list and a rebuilt
     * copy gets null instead of an empty list.
     */
    public void setOpenSlots(List<OpenSlot> openSlots) {
        this.openSlots = openSlots;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public boolean getFillOpenSlots() {
        return fillOpenSlots;
    }

    public void setFillOpenSlots(boolean fillOpenSlots) {
        this.fillOpenSlots = fillOpenSlots;
    }

    public boolean getAssignDefaultSlot() {
        return assignDefaultSlot;
    }

    public void setAssignDefaultSlot(boolean assignDefaultSlot) {
        this.assignDefaultSlot = assignDefaultSlot;
    }

    /**
     * Like the other list getters, returns the list held by this object, so changes made through
     * it are shared.
     */
    public List<String> getAssignedSlotTherapistIds() {
        return assignedSlotTherapistIds;
    }

    public void setAssignedSlotTherapistIds(List<String> assignedSlotTherapistIds) {
        this.assignedSlotTherapistIds = assignedSlotTherapistIds;
    }

    public List<String> getAssignedSlotRoomIds() {
        return assignedSlotRoomIds;
    }

    public void setAssignedSlotRoomIds(List<String> assignedSlotRoomIds) {
        this.assignedSlotRoomIds = assignedSlotRoomIds;
    }

    public List<String> getAssignedSlotEquipmentIds() {
        return assignedSlotEquipmentIds;
    }

    public void setAssignedSlotEquipmentIds(List<String> assignedSlotEquipmentIds) {
        this.assignedSlotEquipmentIds = assignedSlotEquipmentIds;
    }

    public boolean getResetIfTherapistCanNotDoService() {
        return resetIfTherapistCanNotDoService;
    }

    public void setResetIfTherapistCanNotDoService(boolean resetIfTherapistCanNotDoService) {
        this.resetIfTherapistCanNotDoService = resetIfTherapistCanNotDoService;
    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public int getPseudoAppliedMembership() {
        return pseudoAppliedMembership;
    }

    public void setPseudoAppliedMembership(int pseudoAppliedMembership) {
        this.pseudoAppliedMembership = pseudoAppliedMembership;
    }

    public int getPkgGroupNo() {
        return pkgGroupNo;
    }

    public void setPkgGroupNo(int pkgGroupNo) {
        this.pkgGroupNo = pkgGroupNo;
    }

    public DayPackageService getDayPackageService() {
        return dayPackageService;
    }

    public void setDayPackageService(DayPackageService dayPackageService) {
        this.dayPackageService = dayPackageService;
    }

    public int getShowInCalendar() {
        return showInCalendar;
    }

    public void setShowInCalendar(int showInCalendar) {
        this.showInCalendar = showInCalendar;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public boolean getHasServiceForm() {
        return hasServiceForm;
    }

    public void setHasServiceForm(boolean hasServiceForm) {
        this.hasServiceForm = hasServiceForm;
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public int getAppointmentSource() {
        return appointmentSource;
    }

    public void setAppointmentSource(int appointmentSource) {
        this.appointmentSource = appointmentSource;
    }

    public List<AppointmentService> getAddOnServices() {
        return addOnServices;
    }

    public void setAddOnServices(List<AppointmentService> addOnServices) {
        this.addOnServices = addOnServices;
    }

    public List<BuddyServiceSegment> getRemoveBuddyServiceSegments() {
        return removeBuddyServiceSegments;
    }

    public void setRemoveBuddyServiceSegments(List<BuddyServiceSegment> removeBuddyServiceSegments) {
        this.removeBuddyServiceSegments = removeBuddyServiceSegments;
    }

    /**
     * Parses startTime on first use and caches the result. Later calls return the cached Calendar
     * until setStartTime clears it.
     */
    public Calendar getStartTimeCalendar() {
        // Starts from DateUtils.getNowCalendar() and replaces its time only if parsing succeeds,
        // so after a failed parse that calendar stays cached and is returned until setStartTime
        // clears it.
        if (startTimeCalendar == null) {
            Date date;
            startTimeCalendar = DateUtils.getNowCalendar();
            // The pattern expects seconds followed by a space and a zone, so a value shaped
            // yyyy-MM-dd'T'HH:mm:ss gets " UTC" appended and is read as UTC; a value with a dot
            // after the seconds, or a null startTime (which becomes "null UTC"), throws
            // ParseException.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                date = simpledateformat.parse(getStartTime() + " " + "UTC");
                startTimeCalendar.setTime(date);
            } catch (ParseException e) {
                // The exception is only printed; the caller still receives a non-null Calendar.
                e.printStackTrace();
            }
        }
        // Returns the cached object itself, so a caller that changes it also changes what later
        // calls return.
        return startTimeCalendar;
    }

    /**
     * Works like getStartTimeCalendar but reads endTime and uses its own cache, which setEndTime
     * clears.
     */
    public Calendar getEndTimeCalendar() {
        if (endTimeCalendar == null) {
            Date date;
            // If parsing fails, this calendar from DateUtils is what stays cached and returned.
            endTimeCalendar = DateUtils.getNowCalendar();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                date = simpledateformat.parse(getEndTime() + " " + "UTC");
                endTimeCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return endTimeCalendar;
    }

    /**
     * Unlike the start and end getters, builds a new Calendar on every call and caches nothing; it
     * returns null rather than a fallback when the value is missing or cannot be parsed.
     */
    public Calendar getActualStartTimeCalendar() {
        if (actualStartTime == null) {
            return null;
        }
        try {
            Calendar actualStartTimeCalendar = DateUtils.getNowCalendar();
            Date date;
            SimpleDateFormat simpledateformat;
            // Picks the pattern by whether a dot is present: a time such as 12:30:45.250 needs the
            // SSS field before the appended zone, or the dot would stop the parse after the
            // seconds.
            if (actualStartTime.contains(".")) {
                simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS z", Locale.ENGLISH);
            } else {
                simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            }
            // Appending " UTC" lets the z pattern letter read the zone, so the text is taken as
            // UTC whatever the device time zone is.
            date = simpledateformat.parse(actualStartTime + " " + "UTC");
            actualStartTimeCalendar.setTime(date);
            return actualStartTimeCalendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException has been printed.
        return null;
    }

    /**
     * Counterpart of getByte: any non-zero byte reads as true, so the 1 written for true reads
     * back as true.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Returns 0 because nothing written into this parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, so a new field must be
     * added at the same position on both sides; alertShown and hasServiceCenterAssociation are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appointmentId);
        dest.writeString(this.invoiceItemId);
        dest.writeString(this.cartItemId);
        dest.writeString(this.appointmentSegmentId);
        dest.writeString(this.packageId);
        // writeParcelable writes a marker for null, so an absent package or service reads back as
        // null.
        dest.writeParcelable(this._package, flags);
        dest.writeParcelable(this.service, flags);
        dest.writeString(this.reducedTimeGroupId);
        // writeTypedList writes the length, or -1 for a null list, followed by each element, which
        // createTypedArrayList reverses.
        dest.writeTypedList(this.serviceFormDetails);
        dest.writeInt(this.requestedTherapistGender);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeValue tags the boxed Integer, or null, so readValue in the constructor can restore
        // it.
        dest.writeValue(this.requestedDuration);
        dest.writeInt(this.nonReducedDuration);
        dest.writeString(this.startTimeInCenter);
        dest.writeString(this.endTimeInCenter);
        dest.writeParcelable(this.room, flags);
        // Booleans are written as 1 or 0 through getByte.
        dest.writeByte(getByte(this.lock));
        dest.writeParcelable(this.equipment, flags);
        dest.writeInt(this.status);
        dest.writeParcelable(this.requestedTherapist, flags);
        dest.writeParcelable(this.saleBy, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.sCD);
        dest.writeString(this.actualStartTime);
        dest.writeString(this.completedTime);
        dest.writeInt(this.progress);
        dest.writeString(this.parentAppointmentId);
        dest.writeParcelable(this.serviceCustomData, flags);
        dest.writeString(this.itemActions);
        dest.writeDouble(this.equivalenceFactor);
        dest.writeString(this.equivalentName);
        dest.writeByte(getByte(this.isMembershipApplied));
        dest.writeByte(getByte(this.isAddOn));
        dest.writeString(this.addonAppointmentId);
        dest.writeByte(getByte(this.isPackageApplied));
        dest.writeByte(getByte(this.isDiscountApplied));
        dest.writeByte(getByte(this.canModifyTherapist));
        dest.writeInt(this.coupleGroupNo);
        dest.writeString(this.coupleGroupId);
        dest.writeInt(this.orderNo);
        dest.writeTypedList(this.openSlots);
        dest.writeTypedList(this.warnings);
        dest.writeByte(getByte(this.fillOpenSlots));
        dest.writeByte(getByte(this.assignDefaultSlot));
        dest.writeStringList(this.assignedSlotTherapistIds);
        dest.writeStringList(this.assignedSlotRoomIds);
        dest.writeStringList(this.assignedSlotEquipmentIds);
        dest.writeByte(getByte(this.resetIfTherapistCanNotDoService));
        dest.writeParcelable(this.membership, flags);
        dest.writeInt(this.pseudoAppliedMembership);
        dest.writeInt(this.pkgGroupNo);
        dest.writeParcelable(this.dayPackageService, flags);
        dest.writeInt(this.showInCalendar);
        dest.writeString(this.formId);
        dest.writeByte(getByte(this.hasServiceForm));
        dest.writeString(this.preferredTime);
        dest.writeInt(this.appointmentSource);
        // Each add-on is written through its own writeToParcel, so nested add-ons are written
        // recursively.
        dest.writeTypedList(this.addOnServices);
        // The cached calendars go in as serialized objects; null is written when a getter has not
        // parsed yet or a setter cleared the cache.
        dest.writeSerializable(this.startTimeCalendar);
        dest.writeSerializable(this.endTimeCalendar);
        dest.writeString(this.appointmentServiceName);
        dest.writeTypedList(this.removeBuddyServiceSegments);
        dest.writeInt(this.therapistPreferenceType);
        dest.writeValue(this.requestedParallelGroupFk);
        // Last value written; its read must also stay last in the constructor.
        dest.writeInt(this.userModifiedDuration);
    }

    /**
     * Encodes a boolean as 1 or 0 for Parcel.writeByte, the form readByte decodes.
     */
    protected byte getByte(boolean bol) {
        return bol ? (byte) 1 : (byte) 0;
    }

    /**
     * Returns the name of the attached service, or an empty string when service is null.
     */
    @Override
    public String toString() {
        return service != null ? service.getName() : "";
    }
}
