/*
 * Holds a reply that reports whether a reader was added, as the IsReaderAdded flag, together with
 * an Error object; Gson fills both from the JSON and callers read them through the getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PayworksReaderResponse {

    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;
    @SerializedName("IsReaderAdded")
    private boolean isReaderAdded;

    @SerializedName("IsReaderAdded")
    public boolean isIsReaderAdded() {
        return isReaderAdded;
    }

    @SerializedName("IsReaderAdded")
    public void setIsReaderAdded(boolean isReaderAdded) {
        this.isReaderAdded = isReaderAdded;
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
