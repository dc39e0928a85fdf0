/*
 * A request body giving a reference id along with numeric type, medium and source codes, which
 * Gson serializes under snake-case keys. Any int whose setter is never called stays 0 and is sent
 * as 0.
 */
package request;

import com.google.gson.annotations.SerializedName;

public class ReferenceRequest {
    @SerializedName("reference_id")
    private String referenceId;

    @SerializedName("type")
    private int type;

    @SerializedName("medium")
    private int medium;

    @SerializedName("source")
    private int source;

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }
}
