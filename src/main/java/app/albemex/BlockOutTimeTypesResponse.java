/*
 * Wraps the list of block-out time types and an optional ApiError returned by the types request in
 * BlockOutTimeRepository, and can travel in a Parcel.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiError;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BlockOutTimeTypesResponse implements Parcelable {

    @SerializedName("block_out_time_types")
    @Expose
    private List<BlockOutTimeType> blockOutTimeTypes = new ArrayList<>();
    @SerializedName("error")
    @Expose
    private ApiError error;

    protected BlockOutTimeTypesResponse(Parcel in) {
        in.readList(blockOutTimeTypes, BlockOutTimeType.class.getClassLoader());
        error = (ApiError) in.readValue(ApiError.class.getClassLoader());
    }

    public BlockOutTimeTypesResponse() {
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show up in this response.
     */
    public List<BlockOutTimeType> getBlockOutTimeTypes() {
        return blockOutTimeTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(blockOutTimeTypes);
        dest.writeValue(error);
    }

    public static final Parcelable.Creator<BlockOutTimeTypesResponse> CREATOR = new Parcelable.Creator<BlockOutTimeTypesResponse>() {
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
