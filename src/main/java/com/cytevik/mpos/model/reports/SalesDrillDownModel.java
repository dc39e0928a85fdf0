/*
 * Wraps a sales drill-down response: a list of SalesDrillDown groups and an error object, filled
 * by Gson and parcelable as a whole. Each group is written by writeValue, which records its class
 * name so readList can find SalesDrillDown's CREATOR with the supplied class loader.
 */
package com.cytevik.mpos.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalesDrillDownModel implements Parcelable {

    @SerializedName("SalesDrillDown")
    @Expose
    private List<SalesDrillDown> salesDrillDown = null;
    @SerializedName("Error")
    @Expose
    private com.cytevik.mpos.model.Error error;

    public SalesDrillDownModel() {
    }

    public List<SalesDrillDown> getSalesDrillDown() {
        return salesDrillDown;
    }

    public void setSalesDrillDown(List<SalesDrillDown> salesDrillDown) {
        this.salesDrillDown = salesDrillDown;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as size -1 and read back into the fresh ArrayList as empty, so
        // receivers never see null here.
        dest.writeList(this.salesDrillDown);
        dest.writeParcelable(this.error, flags);
    }

    protected SalesDrillDownModel(Parcel in) {
        this.salesDrillDown = new ArrayList<SalesDrillDown>();
        in.readList(this.salesDrillDown, SalesDrillDown.class.getClassLoader());
        // Read after the list because writeToParcel writes the error second.
        this.error = in.readParcelable(com.cytevik.mpos.model.Error.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalesDrillDownModel> CREATOR = new Parcelable.Creator<SalesDrillDownModel>() {
        @Override
        public SalesDrillDownModel createFromParcel(Parcel source) {
            return new SalesDrillDownModel(source);
        }

        @Override
        public SalesDrillDownModel[] newArray(int size) {
            return new SalesDrillDownModel[size];
        }
    };
}
