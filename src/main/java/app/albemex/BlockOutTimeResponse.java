/*
 * Wraps a list of BlockOutTime entries and an optional ApiError as Gson reads them, and can travel
 * in a Parcel.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiError;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BlockOutTimeResponse implements Parcelable {

    @SerializedName("block_out_times")
    @Expose
    private List<BlockOutTime> blockOutTimes = new ArrayList<>();
    @SerializedName("error")
    @Expose
    private ApiError error;

    protected BlockOutTimeResponse(Parcel in) {
        // Field initializers run before this body, so readList appends into the empty list already
        // created rather than into null.
        in.readList(blockOutTimes, BlockOutTime.class.getClassLoader());
        error = (ApiError) in.readValue(ApiError.class.getClassLoader());
    }

    public BlockOutTimeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(blockOutTimes);
        dest.writeValue(error);
    }

    public static final Parcelable.Creator<BlockOutTimeResponse> CREATOR = new Parcelable.Creator<BlockOutTimeResponse>() {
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
