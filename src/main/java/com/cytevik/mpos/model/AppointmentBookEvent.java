/*
 * Holds one appointment-book entry as a flat data object that Gson fills from JSON, each value
 * landing in the field whose @SerializedName matches the JSON key. Android can also pass it
 * between components as a Parcelable. Values are kept as Strings, ints, booleans and one nested
 * PriceModel, exactly as received, and every accessor only reads or assigns a field without
 * converting or checking anything. writeToParcel and the protected Parcel constructor form a pair:
 * the first writes every field in a fixed sequence and the second reads them back in that same
 * sequence, so the two lists must always change together. CREATOR connects that constructor to the
 * platform's unparcelling.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentBookEvent implements Parcelable {

    /**
     * The colour fields have no getter or setter here. They are filled only by Gson or by the
     * Parcel constructor and are written out by writeToParcel, as plain text with no conversion to
     * a colour value.
     */
    @Expose
    @SerializedName("AppointmentCategoryColor")
    private String appointmentCategoryColor;

    @Expose
    @SerializedName("ServiceColour")
    private String serviceColour;

    @Expose
    @SerializedName("DefaultColor")
    private String defaultColor;

    @Expose
    @SerializedName("AppointmentCategoryTextColor")
    private String appointmentCategoryTextColor;

    @Expose
    @SerializedName("ServiceTextColour")
    private String serviceTextColour;

    @Expose
    @SerializedName("DefaultTextColor")
    private String defaultTextColor;

    @Expose
    @SerializedName("IndicatorColor")
    private String indicatorColor;

    /**
     * For int fields, a missing key or a JSON null leaves the Java default of 0, because Gson does
     * not assign null to a primitive. Callers cannot tell an absent value from an explicit 0.
     */
    @Expose
    @SerializedName("ClassRecurrenceFk")
    private int classRecurrenceFk;

    /**
     * Stored as plain text. Nothing in this class splits or parses it, so any structure inside the
     * string is left for callers to read.
     */
    @Expose
    @SerializedName("addOns")
    private String addOns;

    @Expose
    @SerializedName("FName")
    private String fName;

    @Expose
    @SerializedName("LName")
    private String lName;

    @Expose
    @SerializedName("TherapistRequestType")
    private int therapistRequestType;

    @Expose
    @SerializedName("UserCode")
    private String userCode;

    @Expose
    @SerializedName("AppSource")
    private int appSource;

    /**
     * Flag-like values such as this one, appinvoiceLock and mandatoryfieldsfilled are Strings
     * rather than booleans, so callers must compare text. Gson's String handling also stores a
     * JSON number or boolean here as its text form, for example true becomes "true".
     */
    @Expose
    @SerializedName("Processed")
    private String processed;

    @Expose
    @SerializedName("appinvoiceLock")
    private String appinvoiceLock;

    @Expose
    @SerializedName("invoiceNo")
    private String invoiceNo;

    @Expose
    @SerializedName("Mandatoryfieldsfilled")
    private String mandatoryfieldsfilled;

    @Expose
    @SerializedName("OverrideProductConsumption")
    private int overrideProductConsumption;

    @Expose
    @SerializedName("therapistname")
    private String therapistname;

    @Expose
    @SerializedName("ConsumptionEntryDone")
    private String consumptionEntryDone;

    /**
     * Held as an int like the other counters in this class. A JSON value that is quoted but
     * numeric is still read into it by Gson's number parsing.
     */
    @Expose
    @SerializedName("sittings")
    private int sittings;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("isTargetsNeeded")
    private int isTargetsNeeded;

    @Expose
    @SerializedName("EnteredTargets")
    private int enteredTargets;

    @Expose
    @SerializedName("hasUnexpiredPackages")
    private int hasUnexpiredPackages;

    @Expose
    @SerializedName("PackageName")
    private String packageName;

    @Expose
    @SerializedName("PackageUserId")
    private String packageUserId;

    @Expose
    @SerializedName("Targets")
    private String targets;

    @Expose
    @SerializedName("requiredCustomFieldsNotFilled")
    private String requiredCustomFieldsNotFilled;

    /**
     * A generic text payload with both a getter and a setter, so code holding this object can
     * replace whatever the JSON delivered. The parcel carries the current value, not the one
     * originally received.
     */
    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("hasJobServiceSF")
    private String hasJobServiceSF;

    @Expose
    @SerializedName("isClass")
    private String isClass;

    @Expose
    @SerializedName("classid")
    private String classid;

    @Expose
    @SerializedName("ClassStatus")
    private String classStatus;

    @Expose
    @SerializedName("UserEmail")
    private String userEmail;

    @Expose
    @SerializedName("classname")
    private String classname;

    @Expose
    @SerializedName("invoiceid")
    private String invoiceid;

    @Expose
    @SerializedName("room")
    private String room;

    @Expose
    @SerializedName("appointmentid")
    private String appointmentid;

    @Expose
    @SerializedName("packageid")
    private String packageid;

    @Expose
    @SerializedName("apptreminder")
    private String apptreminder;

    @Expose
    @SerializedName("mobilephone")
    private String mobilephone;

    @Expose
    @SerializedName("servicename")
    private String servicename;

    @Expose
    @SerializedName("guestindicators")
    private String guestindicators;

    @Expose
    @SerializedName("guestIconInformation")
    private String guestIconInformation;

    @Expose
    @SerializedName("receiptno")
    private String receiptno;

    @Expose
    @SerializedName("fdbk")
    private String fdbk;

    @Expose
    @SerializedName("servicelength")
    private String servicelength;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("groupid")
    private String groupid;

    @Expose
    @SerializedName("recurrenceid")
    private String recurrenceid;

    @Expose
    @SerializedName("serviceid")
    private String serviceid;

    @Expose
    @SerializedName("roomid")
    private String roomid;

    @Expose
    @SerializedName("islock")
    private String islock;

    /**
     * Filled from the capitalised key "Name", which is a different key from the lower-case
     * "therapistname" and "classname" fields.
     */
    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Start, check-in and end times stay as the strings the JSON carries. Sorting, comparing or
     * measuring a duration requires a parse elsewhere first, because comparing the raw strings
     * only follows text order.
     */
    @Expose
    @SerializedName("starttime")
    private String starttime;

    @Expose
    @SerializedName("checkintime")
    private String checkintime;

    @Expose
    @SerializedName("endtime")
    private String endtime;

    @Expose
    @SerializedName("therapistid")
    private String therapistid;

    @Expose
    @SerializedName("userid")
    private String userid;

    @Expose
    @SerializedName("statustype")
    private String statustype;

    @Expose
    @SerializedName("appCount")
    private String appCount;

    /**
     * One of the few int fields with a setter, so its parcelled value may differ from the value
     * Gson first read.
     */
    @Expose
    @SerializedName("Block")
    private int block;

    @Expose
    @SerializedName("GroupInvoiceId")
    private String groupInvoiceId;

    @Expose
    @SerializedName("GroupTransactionId")
    private String groupTransactionId;

    @Expose
    @SerializedName("SegmentId")
    private String segmentId;

    @Expose
    @SerializedName("UniqueId")
    private String uniqueId;

    @Expose
    @SerializedName("IsAddOn")
    private int isAddOn;

    @Expose
    @SerializedName("EquipmentId")
    private String equipmentId;

    @Expose
    @SerializedName("Equipment")
    private String equipment;

    @Expose
    @SerializedName("EntityName")
    private String entityName;

    @Expose
    @SerializedName("EducatorRatingEntered")
    private int educatorRatingEntered;

    /**
     * Booleans are parcelled as one byte each (1 for true, 0 for false) because writeToParcel uses
     * writeByte for them, and the Parcel constructor turns them back into booleans.
     */
    @Expose
    @SerializedName("IsCompleted")
    private boolean isCompleted;

    @Expose
    @SerializedName("CompletedTime")
    private String completedTime;

    @Expose
    @SerializedName("IsStarted")
    private boolean isStarted;

    @Expose
    @SerializedName("ActualStartTime")
    private String actualStartTime;

    @Expose
    @SerializedName("RequiredCustomFieldsNotFilledForGroup")
    private int requiredCustomFieldsNotFilledForGroup;

    @Expose
    @SerializedName("BookingSource")
    private int bookingSource;

    @Expose
    @SerializedName("PackageType")
    private int packageType;

    @Expose
    @SerializedName("EmployeeVanityImageUrl")
    private String employeeVanityImageUrl;

    @Expose
    @SerializedName("Progress")
    private int progress;

    @Expose
    @SerializedName("EmployeeGender")
    private int employeeGender;

    @Expose
    @SerializedName("EmployeeFName")
    private String employeeFName;

    @Expose
    @SerializedName("EmployeeLName")
    private String employeeLName;

    @Expose
    @SerializedName("GuestPhoneCountryId")
    private int guestPhoneCountryId;

    @Expose
    @SerializedName("GuestPhone")
    private String guestPhone;

    @Expose
    @SerializedName("ServiceCustomDataIndicator")
    private String serviceCustomDataIndicator;

    /**
     * The only nested object. Gson builds it from the JSON object under "PriceModel", and it
     * travels inside the same parcel through writeParcelable, so PriceModel must itself implement
     * Parcelable for this class to compile.
     */
    @Expose
    @SerializedName("PriceModel")
    private PriceModel priceModel;

    @Expose
    @SerializedName("IsVirtualUser")
    private boolean isVirtualUser;

    @Expose
    @SerializedName("HasVirtualUserSiblings")
    private boolean hasVirtualUserSiblings;

    @Expose
    @SerializedName("FormId")
    private String formId;

    @Expose
    @SerializedName("ShowInCalendar")
    private int showInCalendar;

    /**
     * Declared between accessors, but where it appears in the source has no effect. Gson maps it
     * by key, and its place in the parcel is set only by the order inside writeToParcel and the
     * Parcel constructor.
     */
    @Expose
    @SerializedName("restrictAutoPay")
    private boolean restrictAutoPay;

    /**
     * Uses the "is" prefix for a boolean, unlike the int-based indicator fields, which use plain
     * getters such as getIsAddOn.
     */
    public boolean isRestrictAutoPay() {
        return restrictAutoPay;
    }

    public void setRestrictAutoPay(boolean restrictAutoPay) {
        this.restrictAutoPay = restrictAutoPay;
    }

    /**
     * Has no accessor in this class. It is filled by Gson or the Parcel constructor and carried
     * through writeToParcel.
     */
    @Expose
    @SerializedName("ApptAutoPayAuthorizeStatus")
    private int apptAutoPayAuthorizeStatus;

    /**
     * The two link fields use snake_case JSON keys ("email_link", "sms_link"), while their Java
     * names are camelCase.
     */
    @Expose
    @SerializedName("email_link")
    private String emailLink;

    @Expose
    @SerializedName("sms_link")
    private String smsLink;

    /**
     * The field name itself is capitalised and is separate from segmentId. The two come from
     * different JSON keys ("ServiceSegmentId" and "SegmentId") and take separate slots in the
     * parcel.
     */
    @Expose
    @SerializedName("ServiceSegmentId")
    private String ServiceSegmentId;

    public String getEmailLink() {
        return emailLink;
    }

    public void setEmailLink(String emailLink) {
        this.emailLink = emailLink;
    }

    public String getSmsLink() {
        return smsLink;
    }

    public void setSmsLink(String smsLink) {
        this.smsLink = smsLink;
    }

    /**
     * Gson can construct instances through this no-argument constructor. Every field starts as
     * null, 0 or false and keeps that value for any key the JSON leaves out.
     */
    public AppointmentBookEvent() {
    }

    public String getAddOns() {
        return addOns;
    }

    public void setAddOns(String addOns) {
        this.addOns = addOns;
    }

    /**
     * Returns null when the JSON had no "FName" key, since nothing here supplies a default.
     */
    public String getFName() {
        return fName;
    }

    public String getLName() {
        return lName;
    }

    public int getTherapistRequestType() {
        return therapistRequestType;
    }


    public int getAppSource() {
        return appSource;
    }


    public String getAppinvoiceLock() {
        return appinvoiceLock;
    }

    public int getOverrideProductConsumption() {
        return overrideProductConsumption;
    }

    public String getTherapistname() {
        return therapistname;
    }

    /**
     * Setters change this instance only. An object rebuilt from a parcel is a separate instance,
     * so later changes on either side do not reach the other.
     */
    public void setTherapistname(String therapistname) {
        this.therapistname = therapistname;
    }

    public String getConsumptionEntryDone() {
        return consumptionEntryDone;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInvoiceid() {
        return invoiceid;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAppointmentid() {
        return appointmentid;
    }

    public void setAppointmentid(String appointmentid) {
        this.appointmentid = appointmentid;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getGuestindicators() {
        return guestindicators;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /**
     * Returns the lock indicator as text, not a boolean, so callers decide which string values
     * count as locked.
     */
    public String getIslock() {
        return islock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCheckintime() {
        return checkintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTherapistid() {
        return therapistid;
    }

    public void setTherapistid(String therapistid) {
        this.therapistid = therapistid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStatustype() {
        return statustype;
    }

    /**
     * Returns 0 both when the JSON sent 0 and when it omitted "Block".
     */
    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public int getIsAddOn() {
        return isAddOn;
    }

    public void setIsAddOn(int isAddOn) {
        this.isAddOn = isAddOn;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }


    public int getRequiredCustomFieldsNotFilledForGroup() {
        return requiredCustomFieldsNotFilledForGroup;
    }

    public void setRequiredCustomFieldsNotFilledForGroup(int requiredCustomFieldsNotFilledForGroup) {
        this.requiredCustomFieldsNotFilledForGroup = requiredCustomFieldsNotFilledForGroup;
    }

    public int getBookingSource() {
        return bookingSource;
    }

    public void setBookingSource(int bookingSource) {
        this.bookingSource = bookingSource;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getEmployeeVanityImageUrl() {
        return employeeVanityImageUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getEmployeeGender() {
        return employeeGender;
    }

    public String getEmployeeFName() {
        return employeeFName;
    }

    public String getEmployeeLName() {
        return employeeLName;
    }

    public int getGuestPhoneCountryId() {
        return guestPhoneCountryId;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public String getServiceCustomDataIndicator() {
        return serviceCustomDataIndicator;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public int getShowInCalendar() {
        return showInCalendar;
    }

    public String getServiceSegmentId() {
        return ServiceSegmentId;
    }

    /**
     * Needs no "this." because the field name starts with a capital letter and so differs from the
     * lower-case parameter name.
     */
    public void setServiceSegmentId(String serviceSegmentId) {
        ServiceSegmentId = serviceSegmentId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel; priceModel is written as
     * an ordinary nested Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed order, with no tags or names in the stream. The Parcel
     * constructor reads purely by position, so inserting, removing or reordering a line here
     * without the same change there shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also accepts null. readString then returns null
        // for that slot, so null fields survive the round trip.
        dest.writeString(this.appointmentCategoryColor);
        dest.writeString(this.serviceColour);
        dest.writeString(this.defaultColor);
        dest.writeString(this.appointmentCategoryTextColor);
        dest.writeString(this.serviceTextColour);
        dest.writeString(this.defaultTextColor);
        dest.writeString(this.indicatorColor);
        dest.writeInt(this.classRecurrenceFk);
        dest.writeString(this.addOns);
        dest.writeString(this.fName);
        dest.writeString(this.lName);
        dest.writeInt(this.therapistRequestType);
        dest.writeString(this.userCode);
        dest.writeInt(this.appSource);
        dest.writeString(this.processed);
        dest.writeString(this.appinvoiceLock);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.mandatoryfieldsfilled);
        dest.writeInt(this.overrideProductConsumption);
        dest.writeString(this.therapistname);
        dest.writeString(this.consumptionEntryDone);
        dest.writeInt(this.sittings);
        dest.writeString(this.createdBy);
        dest.writeInt(this.isTargetsNeeded);
        dest.writeInt(this.enteredTargets);
        dest.writeInt(this.hasUnexpiredPackages);
        dest.writeString(this.packageName);
        dest.writeString(this.packageUserId);
        dest.writeString(this.targets);
        dest.writeString(this.requiredCustomFieldsNotFilled);
        dest.writeString(this.data);
        dest.writeString(this.hasJobServiceSF);
        dest.writeString(this.isClass);
        dest.writeString(this.classid);
        dest.writeString(this.classStatus);
        dest.writeString(this.userEmail);
        dest.writeString(this.classname);
        dest.writeString(this.invoiceid);
        dest.writeString(this.room);
        dest.writeString(this.appointmentid);
        dest.writeString(this.packageid);
        dest.writeString(this.apptreminder);
        dest.writeString(this.mobilephone);
        dest.writeString(this.servicename);
        dest.writeString(this.guestindicators);
        dest.writeString(this.guestIconInformation);
        dest.writeString(this.receiptno);
        dest.writeString(this.fdbk);
        dest.writeString(this.servicelength);
        dest.writeString(this.note);
        dest.writeString(this.price);
        dest.writeString(this.groupid);
        dest.writeString(this.recurrenceid);
        dest.writeString(this.serviceid);
        dest.writeString(this.roomid);
        dest.writeString(this.islock);
        dest.writeString(this.name);
        dest.writeString(this.starttime);
        dest.writeString(this.checkintime);
        dest.writeString(this.endtime);
        dest.writeString(this.therapistid);
        dest.writeString(this.userid);
        dest.writeString(this.statustype);
        dest.writeString(this.appCount);
        dest.writeInt(this.block);
        dest.writeString(this.groupInvoiceId);
        dest.writeString(this.groupTransactionId);
        dest.writeString(this.segmentId);
        dest.writeString(this.uniqueId);
        dest.writeInt(this.isAddOn);
        dest.writeString(this.equipmentId);
        dest.writeString(this.equipment);
        dest.writeString(this.entityName);
        dest.writeInt(this.educatorRatingEntered);
        // The boolean maps to 1 or 0 because Parcel is written with writeByte here rather than a
        // boolean-specific call.
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.completedTime);
        dest.writeByte(this.isStarted ? (byte) 1 : (byte) 0);
        dest.writeString(this.actualStartTime);
        dest.writeInt(this.requiredCustomFieldsNotFilledForGroup);
        dest.writeInt(this.bookingSource);
        dest.writeInt(this.packageType);
        dest.writeString(this.employeeVanityImageUrl);
        dest.writeInt(this.progress);
        dest.writeInt(this.employeeGender);
        dest.writeString(this.employeeFName);
        dest.writeString(this.employeeLName);
        dest.writeInt(this.guestPhoneCountryId);
        dest.writeString(this.guestPhone);
        dest.writeString(this.serviceCustomDataIndicator);
        // writeParcelable records the object's class name before its contents, or a null marker
        // when priceModel is null. The flags received by this method are passed through unchanged.
        dest.writeParcelable(this.priceModel, flags);
        dest.writeByte(this.isVirtualUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVirtualUserSiblings ? (byte) 1 : (byte) 0);
        dest.writeString(this.formId);
        dest.writeInt(this.showInCalendar);
        // Written after showInCalendar even though the field is declared much earlier. The reading
        // side must keep this same position.
        dest.writeByte(this.restrictAutoPay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.apptAutoPayAuthorizeStatus);
        dest.writeString(this.emailLink);
        dest.writeString(this.smsLink);
        // The last value in the sequence. Appending a new field here, and reading it at the end of
        // the constructor, leaves every earlier slot unchanged.
        dest.writeString(this.ServiceSegmentId);
    }

    /**
     * Only CREATOR calls this constructor. It assumes the parcel holds exactly the sequence
     * writeToParcel produced, starting at the current read position.
     */
    protected AppointmentBookEvent(Parcel in) {
        // Each read mirrors the write at the same position, using the same type (String, int,
        // byte, Parcelable). A type mismatch misreads that slot and every slot after it.
        this.appointmentCategoryColor = in.readString();
        this.serviceColour = in.readString();
        this.defaultColor = in.readString();
        this.appointmentCategoryTextColor = in.readString();
        this.serviceTextColour = in.readString();
        this.defaultTextColor = in.readString();
        this.indicatorColor = in.readString();
        this.classRecurrenceFk = in.readInt();
        this.addOns = in.readString();
        this.fName = in.readString();
        this.lName = in.readString();
        this.therapistRequestType = in.readInt();
        this.userCode = in.readString();
        this.appSource = in.readInt();
        this.processed = in.readString();
        this.appinvoiceLock = in.readString();
        this.invoiceNo = in.readString();
        this.mandatoryfieldsfilled = in.readString();
        this.overrideProductConsumption = in.readInt();
        this.therapistname = in.readString();
        this.consumptionEntryDone = in.readString();
        this.sittings = in.readInt();
        this.createdBy = in.readString();
        this.isTargetsNeeded = in.readInt();
        this.enteredTargets = in.readInt();
        this.hasUnexpiredPackages = in.readInt();
        this.packageName = in.readString();
        this.packageUserId = in.readString();
        this.targets = in.readString();
        this.requiredCustomFieldsNotFilled = in.readString();
        this.data = in.readString();
        this.hasJobServiceSF = in.readString();
        this.isClass = in.readString();
        this.classid = in.readString();
        this.classStatus = in.readString();
        this.userEmail = in.readString();
        this.classname = in.readString();
        this.invoiceid = in.readString();
        this.room = in.readString();
        this.appointmentid = in.readString();
        this.packageid = in.readString();
        this.apptreminder = in.readString();
        this.mobilephone = in.readString();
        this.servicename = in.readString();
        this.guestindicators = in.readString();
        this.guestIconInformation = in.readString();
        this.receiptno = in.readString();
        this.fdbk = in.readString();
        this.servicelength = in.readString();
        this.note = in.readString();
        this.price = in.readString();
        this.groupid = in.readString();
        this.recurrenceid = in.readString();
        this.serviceid = in.readString();
        this.roomid = in.readString();
        this.islock = in.readString();
        this.name = in.readString();
        this.starttime = in.readString();
        this.checkintime = in.readString();
        this.endtime = in.readString();
        this.therapistid = in.readString();
        this.userid = in.readString();
        this.statustype = in.readString();
        this.appCount = in.readString();
        this.block = in.readInt();
        this.groupInvoiceId = in.readString();
        this.groupTransactionId = in.readString();
        this.segmentId = in.readString();
        this.uniqueId = in.readString();
        this.isAddOn = in.readInt();
        this.equipmentId = in.readString();
        this.equipment = in.readString();
        this.entityName = in.readString();
        this.educatorRatingEntered = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true and any other nonzero value
        // both become true.
        this.isCompleted = in.readByte() != 0;
        this.completedTime = in.readString();
        this.isStarted = in.readByte() != 0;
        this.actualStartTime = in.readString();
        this.requiredCustomFieldsNotFilledForGroup = in.readInt();
        this.bookingSource = in.readInt();
        this.packageType = in.readInt();
        this.employeeVanityImageUrl = in.readString();
        this.progress = in.readInt();
        this.employeeGender = in.readInt();
        this.employeeFName = in.readString();
        this.employeeLName = in.readString();
        this.guestPhoneCountryId = in.readInt();
        this.guestPhone = in.readString();
        this.serviceCustomDataIndicator = in.readString();
        // Supplies PriceModel's class loader, which readParcelable uses to resolve the class name
        // stored by writeParcelable. The result is null when a null marker was written.
        this.priceModel = in.readParcelable(PriceModel.class.getClassLoader());
        this.isVirtualUser = in.readByte() != 0;
        this.hasVirtualUserSiblings = in.readByte() != 0;
        this.formId = in.readString();
        this.showInCalendar = in.readInt();
        this.restrictAutoPay = in.readByte() != 0;
        this.apptAutoPayAuthorizeStatus = in.readInt();
        this.emailLink = in.readString();
        this.smsLink = in.readString();
        // The final read, matching the final write of ServiceSegmentId in writeToParcel.
        this.ServiceSegmentId = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR when unparcelling a Parcelable, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Creator<AppointmentBookEvent> CREATOR = new Creator<AppointmentBookEvent>() {
        @Override
        public AppointmentBookEvent createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new AppointmentBookEvent(source);
        }

        @Override
        public AppointmentBookEvent[] newArray(int size) {
            // Returns an array of the requested length with every element null. The platform uses
            // it when unparcelling arrays of this type.
            return new AppointmentBookEvent[size];
        }
    };
}
