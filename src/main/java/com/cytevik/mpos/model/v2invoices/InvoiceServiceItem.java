/*
 * Models one booked service on an invoice or appointment: Gson fills most fields from the server's
 * JSON keys, and the item is passed between Android components as a Parcelable. Time values are
 * kept as the server's strings, and start and end are turned into Calendars only when first asked
 * for. Those Calendars are cached until setStartTime or setEndTime clears them, while the actual
 * start time is parsed afresh on every call. writeToParcel and the Parcel constructor share one
 * fixed field order, which includes the cached Calendars and nested add-on items of this same
 * class. Several getters replace absent values with defaults, so a getter's result can differ from
 * the stored field.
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

public class InvoiceServiceItem implements Parcelable {

    /**
     * The therapist is read from JSON but writeToParcel does not write it, so an item rebuilt from
     * a Parcel has it null.
     */
    @Expose
    @SerializedName("Therapist")
    private com.cytevik.mpos.model.Therapist therapist;

    @SerializedName("ParentItemId")
    private String parentItemId;

    @SerializedName("GroupKey")
    private String groupKey;

    @SerializedName("IsRemoved")
    private boolean removed;

    @SerializedName("ReceiptNumber")
    private String receiptNumber;

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * The lists start empty, so JSON that omits the key leaves an empty list rather than null.
     * Gson keeps these initial values because the class has a no-arg constructor.
     */
    @SerializedName("ServiceFormDetails")
    private List<FormDetails> serviceFormDetails = new ArrayList<>();

    @Expose
    @SerializedName("OpenSlots")
    private List<Availability> openSlots = new ArrayList<>();

    @Expose
    @SerializedName("Warnings")
    private List<AppointmentAlert> warnings = new ArrayList<>();

    @Expose
    @SerializedName("AssignedSlotTherapistIds")
    private List<String> assignedSlotTherapistIds = new ArrayList<>();

    @Expose
    @SerializedName("AssignedSlotRoomIds")
    private List<String> assignedSlotRoomIds = new ArrayList<>();

    @Expose
    @SerializedName("AssignedSlotEquipmentIds")
    private List<String> assignedSlotEquipmentIds = new ArrayList<>();

    private List<InvoiceServiceItem> addOnServices = new ArrayList<>();

    @Expose
    @SerializedName("RemoveBuddyServiceSegments")
    private List<BuddySegment> removeBuddyServiceSegments = new ArrayList<>();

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

    @Expose
    @SerializedName("Package")
    private ServicePackage _package;

    @Expose
    @SerializedName("Service")
    private ServiceItem service;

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
     * Boxed so that an absent value stays null. getRequestedDuration reports null as 0, while the
     * Parcel keeps the null through writeValue.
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
    private IdNameItem room;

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
    private ServiceStaffDetail requestedTherapist;

    @Expose
    @SerializedName("SaleBy")
    private EmployeeSnapshot saleBy;

    @Expose
    @SerializedName("Quantity")
    private int quantity;


    @Expose
    @SerializedName("Price")
    private PriceBreakdown price;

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
    private PermissionHolder serviceCustomData;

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
    private MembershipPlan membership;


    @Expose
    @SerializedName("PseudoAppliedMembership")
    private int pseudoAppliedMembership;


    @Expose
    @SerializedName("PkgGroupNo")
    private int pkgGroupNo;

    @Expose
    @SerializedName("DayPackageService")
    private ServiceLineItem dayPackageService;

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
     * A boxed Boolean where null means the key was absent; getHasServiceCenterAssociation reports
     * null as true.
     */
    @SerializedName("has_service_center_association")
    private Boolean hasServiceCenterAssociation;

    private boolean alertShown;
    /**
     * These two caches are filled by getStartTimeCalendar and getEndTimeCalendar, and null means
     * not parsed yet. They are parcelled, so a rebuilt item keeps any instant already parsed.
     */
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;

    /**
     * This field, therapistPreferenceType and userModifiedDuration have no JSON annotations. Their
     * values come from the setters and are carried across a Parcel.
     */
    private String appointmentServiceName;
    private int therapistPreferenceType;

    /**
     * Boxed so that null survives the Parcel through writeValue and readValue.
     */
    @Expose
    @SerializedName("RequestedParallelGroupFk")
    private Integer requestedParallelGroupFk;

    private int userModifiedDuration;

    @SerializedName("CategoryId")
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setAppointmentServiceName(String appointmentServiceName) {
        this.appointmentServiceName = appointmentServiceName;
    }

    public void setAppointmentSource(int appointmentSource) {
        this.appointmentSource = appointmentSource;
    }

    public void setCanModifyTherapist(boolean canModifyTherapist) {
        this.canModifyTherapist = canModifyTherapist;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public void setDayPackageService(ServiceLineItem dayPackageService) {
        this.dayPackageService = dayPackageService;
    }

    /**
     * Clearing the cache makes the next getEndTimeCalendar call parse the new string; without it
     * the old instant would still be returned.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        this.endTimeCalendar = null;
    }

    public void setEndTimeInCenter(String endTimeInCenter) {
        this.endTimeInCenter = endTimeInCenter;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public ServiceLineItem getDayPackageService() {
        return dayPackageService;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setHasServiceCenterAssociation(Boolean hasServiceCenterAssociation) {
        this.hasServiceCenterAssociation = hasServiceCenterAssociation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setHasServiceForm(boolean hasServiceForm) {
        this.hasServiceForm = hasServiceForm;
    }

    /**
     * Parses endTime on the first call after it is set and caches the result. Later calls return
     * the same Calendar object without reading endTime again until setEndTime is called, so a
     * caller that changes the returned object changes the cached value too.
     */
    public Calendar getEndTimeCalendar() {
        if (endTimeCalendar == null) {
            // Starting from the current time means a failed parse leaves the cache holding the
            // current time rather than null, so this getter never returns null.
            endTimeCalendar = DateUtils.getNowCalendar();
            // The stored string has no zone, so " UTC" is appended for the z field to read the
            // time as UTC rather than in the device zone. For example, 09:30:00 becomes the
            // instant 09:30 UTC whatever zone the returned Calendar uses. The pattern has no
            // fractional seconds, so text with a "." after the seconds does not parse, and neither
            // does a null endTime, which becomes "null UTC".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                Date date = format.parse(endTime + " UTC");
                endTimeCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return endTimeCalendar;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public String getEndTimeInCenter() {
        return endTimeInCenter;
    }

    public void setAddOn(boolean addOn) {
        isAddOn = addOn;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setParentAppointmentId(String parentAppointmentId) {
        this.parentAppointmentId = parentAppointmentId;
    }

    public String getFormId() {
        return formId;
    }

    public void setPrice(PriceBreakdown price) {
        this.price = price;
    }

    public Boolean getHasServiceCenterAssociation() {
        // Only an explicit false reports no association. The field is not parcelled, so an item
        // rebuilt from a Parcel always reports true here.
        return hasServiceCenterAssociation == null ? true : hasServiceCenterAssociation;

    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean getHasServiceForm() {
        return hasServiceForm;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * Null is accepted here and still reads as 0 through getRequestedDuration.
     */
    public void setRequestedDuration(Integer requestedDuration) {
        this.requestedDuration = requestedDuration;
    }

    public boolean isAddOn() {
        return isAddOn;
    }

    public void setRequestedParallelGroupFk(Integer requestedParallelGroupFk) {
        this.requestedParallelGroupFk = requestedParallelGroupFk;
    }

    public boolean isLock() {
        return lock;
    }

    public void setRequestedTherapist(ServiceStaffDetail requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setRequestedTherapistGender(int requestedTherapistGender) {
        this.requestedTherapistGender = requestedTherapistGender;
    }

    public String getParentAppointmentId() {
        return parentAppointmentId;
    }

    public void setRoom(IdNameItem room) {
        this.room = room;
    }

    public PriceBreakdown getPrice() {
        return price;
    }

    public void setSCD(String SCD) {
        sCD = SCD;
    }

    public String getActualStartTime() {

        return actualStartTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setService(ServiceItem service) {
        this.service = service;
    }

    /**
     * Unlike the start and end getters, this caches nothing: it parses on every call and returns a
     * new Calendar each time. It returns null both when actualStartTime is null and when parsing
     * fails.
     */
    public Calendar getActualStartCalendar() {
        if (actualStartTime != null) {
            Calendar calendar = null;
            SimpleDateFormat sdf;
            // The "." check picks the pattern with milliseconds, so values with and without
            // fractional seconds both parse.
            if (actualStartTime.contains(".")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS z", Locale.ENGLISH);
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            }
            try {
                calendar = DateUtils.getNowCalendar();
                // " UTC" is appended for the same reason as in getEndTimeCalendar: the stored text
                // carries no zone.
                Date date = sdf.parse(actualStartTime + " UTC");
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
            return calendar;
        }
        return null;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Gson maps fields, not methods, so this annotation does not change how serviceCustomData is
     * read.
     */
    @SerializedName("ServiceCustomData")
    public void setServiceCustomData(PermissionHolder serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public List<InvoiceServiceItem> getAddOnServices() {
        return addOnServices;
    }

    /**
     * Each call returns a new view object. That object reads addOnServices only when getAddOns
     * runs, so later changes to the list are reflected.
     */
    public AddOnDetails getAddOnDetails() {
        return new AddOnDetails();
    }

    /** The add-ons already on this booked service, as add-on items (the add-on service's id and name). */
    public class AddOnDetails {
        /**
         * Builds a fresh list on each call. Each add-on must have a non-null service, and
         * addOnServices itself must be non-null, otherwise this throws NullPointerException.
         */
        public List<InvoiceItem> getAddOns() {
            List<InvoiceItem> addOns = new ArrayList<>();
            for (InvoiceServiceItem addOn : addOnServices) {
                InvoiceItem item = new InvoiceItem();
                item.setId(addOn.getService().getId());
                item.setName(addOn.getService().getName());
                addOns.add(item);
            }
            return addOns;
        }
    }

    public List<BuddySegment> getRemoveBuddyServiceSegments() {
        return removeBuddyServiceSegments;
    }

    public void setServiceFormDetails(List<FormDetails> serviceFormDetails) {
        this.serviceFormDetails = serviceFormDetails;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public Integer getRequestedDuration() {
        // An absent duration reads as 0, so callers cannot tell "not set" from zero. writeToParcel
        // still stores the raw null.
        return requestedDuration == null ? 0 : requestedDuration;
    }

    public void setShowInCalendar(int showInCalendar) {
        this.showInCalendar = showInCalendar;
    }

    public InvoiceServiceItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppointmentSegmentId() {
        return appointmentSegmentId;
    }

    public Integer getRequestedParallelGroupFk() {
        return requestedParallelGroupFk;
    }

    /**
     * Resetting the cache, as setEndTime does, forces the next getStartTimeCalendar call to
     * re-parse.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        this.startTimeCalendar = null;
    }

    public String getAppointmentServiceName() {
        return this.appointmentServiceName;
    }

    public ServiceStaffDetail getRequestedTherapist() {
        return this.requestedTherapist;
    }

    public void setStartTimeInCenter(String startTimeInCenter) {
        this.startTimeInCenter = startTimeInCenter;
    }

    public int getAppointmentSource() {
        return this.appointmentSource;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRequestedTherapistGender() {
        return this.requestedTherapistGender;
    }

    public void setTherapistPreferenceType(int therapistPreferenceType) {
        this.therapistPreferenceType = therapistPreferenceType;
    }

    public IdNameItem getRoom() {
        return this.room;
    }

    public void setUserModifiedDuration(int userModifiedDuration) {
        this.userModifiedDuration = userModifiedDuration;
    }

    public String getSCD() {
        return this.sCD;
    }

    /**
     * Booleans are parcelled as a single byte, 1 or 0. readBoolean treats any non-zero byte as
     * true.
     */
    protected byte boolToByte(boolean bool) {
        return (byte) (bool ? 1 : 0);
    }

    public ServiceItem getService() {
        return this.service;
    }

    @SerializedName("ServiceCustomData")
    public PermissionHolder getServiceCustomData() {
        return this.serviceCustomData;
    }

    public List<FormDetails> getServiceFormDetails() {
        return serviceFormDetails;
    }

    public String getStartTime() {
        return this.startTime;
    }

    /**
     * Same lazy parse and cache as getEndTimeCalendar, applied to startTime. The same rules hold:
     * the same object is returned on every call until setStartTime is called, and a failed parse
     * leaves the value from
     * DateUtils.getNowCalendar() in the cache.
     */
    public Calendar getStartTimeCalendar() {
        if (startTimeCalendar == null) {
            startTimeCalendar = DateUtils.getNowCalendar();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
            try {
                // A null startTime becomes the text "null UTC" and fails to parse, so the cache
                // keeps the current time.
                Date date = format.parse(startTime + " UTC");
                startTimeCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return startTimeCalendar;
    }

    public String getStartTimeInCenter() {
        return this.startTimeInCenter;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTherapistPreferenceType() {
        return this.therapistPreferenceType;

    }

    @Override
    public String toString() {
        // An item without a service prints as an empty string rather than throwing.
        return this.service != null ? this.service.getName() : "";

    }

    public int getUserModifiedDuration() {
        return this.userModifiedDuration;
    }

    protected boolean readBoolean(Parcel in) {
        return (in.readByte() != 0);
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    /**
     * The write order is the wire format. The Parcel constructor must read the same types in the
     * same sequence, so any field added, removed or moved here must change there at the same
     * position, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields written here survive a round trip. therapist, parentItemId, groupKey,
        // removed, receiptNumber, invoiceId, hasServiceCenterAssociation and alertShown are not
        // written, so they come back at their Java defaults.
        dest.writeString(this.appointmentId);
        dest.writeString(this.invoiceItemId);
        dest.writeString(this.cartItemId);
        dest.writeString(this.appointmentSegmentId);
        dest.writeString(this.packageId);
        // writeParcelable records the class name, so a null object round-trips as null. The reader
        // passes each type's class loader.
        dest.writeParcelable(this._package, flags);
        dest.writeParcelable(this.service, flags);
        dest.writeString(this.reducedTimeGroupId);
        // writeTypedList writes the size and then each element without class names, so the reader
        // must pass the element type's CREATOR. A null list is written as a marker and reads back
        // as null.
        dest.writeTypedList(this.serviceFormDetails);
        dest.writeInt(this.requestedTherapistGender);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeValue tags the value with its type, which lets a null Integer round-trip where
        // writeInt could not.
        dest.writeValue(this.requestedDuration);
        dest.writeInt(this.nonReducedDuration);
        dest.writeString(this.startTimeInCenter);
        dest.writeString(this.endTimeInCenter);
        dest.writeParcelable(this.room, flags);
        dest.writeByte(boolToByte(this.lock));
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
        dest.writeByte(boolToByte(this.isMembershipApplied));
        dest.writeByte(boolToByte(this.isAddOn));
        dest.writeString(this.addonAppointmentId);
        dest.writeByte(boolToByte(this.isPackageApplied));
        dest.writeByte(boolToByte(this.isDiscountApplied));
        dest.writeByte(boolToByte(this.canModifyTherapist));
        dest.writeInt(this.coupleGroupNo);
        dest.writeString(this.coupleGroupId);
        dest.writeInt(this.orderNo);
        dest.writeTypedList(this.openSlots);
        dest.writeTypedList(this.warnings);
        dest.writeByte(boolToByte(this.fillOpenSlots));
        dest.writeByte(boolToByte(this.assignDefaultSlot));
        // String lists are written with writeStringList and rebuilt with createStringArrayList.
        dest.writeStringList(this.assignedSlotTherapistIds);
        dest.writeStringList(this.assignedSlotRoomIds);
        dest.writeStringList(this.assignedSlotEquipmentIds);
        dest.writeByte(boolToByte(this.resetIfTherapistCanNotDoService));
        dest.writeParcelable(this.membership, flags);
        dest.writeInt(this.pseudoAppliedMembership);
        dest.writeInt(this.pkgGroupNo);
        dest.writeParcelable(this.dayPackageService, flags);
        dest.writeInt(this.showInCalendar);
        dest.writeString(this.formId);
        dest.writeByte(boolToByte(this.hasServiceForm));
        dest.writeString(this.preferredTime);
        dest.writeInt(this.appointmentSource);
        // Add-ons are written recursively, each through this class's own writeToParcel.
        dest.writeTypedList(this.addOnServices);
        // The cached Calendars go through Java serialization. A null cache is written as null, so
        // the rebuilt item parses on first use.
        dest.writeSerializable(this.startTimeCalendar);
        dest.writeSerializable(this.endTimeCalendar);
        dest.writeString(this.appointmentServiceName);
        dest.writeTypedList(this.removeBuddyServiceSegments);
        dest.writeInt(this.therapistPreferenceType);
        dest.writeValue(this.requestedParallelGroupFk);
        dest.writeInt(this.userModifiedDuration);
        dest.writeString(this.categoryId);
    }

    public void setAddOnServices(List<InvoiceServiceItem> addOnServices) {
        this.addOnServices = addOnServices;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public boolean isCanModifyTherapist() {
        return this.canModifyTherapist;
    }

    public void setAppointmentSegmentId(String appointmentSegmentId) {
        this.appointmentSegmentId = appointmentSegmentId;
    }

    /**
     * Mirrors writeToParcel. Each read must match the type and position of the corresponding
     * write.
     */
    protected InvoiceServiceItem(Parcel in) {
        this.appointmentId = in.readString();
        this.invoiceItemId = in.readString();
        this.cartItemId = in.readString();
        this.appointmentSegmentId = in.readString();
        this.packageId = in.readString();
        this._package = in.readParcelable(ServicePackage.class.getClassLoader());
        this.service = in.readParcelable(ServiceItem.class.getClassLoader());
        this.reducedTimeGroupId = in.readString();
        // createTypedArrayList returns null when a null list was written, so list fields that
        // start empty can be null after unparcelling.
        this.serviceFormDetails = in.createTypedArrayList(FormDetails.CREATOR);
        this.requestedTherapistGender = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // readValue returns Object, so the result is cast back to the boxed type. A written null
        // comes back as null.
        this.requestedDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nonReducedDuration = in.readInt();
        this.startTimeInCenter = in.readString();
        this.endTimeInCenter = in.readString();
        this.room = in.readParcelable(IdNameItem.class.getClassLoader());
        this.lock = readBoolean(in);
        this.equipment = in.readParcelable(Equipment.class.getClassLoader());
        this.status = in.readInt();
        this.requestedTherapist = in.readParcelable(ServiceStaffDetail.class.getClassLoader());
        this.saleBy = in.readParcelable(EmployeeSnapshot.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        this.sCD = in.readString();
        this.actualStartTime = in.readString();
        this.completedTime = in.readString();
        this.progress = in.readInt();
        this.parentAppointmentId = in.readString();
        this.serviceCustomData = in.readParcelable(PermissionHolder.class.getClassLoader());
        this.itemActions = in.readString();
        this.equivalenceFactor = in.readDouble();
        this.equivalentName = in.readString();
        this.isMembershipApplied = readBoolean(in);
        this.isAddOn = readBoolean(in);
        this.addonAppointmentId = in.readString();
        this.isPackageApplied = readBoolean(in);
        this.isDiscountApplied = readBoolean(in);
        this.canModifyTherapist = readBoolean(in);
        this.coupleGroupNo = in.readInt();
        this.coupleGroupId = in.readString();
        this.orderNo = in.readInt();
        this.openSlots = in.createTypedArrayList(Availability.CREATOR);
        this.warnings = in.createTypedArrayList(AppointmentAlert.CREATOR);
        this.fillOpenSlots = readBoolean(in);
        this.assignDefaultSlot = readBoolean(in);
        this.assignedSlotTherapistIds = in.createStringArrayList();
        this.assignedSlotRoomIds = in.createStringArrayList();
        this.assignedSlotEquipmentIds = in.createStringArrayList();
        this.resetIfTherapistCanNotDoService = readBoolean(in);
        this.membership = in.readParcelable(MembershipPlan.class.getClassLoader());
        this.pseudoAppliedMembership = in.readInt();
        this.pkgGroupNo = in.readInt();
        this.dayPackageService = in.readParcelable(ServiceLineItem.class.getClassLoader());
        this.showInCalendar = in.readInt();
        this.formId = in.readString();
        this.hasServiceForm = readBoolean(in);
        this.preferredTime = in.readString();
        this.appointmentSource = in.readInt();
        // Recursion through this class's CREATOR rebuilds each nested add-on with its full field
        // sequence.
        this.addOnServices = in.createTypedArrayList(InvoiceServiceItem.CREATOR);
        // A restored non-null cache brings back the instant without parsing startTime again, and a
        // null cache is parsed again on the next getter call.
        this.startTimeCalendar = (Calendar) in.readSerializable();
        this.endTimeCalendar = (Calendar) in.readSerializable();
        this.appointmentServiceName = in.readString();
        this.removeBuddyServiceSegments = in.createTypedArrayList(BuddySegment.CREATOR);
        this.therapistPreferenceType = in.readInt();
        this.requestedParallelGroupFk = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userModifiedDuration = in.readInt();
        this.categoryId = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild items from a Parcel, and the constructor above
     * also uses it for the nested add-on list.
     */
    public static final Creator<InvoiceServiceItem> CREATOR = new Creator<InvoiceServiceItem>() {
        @Override
        public InvoiceServiceItem createFromParcel(Parcel source) {
            return new InvoiceServiceItem(source);
        }

        @Override
        public InvoiceServiceItem[] newArray(int size) {
            return new InvoiceServiceItem[size];
        }
    };


    public com.cytevik.mpos.model.Therapist getTherapist() {
        return therapist;
    }

    public String getParentItemId() {
        return parentItemId;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * The flag is not parcelled, so a removal set here is lost when the item is rebuilt from a
     * Parcel.
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
