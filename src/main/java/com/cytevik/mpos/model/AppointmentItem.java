/*
 * Carries one appointment record between JSON and Android components: Gson fills the fields from
 * the keys named in each SerializedName, and the Parcelable side lets an instance be written into
 * a Parcel and rebuilt from one. writeToParcel and the Parcel constructor share one positional
 * layout of strings, ints, booleans stored as single bytes, and one nested PriceModel. The getters
 * expose a subset of the fields as stored, with no conversion, so null strings and zero ints reach
 * callers unchanged. An object from the no-arg constructor holds only Java defaults until Gson or
 * the Parcel constructor fills it.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing Parcelable lets an instance be put into an Intent extra or a Bundle, and the
 * CREATOR field, describeContents and writeToParcel below make up that contract.
 */
public class AppointmentItem implements Parcelable{

    /**
     * The colour fields keep the JSON text as it arrives; nothing in this class parses or checks a
     * colour value, and a missing key leaves null.
     */
    @SerializedName("AppointmentCategoryColor")
    @Expose
    private String appointmentCategoryColor;
    @SerializedName("ServiceColour")
    @Expose
    private String serviceColour;
    @SerializedName("DefaultColor")
    @Expose
    private String defaultColor;
    @SerializedName("AppointmentCategoryTextColor")
    @Expose
    private String appointmentCategoryTextColor;
    @SerializedName("ServiceTextColour")
    @Expose
    private String serviceTextColour;
    @SerializedName("DefaultTextColor")
    @Expose
    private String defaultTextColor;
    @SerializedName("IndicatorColor")
    @Expose
    private String indicatorColor;
    /**
     * Primitive int fields like this one stay 0 when their key is absent from the JSON, so a 0
     * here can mean either a real zero or no value.
     */
    @SerializedName("ClassRecurrenceFk")
    @Expose
    private int classRecurrenceFk;
    @SerializedName("addOns")
    @Expose
    private String addOns;
    @SerializedName("FName")
    @Expose
    private String fName;
    @SerializedName("LName")
    @Expose
    private String lName;
    @SerializedName("TherapistRequestType")
    @Expose
    private int therapistRequestType;
    @SerializedName("UserCode")
    @Expose
    private String userCode;
    @SerializedName("AppSource")
    @Expose
    private int appSource;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    @SerializedName("ParentAppointmentId")
    @Expose
    private String parentAppointmentId;
    /**
     * Processed, appinvoiceLock, islock, isClass and similar flag-like values are typed String, so
     * Gson keeps the JSON text, turning a JSON number or boolean into its text form, and readers
     * must compare text rather than test a boolean.
     */
    @SerializedName("Processed")
    @Expose
    private String processed;
    @SerializedName("appinvoiceLock")
    @Expose
    private String appinvoiceLock;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("Mandatoryfieldsfilled")
    @Expose
    private String mandatoryfieldsfilled;
    @SerializedName("OverrideProductConsumption")
    @Expose
    private int overrideProductConsumption;
    @SerializedName("therapistname")
    @Expose
    private String therapistname;
    @SerializedName("ConsumptionEntryDone")
    @Expose
    private String consumptionEntryDone;
    @SerializedName("sittings")
    @Expose
    private int sittings;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("isTargetsNeeded")
    @Expose
    private int isTargetsNeeded;
    @SerializedName("EnteredTargets")
    @Expose
    private int enteredTargets;
    @SerializedName("hasUnexpiredPackages")
    @Expose
    private int hasUnexpiredPackages;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("PackageUserId")
    @Expose
    private String packageUserId;
    @SerializedName("Targets")
    @Expose
    private String targets;
    @SerializedName("requiredCustomFieldsNotFilled")
    @Expose
    private String requiredCustomFieldsNotFilled;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("hasJobServiceSF")
    @Expose
    private String hasJobServiceSF;
    @SerializedName("isClass")
    @Expose
    private String isClass;
    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("ClassStatus")
    @Expose
    private String classStatus;
    @SerializedName("UserEmail")
    @Expose
    private String userEmail;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("invoiceid")
    @Expose
    private String invoiceid;
    @SerializedName("room")
    @Expose
    private String room;
    @SerializedName("appointmentid")
    @Expose
    private String appointmentid;
    @SerializedName("packageid")
    @Expose
    private String packageid;
    @SerializedName("apptreminder")
    @Expose
    private String apptreminder;
    @SerializedName("mobilephone")
    @Expose
    private String mobilephone;
    @SerializedName("servicename")
    @Expose
    private String servicename;
    @SerializedName("guestindicators")
    @Expose
    private String guestindicators;
    @SerializedName("guestIconInformation")
    @Expose
    private String guestIconInformation;
    @SerializedName("receiptno")
    @Expose
    private String receiptno;
    @SerializedName("fdbk")
    @Expose
    private String fdbk;
    @SerializedName("servicelength")
    @Expose
    private String servicelength;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * price, servicelength and appCount are held as strings; Gson accepts either a JSON string or
     * a JSON number for a String field, and any arithmetic needs the reader to parse the text and
     * allow for null.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("groupid")
    @Expose
    private String groupid;
    @SerializedName("recurrenceid")
    @Expose
    private String recurrenceid;
    @SerializedName("serviceid")
    @Expose
    private String serviceid;
    @SerializedName("roomid")
    @Expose
    private String roomid;
    @SerializedName("islock")
    @Expose
    private String islock;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("starttime")
    @Expose
    private String starttime;
    @SerializedName("checkintime")
    @Expose
    private String checkintime;
    @SerializedName("endtime")
    @Expose
    private String endtime;
    @SerializedName("therapistid")
    @Expose
    private String therapistid;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("statustype")
    @Expose
    private String statustype;
    @SerializedName("appCount")
    @Expose
    private String appCount;
    @SerializedName("Block")
    @Expose
    private int block;
    @SerializedName("GroupInvoiceId")
    @Expose
    private String groupInvoiceId;
    @SerializedName("GroupTransactionId")
    @Expose
    private String groupTransactionId;
    @SerializedName("SegmentId")
    @Expose
    private String segmentId;
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    /**
     * IsAddOn is an int while HasAddOns further down is a boolean, so each field's Java type must
     * match what the JSON sends: a JSON true arriving for this int field would make Gson fail to
     * parse the object.
     */
    @SerializedName("IsAddOn")
    @Expose
    private int isAddOn;
    @SerializedName("EquipmentId")
    @Expose
    private String equipmentId;
    @SerializedName("Equipment")
    @Expose
    private String equipment;
    @SerializedName("EntityName")
    @Expose
    private String entityName;
    @SerializedName("EducatorRatingEntered")
    @Expose
    private int educatorRatingEntered;
    /**
     * Boolean fields default to false when their key is missing, and in the parcel each one takes
     * a single byte.
     */
    @SerializedName("IsCompleted")
    @Expose
    private boolean isCompleted;
    @SerializedName("CompletedTime")
    @Expose
    private String completedTime;
    @SerializedName("IsStarted")
    @Expose
    private boolean isStarted;
    @SerializedName("ActualStartTime")
    @Expose
    private String actualStartTime;
    @SerializedName("RequiredCustomFieldsNotFilledForGroup")
    @Expose
    private int requiredCustomFieldsNotFilledForGroup;
    @SerializedName("BookingSource")
    @Expose
    private int bookingSource;
    @SerializedName("PackageType")
    @Expose
    private int packageType;
    @SerializedName("EmployeeVanityImageUrl")
    @Expose
    private String employeeVanityImageUrl;
    @SerializedName("Progress")
    @Expose
    private int progress;
    @SerializedName("EmployeeGender")
    @Expose
    private int employeeGender;
    @SerializedName("EmployeeFName")
    @Expose
    private String employeeFName;
    @SerializedName("EmployeeLName")
    @Expose
    private String employeeLName;
    @SerializedName("GuestPhoneCountryId")
    @Expose
    private int guestPhoneCountryId;
    @SerializedName("GuestPhone")
    @Expose
    private String guestPhone;
    @SerializedName("ServiceCustomDataIndicator")
    @Expose
    private String serviceCustomDataIndicator;
    /**
     * This nested object is parceled through its own Parcelable implementation, so PriceModel
     * must stay Parcelable for writeParcelable and readParcelable to compile.
     */
    @SerializedName("PriceModel")
    @Expose
    private PriceModel priceModel;

    /**
     * Quantity is carried through the Parcel as the last value written and read.
     */
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("IsVirtualUser")
    @Expose
    private boolean isVirtualUser;
    @SerializedName("HasVirtualUserSiblings")
    @Expose
    private boolean hasVirtualUserSiblings;
    @SerializedName("FormId")
    @Expose
    private String formId;
    @SerializedName("ShowInCalendar")
    @Expose
    private int showInCalendar;

    @SerializedName("restrictAutoPay")
    @Expose
    private boolean restrictAutoPay;
    @SerializedName("ApptAutoPayAuthorizeStatus")
    @Expose
    private int apptAutoPayAuthorizeStatus;

    /**
     * The JSON keys mix casings, such as email_link, ServiceSegmentId and therapistname; Gson
     * matches names case-sensitively, so each SerializedName must equal the key exactly or the
     * field silently stays at its default.
     */
    @SerializedName("email_link")
    @Expose
    private String emailLink;

    @SerializedName("sms_link")
    @Expose
    private String smsLink;

    @SerializedName("ServiceSegmentId")
    @Expose
    private String serviceSegmentId;

    @SerializedName("HasAddOns")
    @Expose
    private boolean hasAddOns;

    /**
     * Sets nothing, leaving every field at its Java default; Gson can instantiate through this
     * constructor, after which only keys present in the JSON overwrite those defaults.
     */
    public AppointmentItem() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A Parcel has no field names,
     * so adding, removing or reordering a field on one side only shifts every later value.
     * invoiceItemId and parentAppointmentId are skipped on both sides.
     */
    protected AppointmentItem(Parcel in) {
        // readString returns null where writeToParcel wrote a null string, so null JSON values
        // survive the round trip.
        appointmentCategoryColor = in.readString();
        serviceColour = in.readString();
        defaultColor = in.readString();
        appointmentCategoryTextColor = in.readString();
        serviceTextColour = in.readString();
        defaultTextColor = in.readString();
        indicatorColor = in.readString();
        // Each read must use the same type as its matching write: reading an int where a string
        // was written, or the reverse, misreads this slot and shifts every value after it.
        classRecurrenceFk = in.readInt();
        addOns = in.readString();
        fName = in.readString();
        lName = in.readString();
        therapistRequestType = in.readInt();
        userCode = in.readString();
        appSource = in.readInt();
        processed = in.readString();
        appinvoiceLock = in.readString();
        invoiceNo = in.readString();
        mandatoryfieldsfilled = in.readString();
        overrideProductConsumption = in.readInt();
        therapistname = in.readString();
        consumptionEntryDone = in.readString();
        sittings = in.readInt();
        createdBy = in.readString();
        isTargetsNeeded = in.readInt();
        enteredTargets = in.readInt();
        hasUnexpiredPackages = in.readInt();
        packageName = in.readString();
        packageUserId = in.readString();
        targets = in.readString();
        requiredCustomFieldsNotFilled = in.readString();
        data = in.readString();
        hasJobServiceSF = in.readString();
        isClass = in.readString();
        classid = in.readString();
        classStatus = in.readString();
        userEmail = in.readString();
        classname = in.readString();
        invoiceid = in.readString();
        room = in.readString();
        appointmentid = in.readString();
        packageid = in.readString();
        apptreminder = in.readString();
        mobilephone = in.readString();
        servicename = in.readString();
        guestindicators = in.readString();
        guestIconInformation = in.readString();
        receiptno = in.readString();
        fdbk = in.readString();
        servicelength = in.readString();
        note = in.readString();
        price = in.readString();
        groupid = in.readString();
        recurrenceid = in.readString();
        serviceid = in.readString();
        roomid = in.readString();
        islock = in.readString();
        name = in.readString();
        starttime = in.readString();
        checkintime = in.readString();
        endtime = in.readString();
        therapistid = in.readString();
        userid = in.readString();
        statustype = in.readString();
        appCount = in.readString();
        block = in.readInt();
        groupInvoiceId = in.readString();
        groupTransactionId = in.readString();
        segmentId = in.readString();
        uniqueId = in.readString();
        isAddOn = in.readInt();
        equipmentId = in.readString();
        equipment = in.readString();
        entityName = in.readString();
        educatorRatingEntered = in.readInt();
        // The byte is compared with 0, so the 1 that writeToParcel emits for true reads back as
        // true and its 0 reads back as false.
        isCompleted = in.readByte() != 0;
        completedTime = in.readString();
        isStarted = in.readByte() != 0;
        actualStartTime = in.readString();
        requiredCustomFieldsNotFilledForGroup = in.readInt();
        bookingSource = in.readInt();
        packageType = in.readInt();
        employeeVanityImageUrl = in.readString();
        progress = in.readInt();
        employeeGender = in.readInt();
        employeeFName = in.readString();
        employeeLName = in.readString();
        guestPhoneCountryId = in.readInt();
        guestPhone = in.readString();
        serviceCustomDataIndicator = in.readString();
        // The PriceModel class loader is passed so the nested object can be unmarshalled. A
        // null priceModel written by writeParcelable reads back as null.
        priceModel = in.readParcelable(PriceModel.class.getClassLoader());
        isVirtualUser = in.readByte() != 0;
        hasVirtualUserSiblings = in.readByte() != 0;
        formId = in.readString();
        showInCalendar = in.readInt();
        restrictAutoPay = in.readByte() != 0;
        apptAutoPayAuthorizeStatus = in.readInt();
        emailLink = in.readString();
        smsLink = in.readString();
        serviceSegmentId = in.readString();
        hasAddOns = in.readByte() != 0;
        quantity = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field when unmarshalling; createFromParcel hands
     * the Parcel to the constructor above, and newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final Creator<AppointmentItem> CREATOR = new Creator<AppointmentItem>() {
        @Override
        public AppointmentItem createFromParcel(Parcel in) {
            return new AppointmentItem(in);
        }

        @Override
        public AppointmentItem[] newArray(int size) {
            return new AppointmentItem[size];
        }
    };

    /**
     * Getters hand back the stored values unchanged; a String getter returns null when its key was
     * absent or null in the JSON.
     */
    public String getEmployeeVanityImageUrl() {
        return employeeVanityImageUrl;
    }
    public String getEndtime() {
        return endtime;
    }
    public String getFName() {
        return fName;
    }
    public String getGroupid() {
        return groupid;
    }
    public String getGuestPhone() {
        return guestPhone;
    }
    public int getGuestPhoneCountryId() {
        return guestPhoneCountryId;
    }
    public String getGuestindicators() {
        return guestindicators;
    }
    /**
     * invoiceItemId is set by Gson but is neither written to nor read from a Parcel, so on an
     * instance rebuilt through CREATOR this returns null.
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }
    public String getInvoiceid() {
        return invoiceid;
    }
    public int getIsAddOn() {
        return isAddOn;
    }
    public String getIslock() {
        return islock;
    }
    public String getLName() {
        return lName;
    }
    public String getNote() {
        return note;
    }
    public int getOverrideProductConsumption() {
        return overrideProductConsumption;
    }
    public int getProgress() {
        return progress;
    }
    public String getActualStartTime() {
        return actualStartTime;
    }
    public int getQuantity() {
        return quantity;
    }
    public int getAppSource() {
        return appSource;
    }
    public String getRoomid() {
        return roomid;
    }
    public String getAppinvoiceLock() {
        return appinvoiceLock;
    }
    public String getSegmentId() {
        return segmentId;
    }
    public String getAppointmentid() {return appointmentid;}
    public String getServiceCustomDataIndicator() {return serviceCustomDataIndicator;}
    /**
     * Returns indicatorColor, the value read from the IndicatorColor key, as stored.
     */
    public String getIndicator() {return indicatorColor;}

    /**
     * Returning 0 declares no special contents, such as file descriptors, in this object's parcel
     * form.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    public String getCheckintime() {
        return checkintime;
    }
    public String getServiceSegmentId() {
        return serviceSegmentId;
    }
    public String getConsumptionEntryDone() {
        return consumptionEntryDone;
    }
    public String getServiceid() {
        return serviceid;
    }
    public String getEmployeeFName() {
        return employeeFName;
    }
    public String getServicename() {
        return servicename;
    }
    public int getShowInCalendar() {
        return showInCalendar;
    }
    public String getStarttime() {
        return starttime;
    }
    public int getEmployeeGender() {
        return employeeGender;
    }
    public String getStatustype() {
        return statustype;
    }
    public int getTherapistRequestType() {
        return therapistRequestType;
    }
    public String getTherapistid() {
        return therapistid;
    }
    public String getUserid() {
        return userid;
    }
    /**
     * Returns false when restrictAutoPay was absent from the JSON or arrived through a Parcel as
     * byte 0.
     */
    public boolean isRestrictAutoPay() {
        return restrictAutoPay;
    }

    /**
     * Writes the parceled fields in the same positional order the Parcel constructor reads them.
     * For example, an object built by the no-arg constructor parcels as null strings, zero ints
     * and zero bytes, with priceModel null, and reads back with the same values in every parceled
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentCategoryColor);
        dest.writeString(serviceColour);
        dest.writeString(defaultColor);
        dest.writeString(appointmentCategoryTextColor);
        dest.writeString(serviceTextColour);
        dest.writeString(defaultTextColor);
        dest.writeString(indicatorColor);
        dest.writeInt(classRecurrenceFk);
        dest.writeString(addOns);
        dest.writeString(fName);
        dest.writeString(lName);
        dest.writeInt(therapistRequestType);
        dest.writeString(userCode);
        dest.writeInt(appSource);
        dest.writeString(processed);
        dest.writeString(appinvoiceLock);
        dest.writeString(invoiceNo);
        dest.writeString(mandatoryfieldsfilled);
        dest.writeInt(overrideProductConsumption);
        dest.writeString(therapistname);
        dest.writeString(consumptionEntryDone);
        dest.writeInt(sittings);
        dest.writeString(createdBy);
        dest.writeInt(isTargetsNeeded);
        dest.writeInt(enteredTargets);
        dest.writeInt(hasUnexpiredPackages);
        dest.writeString(packageName);
        dest.writeString(packageUserId);
        dest.writeString(targets);
        dest.writeString(requiredCustomFieldsNotFilled);
        dest.writeString(data);
        dest.writeString(hasJobServiceSF);
        dest.writeString(isClass);
        dest.writeString(classid);
        dest.writeString(classStatus);
        dest.writeString(userEmail);
        dest.writeString(classname);
        dest.writeString(invoiceid);
        dest.writeString(room);
        dest.writeString(appointmentid);
        dest.writeString(packageid);
        dest.writeString(apptreminder);
        dest.writeString(mobilephone);
        dest.writeString(servicename);
        dest.writeString(guestindicators);
        dest.writeString(guestIconInformation);
        dest.writeString(receiptno);
        dest.writeString(fdbk);
        dest.writeString(servicelength);
        dest.writeString(note);
        dest.writeString(price);
        dest.writeString(groupid);
        dest.writeString(recurrenceid);
        dest.writeString(serviceid);
        dest.writeString(roomid);
        dest.writeString(islock);
        dest.writeString(name);
        dest.writeString(starttime);
        dest.writeString(checkintime);
        dest.writeString(endtime);
        dest.writeString(therapistid);
        dest.writeString(userid);
        dest.writeString(statustype);
        dest.writeString(appCount);
        dest.writeInt(block);
        dest.writeString(groupInvoiceId);
        dest.writeString(groupTransactionId);
        dest.writeString(segmentId);
        dest.writeString(uniqueId);
        dest.writeInt(isAddOn);
        dest.writeString(equipmentId);
        dest.writeString(equipment);
        dest.writeString(entityName);
        dest.writeInt(educatorRatingEntered);
        // true is written as byte 1 and false as byte 0, which the reader turns back into a
        // boolean by testing for nonzero.
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeString(completedTime);
        dest.writeByte((byte) (isStarted ? 1 : 0));
        dest.writeString(actualStartTime);
        dest.writeInt(requiredCustomFieldsNotFilledForGroup);
        dest.writeInt(bookingSource);
        dest.writeInt(packageType);
        dest.writeString(employeeVanityImageUrl);
        dest.writeInt(progress);
        dest.writeInt(employeeGender);
        dest.writeString(employeeFName);
        dest.writeString(employeeLName);
        dest.writeInt(guestPhoneCountryId);
        dest.writeString(guestPhone);
        dest.writeString(serviceCustomDataIndicator);
        // The caller's flags are passed on so the nested PriceModel is written in the same
        // context.
        dest.writeParcelable(priceModel, flags);
        // writeParcelable records the object's class name ahead of its data, or a null marker when
        // priceModel is null; readParcelable uses that name with the given class loader to locate
        // PriceModel's CREATOR.
        dest.writeByte((byte) (isVirtualUser ? 1 : 0));
        dest.writeByte((byte) (hasVirtualUserSiblings ? 1 : 0));
        dest.writeString(formId);
        dest.writeInt(showInCalendar);
        dest.writeByte((byte) (restrictAutoPay ? 1 : 0));
        dest.writeInt(apptAutoPayAuthorizeStatus);
        dest.writeString(emailLink);
        dest.writeString(smsLink);
        dest.writeString(serviceSegmentId);
        dest.writeByte((byte) (hasAddOns ? 1 : 0));
        dest.writeInt(quantity);
    }

    public String getEmployeeLName() {
        return employeeLName;
    }

}
