/*
 * Groups a selected renewal option with a list of available options, read by Gson from
 * selected_option and options, and carries both through a Parcel. options starts as an empty
 * ArrayList, so a fresh instance never has a null list. The Parcel constructor depends on that
 * list, because readList appends into an existing list rather than creating one.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GSDAutoRenewal implements Parcelable {

    @SerializedName("selected_option")
    @Expose
    private GSDSelectedOption selectedOption;
    @SerializedName("options")
    @Expose
    private List<GSDOption> options = new ArrayList<>();

    /**
     * 
     * @return
     *     The selectedOption
     */
    public GSDSelectedOption getGSDSelectedOption() {
        return selectedOption;
    }

    /**
     * 
     * @param selectedOption
     *     The selected_option
     */
    public void setGSDSelectedOption(GSDSelectedOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    /**
     * 
     * @return
     *     The options
     */
    public List<GSDOption> getGSDOptions() {
        return options;
    }

    /**
     * 
     * @param options
     *     The options
     */
    public void setGSDOptions(List<GSDOption> options) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        this.options = options;
    }

    protected GSDAutoRenewal(Parcel in) {
        this.selectedOption = (GSDSelectedOption) in.readValue(GSDSelectedOption.class.getClassLoader());
        // Field initializers run before a constructor body, so options is already an empty
        // ArrayList here. readList fills it with the written elements in their original order.
        in.readList(this.options, GSDOption.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(selectedOption);
        // writeList writes each element with writeValue, so every GSDOption in the list must be a
        // type Parcel can write.
        dest.writeList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<GSDAutoRenewal> CREATOR = new Creator<GSDAutoRenewal>() {
        @Override
        public GSDAutoRenewal createFromParcel(Parcel in) {
            return new GSDAutoRenewal(in);
        }

        @Override
        public GSDAutoRenewal[] newArray(int size) {
            return new GSDAutoRenewal[size];
        }
    };
}
