/*
 * Wraps a server reply that lists block-out times and may carry an APIError, mapped from JSON by
 * Gson and passable between Android components as a Parcelable.
 */
package com.cytevik.mpos.screens.blockout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

import java.util.ArrayList;
import java.util.List;

public class BlockOutTimeResponse implements Parcelable {

    @SerializedName("block_out_times")
    @Expose
    private List<BlockOutTime> blockOutTimes = new ArrayList<>();

    @SerializedName("error")
    @Expose
    private APIError error;

    public BlockOutTimeResponse() {
    }

    protected BlockOutTimeResponse(Parcel in) {
        // The assignment inside the argument creates a fresh list, which readList fills in the
        // order writeList stored the elements.
        in.readList(blockOutTimes = new ArrayList<BlockOutTime>(), BlockOutTime.class.getClassLoader());
        error = (APIError) in.readValue(APIError.class.getClassLoader());
    }


    public List<BlockOutTime> getBlockOutTimes() {
        return blockOutTimes;
    }

    public void setBlockOutTimes(List<BlockOutTime> blockOutTimes) {
        this.blockOutTimes = blockOutTimes;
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
        // List first, error second: the order the Parcel constructor reads them.
        dest.writeList(blockOutTimes);
        dest.writeValue(error);
    }

    public static final Creator<BlockOutTimeResponse> CREATOR = new Creator<BlockOutTimeResponse>() {
        @Override
        public BlockOutTimeResponse createFromParcel(Parcel in) {
            return new BlockOutTimeResponse(in);
        }

        @Override
        public BlockOutTimeResponse[] newArray(int size) {
            return new BlockOutTimeResponse[size];
        }
    };
}
