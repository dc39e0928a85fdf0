/*
 * Holds one guest's profile as Gson parses it from the keys named in each @SerializedName, and
 * carries it between Android components as a Parcelable. Contact, address and consent strings, the
 * GuestFlag* strings, three phone models and lists of memberships, packages, products,
 * appointments, cards, tags and referral sources travel together. writeToParcel and the Parcel
 * constructor walk the same fields in the same order with matching calls, and CREATOR routes
 * unparcelling into that constructor. Beside the plain getters, alias getters expose several flag
 * fields under badge names, and getOtherCenter turns the Boolean other-center flag into a string.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;

import java.util.ArrayList;
import java.util.List;

public class GuestProfile implements Parcelable {


        /**
         * Gson sets these private fields by reflection. Fields without a getter here are still
         * written and read by the parcel methods, so they survive a parcel round trip unchanged.
         */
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
         * Both birth-date values stay raw strings; nothing here parses or checks their format.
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
         * The GuestFlag* values are strings, not booleans. The getters below pass them through
         * unchanged, so a flag missing from the JSON stays null.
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
         * All three phone models share the MobilePhoneModel type and each goes through
         * writeParcelable, so a null model comes back from the parcel as null.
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
         * The list fields start as empty ArrayLists. A JSON reply that omits a key leaves the list
         * empty, while an explicit JSON null replaces it with null.
         */
        @SerializedName("memberships")
        @Expose
        private List<GuestMembership> memberships = new ArrayList<>();
        @SerializedName("packages")
        @Expose
        private List<GuestPackage> packages = new ArrayList<>();
        @SerializedName("products")
        @Expose
        private List<InvoiceSummary> products = new ArrayList<>();
        @SerializedName("appts")
        @Expose
        private List<Appointment2> appts = new ArrayList<Appointment2>();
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
         * Totals and counts are primitives, so an absent key leaves 0 or 0.0 rather than null.
         */
        @SerializedName("AmountDue")
        @Expose
        private double amountDue;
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
         * These three flags are boxed Booleans, so an absent key stays null. writeValue and
         * readValue carry that third state through the parcel.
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
         * Unlike the other lists, this one goes through writeList and readList. These record each
         * element's class and need CreditCard's class loader on the way back. There is no getter
         * for it in this class.
         */
        @SerializedName("CardsOnFile")
        @Expose
        private List<CreditCard> cardsOnFile = new ArrayList<>();
        /**
         * Kept as an int rather than a boolean; getHasActiveMemberships returns the raw number.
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
         * Plain strings, parceled with writeStringList and createStringArrayList instead of a
         * typed list.
         */
        @SerializedName("GuestTags")
        @Expose
        private List<String> guestTags = new ArrayList<>();
        @SerializedName("IsMinors")
        @Expose
        private String isMinors;
        /**
         * Parceled as a typed list, so unparcelling relies on NamedItem.CREATOR.
         */
        @SerializedName("ReferralSource")
        @Expose
        private List<NamedItem> referralSource = new ArrayList<>();

        /**
         * With this public no-arg constructor Gson builds the object normally, so the list
         * initializers above run before the JSON values are applied.
         */
        public GuestProfile() {
        }

        public String getGuestFlagMB() {
            return guestFlagMB;
        }

        public String getGuestFlagNS() {
            return guestFlagNS;
        }

        public Boolean getGuestFlagOtherCenter() {
            return guestFlagOtherCenter;
        }

        /** The other-center flag as the badges read it: "1" on, "0" off, null unknown. */
        public String getOtherCenter() {
            return guestFlagOtherCenter == null ? null : (guestFlagOtherCenter ? "1" : "0");
        }

        public String getGuestFlagPack() {
            return guestFlagPack;
        }

        public String getGuestFlagReg() {
            return guestFlagReg;
        }

        public String getGuestLName() {
            return guestLName;
        }

        /**
         * Returns the int as received; callers decide what a nonzero value means.
         */
        public int getHasActiveMemberships() {
            return hasActiveMemberships;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the field itself, not a copy, so adding or removing entries changes this profile
         * and what a later writeToParcel sends. The other list getters behave the same way.
         */
        public List<GuestMembership> getMemberships() {
            return memberships;
        }

        public List<GuestPackage> getPackages() {
            return packages;
        }

        public List<InvoiceSummary> getProducts() {
            return products;
        }

        /**
         * Returns the same field as getDueAmount below.
         */
        public double getAmountDue() {
            return amountDue;
        }

        public List<Appointment2> getAppts() {
            return appts;
        }

        public String getGuestFName() {
            return guestFName;
        }

    public String getGuestFlagCTA() {
        return guestFlagCTA;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getGuestFlagCardOnFile() {
            return guestFlagCardOnFile;
        }

        public String getGuestFlagFT() {
            return guestFlagFT;
        }

        public String getGuestFlagHS() {
            return guestFlagHS;
        }

    public Boolean getGuestFlagHasProfileAlert() {
        return guestFlagHasProfileAlert;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.anniversaryDate);
        dest.writeString(this.city);
        dest.writeString(this.countryFk);
        dest.writeString(this.countryName);
        dest.writeString(this.dOB);
        dest.writeString(this.dOBIncompleteYear);
        dest.writeString(this.email);
        dest.writeString(this.gender);
        dest.writeString(this.guestFlagFT);
        dest.writeString(this.guestFlagHS);
        dest.writeString(this.guestFlagLF);
        dest.writeString(this.guestFlagMB);
        dest.writeString(this.guestFlagNS);
        dest.writeString(this.guestFlagPack);
        dest.writeString(this.guestFlagRC);
        dest.writeString(this.guestFlagReg);
        dest.writeString(this.guestFName);
        dest.writeString(this.guestLName);
        dest.writeString(this.guestMName);
        dest.writeString(this.guestCode);
        dest.writeString(this.guestPhone);
        dest.writeString(this.hasCD);
        dest.writeString(this.homePhone);
        dest.writeString(this.id);
        dest.writeString(this.receiveLpStmt);
        dest.writeString(this.receiveMarketingEMail);
        dest.writeString(this.receiveMarketingSMS);
        dest.writeString(this.receiveTransactionalEMail);
        dest.writeString(this.receiveTransactionalSMS);
        dest.writeString(this.stateFK);
        dest.writeString(this.stateName);
        dest.writeString(this.workPhone);
        // writeParcelable stores the model's class name before its data, which is why the reader
        // passes MobilePhoneModel's class loader.
        dest.writeParcelable(this.mobilePhoneModel, flags);
        dest.writeParcelable(this.homePhoneModel, flags);
        dest.writeParcelable(this.workPhoneModel, flags);
        // writeTypedList writes the size and then each element without its class name, so the
        // reader must name the matching CREATOR. A null list is written as -1 and comes back as
        // null.
        dest.writeTypedList(this.memberships);
        dest.writeTypedList(this.packages);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.appts);
        dest.writeString(this.guesthistoryFlag);
        dest.writeString(this.lastMembership);
        dest.writeString(this.lastPackage);
        dest.writeDouble(this.amountDue);
        dest.writeInt(this.totalVisits);
        dest.writeString(this.lastVisit);
        dest.writeString(this.lastService);
        dest.writeString(this.lastTherapist);
        dest.writeInt(this.openAppts);
        dest.writeDouble(this.totalSpent);
        dest.writeDouble(this.membershipBalance);
        // The boxed flags go through writeValue, which tags the type and can encode null; writeInt
        // or writeByte could not keep the null state.
        dest.writeValue(this.guestFlagOtherCenter);
        dest.writeValue(this.guestFlagHasProfileAlert);
        dest.writeValue(this.guestFlagCardOnFile);
        dest.writeString(this.guestFlagCTA);
        // writeList writes each element through writeValue with its type tag, in contrast to the
        // typed lists above.
        dest.writeList(this.cardsOnFile);
        dest.writeInt(this.hasActiveMemberships);
        dest.writeInt(this.nonExpirePackages);
        dest.writeString(this.indicatorIconInformation);
        dest.writeString(this.creationDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.centerId);
        dest.writeString(this.zipCode);
        // A null guestTags list is written as a null marker and comes back null from
        // createStringArrayList.
        dest.writeStringList(this.guestTags);
        dest.writeString(this.isMinors);
        dest.writeTypedList(this.referralSource);
    }

    public String getGuestFlagLF() {
            return guestFlagLF;
        }

        /**
         * Reads fields in exactly the order and with the types writeToParcel used. Within this
         * class only CREATOR calls it. Adding a field means adding a write and a read at the same
         * position in both methods.
         */
        protected GuestProfile(Parcel in) {
            this.address1 = in.readString();
            this.address2 = in.readString();
            this.anniversaryDate = in.readString();
            this.city = in.readString();
            this.countryFk = in.readString();
            this.countryName = in.readString();
            this.dOB = in.readString();
            this.dOBIncompleteYear = in.readString();
            this.email = in.readString();
            this.gender = in.readString();
            this.guestFlagFT = in.readString();
            this.guestFlagHS = in.readString();
            this.guestFlagLF = in.readString();
            this.guestFlagMB = in.readString();
            this.guestFlagNS = in.readString();
            this.guestFlagPack = in.readString();
            this.guestFlagRC = in.readString();
            this.guestFlagReg = in.readString();
            this.guestFName = in.readString();
            this.guestLName = in.readString();
            this.guestMName = in.readString();
            this.guestCode = in.readString();
            this.guestPhone = in.readString();
            this.hasCD = in.readString();
            this.homePhone = in.readString();
            this.id = in.readString();
            this.receiveLpStmt = in.readString();
            this.receiveMarketingEMail = in.readString();
            this.receiveMarketingSMS = in.readString();
            this.receiveTransactionalEMail = in.readString();
            this.receiveTransactionalSMS = in.readString();
            this.stateFK = in.readString();
            this.stateName = in.readString();
            this.workPhone = in.readString();
            // MobilePhoneModel's class loader lets the nested class be resolved when another component
            // unparcels this object.
            this.mobilePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
            this.homePhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
            this.workPhoneModel = in.readParcelable(MobilePhoneModel.class.getClassLoader());
            // Each createTypedArrayList names the CREATOR of the element type written by the
            // matching writeTypedList; a written -1 size yields null.
            this.memberships = in.createTypedArrayList(GuestMembership.CREATOR);
            this.packages = in.createTypedArrayList(GuestPackage.CREATOR);
            this.products = in.createTypedArrayList(InvoiceSummary.CREATOR);
            this.appts = in.createTypedArrayList(Appointment2.CREATOR);
            this.guesthistoryFlag = in.readString();
            this.lastMembership = in.readString();
            this.lastPackage = in.readString();
            // Doubles and ints are read with readDouble and readInt to match writeDouble and
            // writeInt; a mismatch would shift every field after it.
            this.amountDue = in.readDouble();
            this.totalVisits = in.readInt();
            this.lastVisit = in.readString();
            this.lastService = in.readString();
            this.lastTherapist = in.readString();
            this.openAppts = in.readInt();
            this.totalSpent = in.readDouble();
            this.membershipBalance = in.readDouble();
            // readValue returns an Object that may be null. The cast keeps null, so an unknown
            // flag stays unknown after unparcelling.
            this.guestFlagOtherCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.guestFlagHasProfileAlert = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.guestFlagCardOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.guestFlagCTA = in.readString();
            // readList fills a list it is given rather than returning one, so a fresh ArrayList is
            // assigned first and then filled.
            this.cardsOnFile = new ArrayList<CreditCard>();
            in.readList(this.cardsOnFile, CreditCard.class.getClassLoader());
            this.hasActiveMemberships = in.readInt();
            this.nonExpirePackages = in.readInt();
            this.indicatorIconInformation = in.readString();
            this.creationDate = in.readString();
            this.updatedDate = in.readString();
            this.centerId = in.readString();
            this.zipCode = in.readString();
            // Returns null when a null guestTags list was written, matching writeStringList.
            this.guestTags = in.createStringArrayList();
            this.isMinors = in.readString();
            this.referralSource = in.createTypedArrayList(NamedItem.CREATOR);
        }

    /**
     * Android finds this static CREATOR by name when rebuilding a GuestProfile. createFromParcel
     * hands the parcel to the protected constructor, and newArray builds arrays of the requested
     * size.
     */
    public static final Parcelable.Creator<GuestProfile> CREATOR = new Parcelable.Creator<GuestProfile>() {
        @Override
        public GuestProfile createFromParcel(Parcel source) {
            return new GuestProfile(source);
        }

        @Override
        public GuestProfile[] newArray(int size) {
            return new GuestProfile[size];
        }
    };

        // The guest badges read the GuestFlag* values under these names ("0" is off).
        public String getNewClient() {
            // Returns the same field as getGuestFlagFT, so the two getters can never disagree.
            return guestFlagFT;
        }

        public String getHighSpender() {
            return guestFlagHS;
        }

        public String getLowFeedback() {
            return guestFlagLF;
        }

        /**
         * Returns the same field as getGuestFlagMB.
         */
        public String getMembershipStatus() {
            return guestFlagMB;
        }

        public String getNoShow() {
            return guestFlagNS;
        }

        public String getActivePackage() {
            return guestFlagPack;
        }

        /**
         * The only getter for guestFlagRC in this class.
         */
        public String getRegularClient() {
            return guestFlagRC;
        }

        /**
         * Returns the same field as getGuestFlagCTA.
         */
        public String getCtaStatus() {
            return guestFlagCTA;
        }

        /**
         * Another name for getAmountDue; both read amountDue.
         */
        public double getDueAmount() {
            return amountDue;
        }

        /**
         * Same Boolean as getGuestFlagHasProfileAlert, and null when the JSON omitted the key.
         */
        public Boolean getProfileAlert() {
            return guestFlagHasProfileAlert;
        }

        /**
         * Same Boolean as getGuestFlagCardOnFile. It is separate from the cardsOnFile list, so
         * this flag and the list's contents are not tied together in this class.
         */
        public Boolean getCardOnFile() {
            return guestFlagCardOnFile;
        }
}
