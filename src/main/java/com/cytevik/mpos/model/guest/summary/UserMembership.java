/*
 * Holds one membership record from a guest summary, in the form Gson maps it from JSON. Each field
 * carries a PascalCase @SerializedName key, and Gson reads and writes the fields directly by
 * reflection, so the getters and setters play no part in the mapping. No value is computed from
 * another: credit totals, fees, dates and benefit counters stay exactly as received or as last
 * set. Dates and periods are unparsed Strings, amounts are floats and counts are ints, so callers
 * do any parsing, rounding or arithmetic themselves.
 */
package com.cytevik.mpos.model.guest.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class has only the implicit no-argument constructor. A fresh instance, or one built from
 * JSON that lacks a key, keeps Java defaults: null for Strings, 0 for numbers and false for
 * booleans. A zero amount therefore cannot be told apart from a missing one.
 */
public class UserMembership {

    /**
     * Each key string must match the JSON exactly, case included. Renaming the Java field does not
     * change the JSON key, but editing the annotation value changes which key fills that field.
     */
    @SerializedName("UserMembershipId")
    @Expose
    private String userMembershipId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The four service-credit figures that follow are independent fields, and nothing keeps
     * amount, used, left and balance consistent. Updating one through its setter leaves the others
     * unchanged: setting serviceCreditAmountUsed to 20 on a record with amount 100 and left 100
     * still reports left as 100.
     */
    @SerializedName("ServiceCreditAmount")
    @Expose
    private float serviceCreditAmount;
    @SerializedName("ServiceCreditAmountUsed")
    @Expose
    private float serviceCreditAmountUsed;
    @SerializedName("ServiceCreditAmountLeft")
    @Expose
    private float serviceCreditAmountLeft;
    @SerializedName("ServiceCreditAmountBalance")
    @Expose
    private float serviceCreditAmountBalance;
    @SerializedName("MembershipId")
    @Expose
    private String membershipId;
    @SerializedName("MembershipNumber")
    @Expose
    private String membershipNumber;
    @SerializedName("MembershipInvoiceNo")
    @Expose
    private String membershipInvoiceNo;
    /**
     * Stored as a raw int code with no constants or checks for its values, so any int is accepted,
     * including 0 when the key is absent.
     */
    @SerializedName("MembershipType")
    @Expose
    private int membershipType;
    /**
     * Duration, lock-in period and frequency are free-form Strings, not numbers, so comparing or
     * adding them needs parsing by the caller.
     */
    @SerializedName("MembershipDuration")
    @Expose
    private String membershipDuration;
    /**
     * Fees and price use float, which is binary floating point. A value such as 0.1 is held
     * approximately, so sums of these fields can drift by small fractions and should be rounded
     * before display or comparison.
     */
    @SerializedName("SetupFee")
    @Expose
    private float setupFee;
    @SerializedName("RecurringFee")
    @Expose
    private float recurringFee;
    @SerializedName("MembershipPrice")
    @Expose
    private float membershipPrice;
    /**
     * ValidFrom and the collection and expiry dates are kept as the raw text received. No parsing
     * happens here, so an unexpected format only surfaces where a caller parses it.
     */
    @SerializedName("ValidFrom")
    @Expose
    private String validFrom;
    /**
     * The collection count and amountUsed are separate from the service-credit fields above, and
     * nothing links amountUsed to serviceCreditAmountUsed.
     */
    @SerializedName("NoOfCollections")
    @Expose
    private int noOfCollections;
    @SerializedName("AmountUsed")
    @Expose
    private float amountUsed;
    @SerializedName("FirstCollectionDate")
    @Expose
    private String firstCollectionDate;
    @SerializedName("NextCollectionDate")
    @Expose
    private String nextCollectionDate;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    /**
     * Its getter and setter sit at the end of the class rather than in field order, but they
     * behave like the rest.
     */
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("MembershipSoldBy")
    @Expose
    private String membershipSoldBy;
    @SerializedName("MembershipPaymentMethod")
    @Expose
    private String membershipPaymentMethod;
    @SerializedName("MembershipLockInPeriod")
    @Expose
    private String membershipLockInPeriod;
    @SerializedName("BenefitName")
    @Expose
    private String benefitName;
    /**
     * The benefit counters are ints except used, which is a float, so a fractional usage survives
     * while balance, quantity and transferred stay whole numbers. Gson throws rather than rounds
     * when JSON supplies a fractional value for one of the int fields.
     */
    @SerializedName("BenefitServiceBalance")
    @Expose
    private int benefitServiceBalance;
    /**
     * Any int is stored, including negatives or 0 for a missing key; no check ties it to the date
     * fields.
     */
    @SerializedName("ExpirationDays")
    @Expose
    private int expirationDays;
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Used")
    @Expose
    private float used;
    @SerializedName("Transferred")
    @Expose
    private int transferred;
    /**
     * A missing key leaves each boolean flag false, so an absent flag reads the same as an
     * explicit false from its is-prefixed getter.
     */
    @SerializedName("EnableServiceCreditTransfer")
    @Expose
    private boolean enableServiceCreditTransfer;
    @SerializedName("AllowDirectBooking")
    @Expose
    private boolean allowDirectBooking;
    @SerializedName("BenefitServiceId")
    @Expose
    private String benefitServiceId;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("HasEquivalents")
    @Expose
    private boolean hasEquivalents;

    /**
     * 
     * @return
     *     The userMembershipId
     */
    public String getUserMembershipId() {
        // Getters hand back the stored value or reference directly. For Strings that is the same
        // immutable object, so callers cannot alter the record through it.
        return userMembershipId;
    }

    /**
     * 
     * @param userMembershipId
     *     The UserMembershipId
     */
    public void setUserMembershipId(String userMembershipId) {
        // Setters store the argument as given with no null, range or format check. A null id or a
        // negative amount is kept and goes back out if the object is serialized again.
        this.userMembershipId = userMembershipId;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The serviceCreditAmount
     */
    public float getServiceCreditAmount() {
        return serviceCreditAmount;
    }

    /**
     * 
     * @param serviceCreditAmount
     *     The ServiceCreditAmount
     */
    public void setServiceCreditAmount(float serviceCreditAmount) {
        this.serviceCreditAmount = serviceCreditAmount;
    }

    /**
     * 
     * @return
     *     The serviceCreditAmountUsed
     */
    public float getServiceCreditAmountUsed() {
        return serviceCreditAmountUsed;
    }

    /**
     * 
     * @param serviceCreditAmountUsed
     *     The ServiceCreditAmountUsed
     */
    public void setServiceCreditAmountUsed(float serviceCreditAmountUsed) {
        this.serviceCreditAmountUsed = serviceCreditAmountUsed;
    }

    /**
     * 
     * @return
     *     The serviceCreditAmountLeft
     */
    public float getServiceCreditAmountLeft() {
        return serviceCreditAmountLeft;
    }

    /**
     * 
     * @param serviceCreditAmountLeft
     *     The ServiceCreditAmountLeft
     */
    public void setServiceCreditAmountLeft(float serviceCreditAmountLeft) {
        this.serviceCreditAmountLeft = serviceCreditAmountLeft;
    }

    /**
     * 
     * @return
     *     The serviceCreditAmountBalance
     */
    public float getServiceCreditAmountBalance() {
        return serviceCreditAmountBalance;
    }

    /**
     * 
     * @param serviceCreditAmountBalance
     *     The ServiceCreditAmountBalance
     */
    public void setServiceCreditAmountBalance(float serviceCreditAmountBalance) {
        this.serviceCreditAmountBalance = serviceCreditAmountBalance;
    }

    /**
     * 
     * @return
     *     The membershipId
     */
    public String getMembershipId() {
        return membershipId;
    }

    /**
     * 
     * @param membershipId
     *     The MembershipId
     */
    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    /**
     * 
     * @return
     *     The membershipNumber
     */
    public String getMembershipNumber() {
        return membershipNumber;
    }

    /**
     * 
     * @param membershipNumber
     *     The MembershipNumber
     */
    public void setMembershipNumber(String membershipNumber) {
        this.membershipNumber = membershipNumber;
    }

    /**
     * 
     * @return
     *     The membershipInvoiceNo
     */
    public String getMembershipInvoiceNo() {
        return membershipInvoiceNo;
    }

    /**
     * 
     * @param membershipInvoiceNo
     *     The MembershipInvoiceNo
     */
    public void setMembershipInvoiceNo(String membershipInvoiceNo) {
        this.membershipInvoiceNo = membershipInvoiceNo;
    }

    /**
     * 
     * @return
     *     The membershipType
     */
    public int getMembershipType() {
        return membershipType;
    }

    /**
     * 
     * @param membershipType
     *     The MembershipType
     */
    public void setMembershipType(int membershipType) {
        this.membershipType = membershipType;
    }

    /**
     * 
     * @return
     *     The membershipDuration
     */
    public String getMembershipDuration() {
        return membershipDuration;
    }

    /**
     * 
     * @param membershipDuration
     *     The MembershipDuration
     */
    public void setMembershipDuration(String membershipDuration) {
        this.membershipDuration = membershipDuration;
    }

    /**
     * 
     * @return
     *     The setupFee
     */
    public float getSetupFee() {
        return setupFee;
    }

    /**
     * 
     * @param setupFee
     *     The SetupFee
     */
    public void setSetupFee(float setupFee) {
        this.setupFee = setupFee;
    }

    /**
     * 
     * @return
     *     The recurringFee
     */
    public float getRecurringFee() {
        return recurringFee;
    }

    /**
     * 
     * @param recurringFee
     *     The RecurringFee
     */
    public void setRecurringFee(float recurringFee) {
        this.recurringFee = recurringFee;
    }

    /**
     * 
     * @return
     *     The membershipPrice
     */
    public float getMembershipPrice() {
        return membershipPrice;
    }

    /**
     * 
     * @param membershipPrice
     *     The MembershipPrice
     */
    public void setMembershipPrice(float membershipPrice) {
        this.membershipPrice = membershipPrice;
    }

    /**
     * 
     * @return
     *     The validFrom
     */
    public String getValidFrom() {
        return validFrom;
    }

    /**
     * 
     * @param validFrom
     *     The ValidFrom
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * 
     * @return
     *     The noOfCollections
     */
    public int getNoOfCollections() {
        return noOfCollections;
    }

    /**
     * 
     * @param noOfCollections
     *     The NoOfCollections
     */
    public void setNoOfCollections(int noOfCollections) {
        this.noOfCollections = noOfCollections;
    }

    /**
     * 
     * @return
     *     The amountUsed
     */
    public float getAmountUsed() {
        return amountUsed;
    }

    /**
     * 
     * @param amountUsed
     *     The AmountUsed
     */
    public void setAmountUsed(float amountUsed) {
        this.amountUsed = amountUsed;
    }

    /**
     * 
     * @return
     *     The firstCollectionDate
     */
    public String getFirstCollectionDate() {
        return firstCollectionDate;
    }

    /**
     * 
     * @param firstCollectionDate
     *     The FirstCollectionDate
     */
    public void setFirstCollectionDate(String firstCollectionDate) {
        this.firstCollectionDate = firstCollectionDate;
    }

    /**
     * 
     * @return
     *     The nextCollectionDate
     */
    public String getNextCollectionDate() {
        return nextCollectionDate;
    }

    /**
     * 
     * @param nextCollectionDate
     *     The NextCollectionDate
     */
    public void setNextCollectionDate(String nextCollectionDate) {
        this.nextCollectionDate = nextCollectionDate;
    }

    /**
     * 
     * @return
     *     The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * 
     * @param expiryDate
     *     The ExpiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * 
     * @return
     *     The membershipSoldBy
     */
    public String getMembershipSoldBy() {
        return membershipSoldBy;
    }

    /**
     * 
     * @param membershipSoldBy
     *     The MembershipSoldBy
     */
    public void setMembershipSoldBy(String membershipSoldBy) {
        this.membershipSoldBy = membershipSoldBy;
    }

    /**
     * 
     * @return
     *     The membershipPaymentMethod
     */
    public String getMembershipPaymentMethod() {
        return membershipPaymentMethod;
    }

    /**
     * 
     * @param membershipPaymentMethod
     *     The MembershipPaymentMethod
     */
    public void setMembershipPaymentMethod(String membershipPaymentMethod) {
        this.membershipPaymentMethod = membershipPaymentMethod;
    }

    /**
     * 
     * @return
     *     The membershipLockInPeriod
     */
    public String getMembershipLockInPeriod() {
        return membershipLockInPeriod;
    }

    /**
     * 
     * @param membershipLockInPeriod
     *     The MembershipLockInPeriod
     */
    public void setMembershipLockInPeriod(String membershipLockInPeriod) {
        this.membershipLockInPeriod = membershipLockInPeriod;
    }

    /**
     * 
     * @return
     *     The benefitName
     */
    public String getBenefitName() {
        return benefitName;
    }

    /**
     * 
     * @param benefitName
     *     The BenefitName
     */
    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    /**
     * 
     * @return
     *     The benefitServiceBalance
     */
    public int getBenefitServiceBalance() {
        return benefitServiceBalance;
    }

    /**
     * 
     * @param benefitServiceBalance
     *     The BenefitServiceBalance
     */
    public void setBenefitServiceBalance(int benefitServiceBalance) {
        this.benefitServiceBalance = benefitServiceBalance;
    }

    /**
     * 
     * @return
     *     The expirationDays
     */
    public int getExpirationDays() {
        return expirationDays;
    }

    /**
     * 
     * @param expirationDays
     *     The ExpirationDays
     */
    public void setExpirationDays(int expirationDays) {
        this.expirationDays = expirationDays;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The Quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The used
     */
    public float getUsed() {
        return used;
    }

    /**
     * 
     * @param used
     *     The Used
     */
    public void setUsed(float used) {
        this.used = used;
    }

    /**
     * 
     * @return
     *     The transferred
     */
    public int getTransferred() {
        return transferred;
    }

    /**
     * 
     * @param transferred
     *     The Transferred
     */
    public void setTransferred(int transferred) {
        this.transferred = transferred;
    }

    /**
     * 
     * @return
     *     The enableServiceCreditTransfer
     */
    public boolean isEnableServiceCreditTransfer() {
        // Boolean accessors use the is-prefix, giving names such as isEnableServiceCreditTransfer
        // and isHasEquivalents. Gson ignores these names because it works on the field.
        return enableServiceCreditTransfer;
    }

    /**
     * 
     * @param enableServiceCreditTransfer
     *     The EnableServiceCreditTransfer
     */
    public void setEnableServiceCreditTransfer(boolean enableServiceCreditTransfer) {
        this.enableServiceCreditTransfer = enableServiceCreditTransfer;
    }

    /**
     * 
     * @return
     *     The allowDirectBooking
     */
    public boolean isAllowDirectBooking() {
        return allowDirectBooking;
    }

    /**
     * 
     * @param allowDirectBooking
     *     The AllowDirectBooking
     */
    public void setAllowDirectBooking(boolean allowDirectBooking) {
        this.allowDirectBooking = allowDirectBooking;
    }

    /**
     * 
     * @return
     *     The benefitServiceId
     */
    public String getBenefitServiceId() {
        return benefitServiceId;
    }

    /**
     * 
     * @param benefitServiceId
     *     The BenefitServiceId
     */
    public void setBenefitServiceId(String benefitServiceId) {
        this.benefitServiceId = benefitServiceId;
    }

    /**
     * 
     * @return
     *     The frequency
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * 
     * @param frequency
     *     The Frequency
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * 
     * @return
     *     The hasEquivalents
     */
    public boolean isHasEquivalents() {
        return hasEquivalents;
    }

    /**
     * 
     * @param hasEquivalents
     *     The HasEquivalents
     */
    public void setHasEquivalents(boolean hasEquivalents) {
        this.hasEquivalents = hasEquivalents;
    }

    /**
     * These accessors are a plain read and write of the notes field, which stays null until set or
     * received.
     */
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
