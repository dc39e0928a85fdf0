/*
 * Holds one guest record that Gson fills from JSON, matching each field to the key given in its
 * @SerializedName. It also implements Parcelable, so the whole record can be passed between
 * Android components as one value. That includes nested phone models and the lists of memberships,
 * packages, products, appointments, saved cards, tags and referral sources. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order with matching types, because a
 * Parcel stores no field names. Every accessor is a plain get/set pair that assigns or returns the
 * field directly, with no checks and no copies.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable bean. Gson only sets fields whose keys appear in the JSON, so a missing key keeps the
 * initial value: null for object fields, zero for the int and double fields, and an empty
 * ArrayList for the list fields that have one.
 */
public class GDGuest implements Parcelable {
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("AnniversaryDate")
    @Expose
    private String anniversaryDate;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("CountryFk")
    @Expose
    private String countryFk;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * The Java name starts with a lowercase d, but the JSON key comes from the annotation, so
     * "DOB" still binds here; the accessors are getDOB and setDOB.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("DOB_IncompleteYear")
    @Expose
    private String dOBIncompleteYear;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * These guest flags are kept as Strings exactly as they arrive, unlike the three Boolean flags
     * further down, so callers compare text rather than test a boolean.
     */
    @SerializedName("GuestFlagFT")
    @Expose
    private String guestFlagFT;
    @SerializedName("GuestFlagHS")
    @Expose
    private String guestFlagHS;
    @SerializedName("GuestFlagLF")
    @Expose
    private String guestFlagLF;
    @SerializedName("GuestFlagMB")
    @Expose
    private String guestFlagMB;

    @SerializedName("GuestFlagNS")
    @Expose
    private String guestFlagNS;
    @SerializedName("GuestFlagPack")
    @Expose
    private String guestFlagPack;
    @SerializedName("GuestFlagRC")
    @Expose
    private String guestFlagRC;
    @SerializedName("GuestFlagReg")
    @Expose
    private String guestFlagReg;
    @SerializedName("GuestFName")
    @Expose
    private String guestFName;
    @SerializedName("GuestLName")
    @Expose
    private String guestLName;
    @SerializedName("GuestMName")
    @Expose
    private String guestMName;
    @SerializedName("GuestCode")
    @Expose
    private String guestCode;
    @SerializedName("GuestPhone")
    @Expose
    private String guestPhone;
    @SerializedName("HasCD")
    @Expose
    private String hasCD;
    @SerializedName("HomePhone")
    @Expose
    private String homePhone;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ReceiveLpStmt")
    @Expose
    private String receiveLpStmt;
    @SerializedName("ReceiveMarketingEMail")
    @Expose
    private String receiveMarketingEMail;
    @SerializedName("ReceiveMarketingSMS")
    @Expose
    private String receiveMarketingSMS;
    @SerializedName("ReceiveTransactionalEMail")
    @Expose
    private String receiveTransactionalEMail;
    @SerializedName("ReceiveTransactionalSMS")
    @Expose
    private String receiveTransactionalSMS;

    @SerializedName("StateFK")
    @Expose
    private String stateFK;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("WorkPhone")
    @Expose
    private String workPhone;
    /**
     * All three phone fields share the MobilePhoneModel type and may be null; writeParcelable and
     * readParcelable carry a null across a Parcel as null.
     */
    @SerializedName("MobilePhoneModel")
    @Expose
    private MobilePhoneModel mobilePhoneModel;
    @SerializedName("HomePhoneModel")
    @Expose
    private MobilePhoneModel homePhoneModel;
    @SerializedName("WorkPhoneModel")
    @Expose
    private MobilePhoneModel workPhoneModel;

    /**
     * Starts as an empty list, so a guest built with the no-arg constructor, or parsed from JSON
     * without this key, has an empty list rather than null until a setter or the Parcel
     * constructor replaces it.
     */
    @SerializedName("memberships")
    @Expose
    private List<GDMembership> memberships = new ArrayList<>();
    @SerializedName("packages")
    @Expose
    private List<GDPackage> packages = new ArrayList<>();
    @SerializedName("products")
    @Expose
    private List<GDProduct> products = new ArrayList<>();
    @SerializedName("appts")
    @Expose
    private List<GDAppt> appts = new ArrayList<>();

    @SerializedName("GuesthistoryFlag")
    @Expose
    private String guesthistoryFlag;
    @SerializedName("LastMembership")
    @Expose
    private String lastMembership;
    @SerializedName("LastPackage")
    @Expose
    private String lastPackage;
    /**
     * Primitive double, so a missing JSON key leaves 0.0 and the value can never be null; it is
     * parceled with writeDouble and readDouble.
     */
    @SerializedName("AmountDue")
    @Expose
    private double amountDue;
    /**
     * Primitive int, so it defaults to 0 when the key is absent; it is parceled with writeInt in
     * the same slot that readInt reads back.
     */
    @SerializedName("TotalVisits")
    @Expose
    private int totalVisits;
    @SerializedName("LastVisit")
    @Expose
    private String lastVisit;
    @SerializedName("LastService")
    @Expose
    private String lastService;
    @SerializedName("LastTherapist")
    @Expose
    private String lastTherapist;
    @SerializedName("OpenAppts")
    @Expose
    private int openAppts;
    @SerializedName("TotalSpent")
    @Expose
    private double totalSpent;
    @SerializedName("MembershipBalance")
    @Expose
    private double membershipBalance;

    /**
     * Boxed Boolean, so it can hold null as well as true or false; this is why the Parcel code
     * uses writeValue and readValue, which keep null, instead of a primitive boolean write.
     */
    @SerializedName("GuestFlagOtherCenter")
    @Expose
    private Boolean guestFlagOtherCenter;
    @SerializedName("GuestFlagHasProfileAlert")
    @Expose
    private Boolean guestFlagHasProfileAlert;
    @SerializedName("GuestFlagCardOnFile")
    @Expose
    private Boolean guestFlagCardOnFile;
    @SerializedName("GuestFlagCTA")
    @Expose
    private String guestFlagCTA;
    /**
     * Unlike the other object lists, this one is parceled with writeList and readList, which
     * record type information for each element, rather than with a typed list and a CREATOR.
     */
    @SerializedName("CardsOnFile")
    @Expose
    private List<SavedCard> cardsOnFile = new ArrayList<>();

    /**
     * Kept as an int, not a Boolean, so a missing key reads as 0; it is parceled with writeInt.
     */
    @SerializedName("HasActiveMemberships")
    @Expose
    private int hasActiveMemberships;
    @SerializedName("NonExpirePackages")
    @Expose
    private int nonExpirePackages;
    @SerializedName("IndicatorIconInformation")
    @Expose
    private String indicatorIconInformation;
    @SerializedName("CreationDate")
    @Expose
    private String creationDate;
    @SerializedName("UpdatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("CenterId")
    @Expose
    private String centerId;
    @SerializedName("ZipCode")
    @Expose
    private String zipCode;
    /**
     * Plain strings, parceled with writeStringList and read back with createStringArrayList.
     */
    @SerializedName("GuestTags")
    @Expose
    private List<String> guestTags = new ArrayList<>();
    @SerializedName("IsMinors")
    @Expose
    private String isMinors;
    /**
     * Parceled as a typed list and rebuilt through ReferralSourceGuestModel.CREATOR, as the final
     * entry in both Parcel methods.
     */
    @SerializedName("ReferralSource")
    @Expose
    private List<ReferralSourceGuestModel> referralSource = new ArrayList<>();

    /**
     * Used by Gson and by plain code; it leaves every field at its declared initial value.
     */
    public GDGuest() {
    }

    /**
     * Rebuilds a guest from a Parcel written by writeToParcel. Each read consumes exactly the
     * bytes of the matching write, so the order here must stay in step with that method. If one
     * write is added without its read, every value after it is read from the wrong offset; for
     * example, a readDouble would land on bytes that hold a string.
     */
    protected GDGuest(Parcel in) {
        address1 = in.readString();
        address2 = in.readString();
        anniversaryDate = in.readString();
        city = in.readString();
        countryFk = in.readString();
        countryName = in.readString();
        dOB = in.readString();
        dOBIncompleteYear = in.readString();
        email = in.readString();
        gender = in.readString();
        guestFlagFT = in.readString();
        guestFlagHS = in.readString();
        guestFlagLF = in.readString();
        guestFlagMB = in.readString();
        guestFlagNS = in.readString();
        guestFlagPack = in.readString();
        guestFlagRC = in.readString();
        guestFlagReg = in.readString();
        guestFName = in.readString();
        guestLName = in.readString();
        guestMName = in.readString();
        guestCode = in.readString();
        guestPhone = in.readString();
        hasCD = in.readString();
        homePhone = in.readString();
        id = in.readString();
        receiveLpStmt = in.readString();
        receiveMarketingEMail = in.readString();
        receiveMarketingSMS = in.readString();
        receiveTransactionalEMail = in.readString();
        receiveTransactionalSMS = in.readString();
        stateFK = in.readString();
        stateName = in.readString();
        workPhone = in.readString();
        // writeParcelable stores the class name before the content, so reading it back needs a
        // class loader that can find MobilePhoneModel.
        mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        homePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        workPhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        // writeTypedList stores no class names, so the element CREATOR must be supplied here. A
        // null list is written as a count of -1, and createTypedArrayList turns that back into
        // null, not an empty list. For example, after setMemberships(null) and a round trip,
        // getMemberships returns null.
        memberships = in.createTypedArrayList(GDMembership.CREATOR);
        packages = in.createTypedArrayList(GDPackage.CREATOR);
        products = in.createTypedArrayList(GDProduct.CREATOR);
        appts = in.createTypedArrayList(GDAppt.CREATOR);
        guesthistoryFlag = in.readString();
        lastMembership = in.readString();
        lastPackage = in.readString();
        // Reads the three numeric totals in the same double, int, string, string, string, int,
        // double, double order that writeToParcel uses.
        amountDue = in.readDouble();
        totalVisits = in.readInt();
        lastVisit = in.readString();
        lastService = in.readString();
        lastTherapist = in.readString();
        openAppts = in.readInt();
        totalSpent = in.readDouble();
        membershipBalance = in.readDouble();
        // readValue returns whatever writeValue stored, including null, so a Boolean that was
        // never set stays null after a round trip; the cast needs a Boolean value in this slot.
        guestFlagOtherCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        guestFlagHasProfileAlert = (Boolean) in.readValue(Boolean.class.getClassLoader());
        guestFlagCardOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        guestFlagCTA = in.readString();
        // readList appends into a list it is given, so a fresh list is made first. If the writer
        // had a null cardsOnFile, writeList stores -1, nothing is appended, and the result is an
        // empty list rather than null, unlike the typed lists above.
        cardsOnFile = new ArrayList<SavedCard>();
        in.readList(cardsOnFile, SavedCard.class.getClassLoader());
        hasActiveMemberships = in.readInt();
        nonExpirePackages = in.readInt();
        indicatorIconInformation = in.readString();
        creationDate = in.readString();
        updatedDate = in.readString();
        centerId = in.readString();
        zipCode = in.readString();
        // Returns null when the list written was null, and a new ArrayList of the strings
        // otherwise.
        guestTags = in.createStringArrayList();
        isMinors = in.readString();
        // Must remain the last read because referralSource is the last value writeToParcel writes.
        referralSource = in.createTypedArrayList(ReferralSourceGuestModel.CREATOR);
    }

    /**
     * Each getter returns the field itself, and each setter stores the argument as given.
     */
    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryFk() {
        return countryFk;
    }

    public void setCountryFk(String countryFk) {
        this.countryFk = countryFk;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getDOBIncompleteYear() {
        return dOBIncompleteYear;
    }

    public void setDOBIncompleteYear(String dOBIncompleteYear) {
        this.dOBIncompleteYear = dOBIncompleteYear;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuestFlagFT() {
        return guestFlagFT;
    }

    public void setGuestFlagFT(String guestFlagFT) {
        this.guestFlagFT = guestFlagFT;
    }

    public String getGuestFlagHS() {
        return guestFlagHS;
    }

    public void setGuestFlagHS(String guestFlagHS) {
        this.guestFlagHS = guestFlagHS;
    }

    public String getGuestFlagLF() {
        return guestFlagLF;
    }

    public void setGuestFlagLF(String guestFlagLF) {
        this.guestFlagLF = guestFlagLF;
    }

    public String getGuestFlagMB() {
        return guestFlagMB;
    }

    public void setGuestFlagMB(String guestFlagMB) {
        this.guestFlagMB = guestFlagMB;
    }

    public String getGuestFlagNS() {
        return guestFlagNS;
    }

    public void setGuestFlagNS(String guestFlagNS) {
        this.guestFlagNS = guestFlagNS;
    }

    public String getGuestFlagPack() {
        return guestFlagPack;
    }

    public void setGuestFlagPack(String guestFlagPack) {
        this.guestFlagPack = guestFlagPack;
    }

    public String getGuestFlagRC() {
        return guestFlagRC;
    }

    public void setGuestFlagRC(String guestFlagRC) {
        this.guestFlagRC = guestFlagRC;
    }

    public String getGuestFlagReg() {
        return guestFlagReg;
    }

    public void setGuestFlagReg(String guestFlagReg) {
        this.guestFlagReg = guestFlagReg;
    }

    public String getGuestFName() {
        return guestFName;
    }

    public void setGuestFName(String guestFName) {
        this.guestFName = guestFName;
    }

    public String getGuestLName() {
        return guestLName;
    }

    public void setGuestLName(String guestLName) {
        this.guestLName = guestLName;
    }

    public String getGuestMName() {
        return guestMName;
    }

    public void setGuestMName(String guestMName) {
        this.guestMName = guestMName;
    }

    public String getGuestCode() {
        return guestCode;
    }

    public void setGuestCode(String guestCode) {
        this.guestCode = guestCode;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public String getHasCD() {
        return hasCD;
    }

    public void setHasCD(String hasCD) {
        this.hasCD = hasCD;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveLpStmt() {
        return receiveLpStmt;
    }

    public void setReceiveLpStmt(String receiveLpStmt) {
        this.receiveLpStmt = receiveLpStmt;
    }

    public String getReceiveMarketingEMail() {
        return receiveMarketingEMail;
    }

    public void setReceiveMarketingEMail(String receiveMarketingEMail) {
        this.receiveMarketingEMail = receiveMarketingEMail;
    }

    public String getReceiveMarketingSMS() {
        return receiveMarketingSMS;
    }

    public void setReceiveMarketingSMS(String receiveMarketingSMS) {
        this.receiveMarketingSMS = receiveMarketingSMS;
    }

    public String getReceiveTransactionalEMail() {
        return receiveTransactionalEMail;
    }

    public void setReceiveTransactionalEMail(String receiveTransactionalEMail) {
        this.receiveTransactionalEMail = receiveTransactionalEMail;
    }

    public String getReceiveTransactionalSMS() {
        return receiveTransactionalSMS;
    }

    public void setReceiveTransactionalSMS(String receiveTransactionalSMS) {
        this.receiveTransactionalSMS = receiveTransactionalSMS;
    }

    public String getStateFK() {
        return stateFK;
    }

    public void setStateFK(String stateFK) {
        this.stateFK = stateFK;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public MobilePhoneModel getMobilePhoneModel() {
        return mobilePhoneModel;
    }

    public void setMobilePhoneModel(MobilePhoneModel mobilePhoneModel) {
        this.mobilePhoneModel = mobilePhoneModel;
    }

    public MobilePhoneModel getHomePhoneModel() {
        return homePhoneModel;
    }

    public void setHomePhoneModel(MobilePhoneModel homePhoneModel) {
        this.homePhoneModel = homePhoneModel;
    }

    public MobilePhoneModel getWorkPhoneModel() {
        return workPhoneModel;
    }

    public void setWorkPhoneModel(MobilePhoneModel workPhoneModel) {
        this.workPhoneModel = workPhoneModel;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller also change this guest and
     * what a later writeToParcel sends.
     */
    public List<GDMembership> getMemberships() {
        return memberships;
    }

    /**
     * Accepts null; writeTypedList can write a null list, and a round trip then gives back null.
     */
    public void setMemberships(List<GDMembership> memberships) {
        this.memberships = memberships;
    }

    public List<GDPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<GDPackage> packages) {
        this.packages = packages;
    }

    public List<GDProduct> getProducts() {
        return products;
    }

    public void setProducts(List<GDProduct> products) {
        this.products = products;
    }

    public List<GDAppt> getAppts() {
        return appts;
    }

    public void setAppts(List<GDAppt> appts) {
        this.appts = appts;
    }

    public String getGuesthistoryFlag() {
        return guesthistoryFlag;
    }

    public void setGuesthistoryFlag(String guesthistoryFlag) {
        this.guesthistoryFlag = guesthistoryFlag;
    }

    public String getLastMembership() {
        return lastMembership;
    }

    public void setLastMembership(String lastMembership) {
        this.lastMembership = lastMembership;
    }

    public String getLastPackage() {
        return lastPackage;
    }

    public void setLastPackage(String lastPackage) {
        this.lastPackage = lastPackage;
    }

    public double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getLastService() {
        return lastService;
    }

    public void setLastService(String lastService) {
        this.lastService = lastService;
    }

    public String getLastTherapist() {
        return lastTherapist;
    }

    public void setLastTherapist(String lastTherapist) {
        this.lastTherapist = lastTherapist;
    }

    public int getOpenAppts() {
        return openAppts;
    }

    public void setOpenAppts(int openAppts) {
        this.openAppts = openAppts;
    }

    public double getTotalSpent() {
        return totalSpent;
    }

    public void setTotalSpent(double totalSpent) {
        this.totalSpent = totalSpent;
    }

    public double getMembershipBalance() {
        return membershipBalance;
    }

    public void setMembershipBalance(double membershipBalance) {
        this.membershipBalance = membershipBalance;
    }

    /**
     * May return null, since the field is a boxed Boolean; unboxing the result into a boolean
     * would throw NullPointerException.
     */
    public Boolean getGuestFlagOtherCenter() {
        return guestFlagOtherCenter;
    }

    public void setGuestFlagOtherCenter(Boolean guestFlagOtherCenter) {
        this.guestFlagOtherCenter = guestFlagOtherCenter;
    }

    public Boolean getGuestFlagHasProfileAlert() {
        return guestFlagHasProfileAlert;
    }

    public void setGuestFlagHasProfileAlert(Boolean guestFlagHasProfileAlert) {
        this.guestFlagHasProfileAlert = guestFlagHasProfileAlert;
    }

    public Boolean getGuestFlagCardOnFile() {
        return guestFlagCardOnFile;
    }

    public void setGuestFlagCardOnFile(Boolean guestFlagCardOnFile) {
        this.guestFlagCardOnFile = guestFlagCardOnFile;
    }

    public String getGuestFlagCTA() {
        return guestFlagCTA;
    }

    public void setGuestFlagCTA(String guestFlagCTA) {
        this.guestFlagCTA = guestFlagCTA;
    }

    /**
     * Returns the live list; note that a null set here comes back as an empty list after a Parcel
     * round trip.
     */
    public List<SavedCard> getCardsOnFile() {
        return cardsOnFile;
    }

    public void setCardsOnFile(List<SavedCard> cardsOnFile) {
        this.cardsOnFile = cardsOnFile;
    }

    public int getHasActiveMemberships() {
        return hasActiveMemberships;
    }

    public void setHasActiveMemberships(int hasActiveMemberships) {
        this.hasActiveMemberships = hasActiveMemberships;
    }

    public int getNonExpirePackages() {
        return nonExpirePackages;
    }

    public void setNonExpirePackages(int nonExpirePackages) {
        this.nonExpirePackages = nonExpirePackages;
    }

    public String getIndicatorIconInformation() {
        return indicatorIconInformation;
    }

    public void setIndicatorIconInformation(String indicatorIconInformation) {
        this.indicatorIconInformation = indicatorIconInformation;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public List<String> getGuestTags() {
        return guestTags;
    }

    public void setGuestTags(List<String> guestTags) {
        this.guestTags = guestTags;
    }

    public String getIsMinors() {
        return isMinors;
    }

    public void setIsMinors(String isMinors) {
        this.isMinors = isMinors;
    }

    public List<ReferralSourceGuestModel> getReferralSource() {
        return referralSource;
    }

    public void setReferralSource(List<ReferralSourceGuestModel> referralSource) {
        this.referralSource = referralSource;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds a GDGuest from a
     * Parcel.
     */
    public static final Creator<GDGuest> CREATOR = new Creator<GDGuest>() {
        @Override
        public GDGuest createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in writeToParcel
            // order.
            return new GDGuest(in);
        }

        @Override
        public GDGuest[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable requires
            // for arrays of this type.
            return new GDGuest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them: strings first,
        // then the three phone models, the four typed lists, the totals, the Boolean flags, the
        // cards, and the remaining fields. Any change here needs the same change at the same
        // position in the constructor.
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(anniversaryDate);
        dest.writeString(city);
        dest.writeString(countryFk);
        dest.writeString(countryName);
        dest.writeString(dOB);
        dest.writeString(dOBIncompleteYear);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(guestFlagFT);
        dest.writeString(guestFlagHS);
        dest.writeString(guestFlagLF);
        dest.writeString(guestFlagMB);
        dest.writeString(guestFlagNS);
        dest.writeString(guestFlagPack);
        dest.writeString(guestFlagRC);
        dest.writeString(guestFlagReg);
        dest.writeString(guestFName);
        dest.writeString(guestLName);
        dest.writeString(guestMName);
        dest.writeString(guestCode);
        dest.writeString(guestPhone);
        dest.writeString(hasCD);
        dest.writeString(homePhone);
        dest.writeString(id);
        dest.writeString(receiveLpStmt);
        dest.writeString(receiveMarketingEMail);
        dest.writeString(receiveMarketingSMS);
        dest.writeString(receiveTransactionalEMail);
        dest.writeString(receiveTransactionalSMS);
        dest.writeString(stateFK);
        dest.writeString(stateName);
        dest.writeString(workPhone);
        // Passes the caller's flags on to each nested model; a null model is written as a null
        // marker, which readParcelable turns back into null.
        dest.writeParcelable(mobilePhoneModel, flags);
        dest.writeParcelable(homePhoneModel, flags);
        dest.writeParcelable(workPhoneModel, flags);
        // Writes the element count, or -1 for a null list, then each element through its own
        // writeToParcel without a class name; the reader rebuilds the list through
        // GDMembership.CREATOR.
        dest.writeTypedList(memberships);
        dest.writeTypedList(packages);
        dest.writeTypedList(products);
        dest.writeTypedList(appts);
        dest.writeString(guesthistoryFlag);
        dest.writeString(lastMembership);
        dest.writeString(lastPackage);
        // These primitives are written directly, so 0 and 0.0 are sent as real values, not as a
        // marker meaning missing.
        dest.writeDouble(amountDue);
        dest.writeInt(totalVisits);
        dest.writeString(lastVisit);
        dest.writeString(lastService);
        dest.writeString(lastTherapist);
        dest.writeInt(openAppts);
        dest.writeDouble(totalSpent);
        dest.writeDouble(membershipBalance);
        // writeValue stores a type tag before each Boolean, which lets null, true and false all
        // come back unchanged through readValue.
        dest.writeValue(guestFlagOtherCenter);
        dest.writeValue(guestFlagHasProfileAlert);
        dest.writeValue(guestFlagCardOnFile);
        dest.writeString(guestFlagCTA);
        // writeList stores each card through writeValue with its type information; the reader
        // supplies the SavedCard class loader to rebuild them.
        dest.writeList(cardsOnFile);
        dest.writeInt(hasActiveMemberships);
        dest.writeInt(nonExpirePackages);
        dest.writeString(indicatorIconInformation);
        dest.writeString(creationDate);
        dest.writeString(updatedDate);
        dest.writeString(centerId);
        dest.writeString(zipCode);
        // Written as a count followed by each string; the constructor reads it with
        // createStringArrayList.
        dest.writeStringList(guestTags);
        dest.writeString(isMinors);
        // This is the last write, paired with the final createTypedArrayList call in the
        // constructor.
        dest.writeTypedList(referralSource);
    }
}
