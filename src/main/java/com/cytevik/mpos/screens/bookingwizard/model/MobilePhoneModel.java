/*
 * Phone number model for mobile numbers that Jackson reads and writes and that can be passed
 * between Android components as a Parcelable. Jackson skips unknown keys, omits null fields and
 * writes the three keys in the listed order. The Parcel constructor reads the fields in exactly
 * the order writeToParcel wrote them.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * ignoreUnknown lets extra keys in incoming JSON pass without an error, and NON_NULL keeps a null
 * countryId, number or displayNumber out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CountryId",
        "Number",
        "DisplayNumber"
})
public class MobilePhoneModel implements Parcelable {

    // Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them,
    // so it must stay public static final and be named CREATOR.
    public static final Parcelable.Creator<MobilePhoneModel> CREATOR = new Creator<MobilePhoneModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MobilePhoneModel createFromParcel(Parcel in) {
            return new MobilePhoneModel(in);
        }

        public MobilePhoneModel[] newArray(int size) {
            return (new MobilePhoneModel[size]);
        }

    };

    @JsonProperty("CountryId")
    private Integer countryId;
    @JsonProperty("Number")
    private String number;
    @JsonProperty("DisplayNumber")
    private String displayNumber;

    @JsonProperty("CountryId")
    public Integer getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("Number")
    public String getNumber() {
        return number;
    }

    @JsonProperty("Number")
    public void setNumber(String number) {
        this.number = number;
    }

    @JsonProperty("DisplayNumber")
    public String getDisplayNumber() {
        return displayNumber;
    }

    @JsonProperty("DisplayNumber")
    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    // Write order is countryId, number, displayNumber; the Parcel constructor must read in the
    // same order, or the values land in the wrong fields.
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer because it records a type tag, so a null
        // countryId survives the round trip, which writeInt could not do.
        dest.writeValue(countryId);
        dest.writeString(number);
        dest.writeString(displayNumber);
    }

    // Zero means the parcel holds no file descriptors.
    public int describeContents() {
        return 0;
    }

    // Needed because declaring the Parcel constructor removes Java's implicit default one, and
    // Jackson builds the object through a no-argument constructor before calling the setters.
    public MobilePhoneModel() {
    }

    // Reads countryId back with readValue and Integer's class loader, then the two strings with
    // readString, matching the steps in writeToParcel.
    protected MobilePhoneModel(Parcel in) {
        this.countryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.number = in.readString();
        this.displayNumber = in.readString();
    }

}
