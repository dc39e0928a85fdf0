/*
 * Pairs a list of price options with the currently selected renewal option, both set by Gson from
 * the options and selected_option keys, and Parcelable for passing between components. getOptions
 * hands out the live list, so changes a caller makes to it alter this object's contents.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectableOptions implements Parcelable {

    public static final Parcelable.Creator<SelectableOptions> CREATOR = new Parcelable.Creator<SelectableOptions>() {

        @Override
        public SelectableOptions createFromParcel(Parcel in) {
            return new SelectableOptions(in);
        }

        @Override
        public SelectableOptions[] newArray(int size) {
            return (new SelectableOptions[size]);
        }

    };
    @SerializedName("options")
    @Expose
    private List<PriceItem> options = new ArrayList<PriceItem>();
    @SerializedName("selected_option")
    @Expose
    private RenewalOption selectedOption;

    protected SelectableOptions(Parcel in) {
        this.selectedOption = (RenewalOption) in.readValue((RenewalOption.class.getClassLoader()));
        in.readList(options, PriceItem.class.getClassLoader());

    }

    public List<PriceItem> getOptions() {
        return options;
    }

    public RenewalOption getSelectedOption() {
        return selectedOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(selectedOption);
        dest.writeList(options);
    }

}
