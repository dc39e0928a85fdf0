/*
 * Holds a reply listing block-out time types together with an optional APIError, read from JSON by
 * Gson and made Parcelable for passing between Android components. It uses the same layout as
 * BlockOutTimeResponse with a different element type.
 */
package com.cytevik.mpos.screens.blockout;

import app.albemex.BlockOutTimeType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

import java.util.ArrayList;
import java.util.List;

public class BlockOutTimeTypesResponse implements Parcelable {

    @SerializedName("block_out_time_types")
    @Expose
    private List<BlockOutTimeType> blockOutTimeTypes = new ArrayList<>();
    @SerializedName("error")
    @Expose
    private APIError error;

    public BlockOutTimeTypesResponse() {
    }

    protected BlockOutTimeTypesResponse(Parcel in) {
        // readList rebuilds each element with BlockOutTimeType's class loader, so BlockOutTimeType
        // must be a type writeList can store.
        in.readList(blockOutTimeTypes = new ArrayList<BlockOutTimeType>(), BlockOutTimeType.class.getClassLoader());
        error = (APIError) in.readValue(APIError.class.getClassLoader());
    }

    public List<BlockOutTimeType> getBlockOutTimeTypes() {
        return blockOutTimeTypes;
    }

    public void setBlockOutTimeTypes(List<BlockOutTimeType> blockOutTimeTypes) {
        this.blockOutTimeTypes = blockOutTimeTypes;
    }

    public APIError getError() {
        return error;
    }

    public void setError(APIError error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor reads: list, then error.
        dest.writeList(blockOutTimeTypes);
        dest.writeValue(error);
    }

    public static final Creator<BlockOutTimeTypesResponse> CREATOR = new Creator<BlockOutTimeTypesResponse>() {
        @Override
        public BlockOutTimeTypesResponse createFromParcel(Parcel in) {
            return new BlockOutTimeTypesResponse(in);
        }

        @Override
        public BlockOutTimeTypesResponse[] newArray(int size) {
            return new BlockOutTimeTypesResponse[size];
        }
    };
}
