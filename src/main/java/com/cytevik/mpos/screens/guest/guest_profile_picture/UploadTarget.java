/*
 * Gson model with the keys object_id, path and pool_id. It has setters but no getters; Gson reads
 * the package-private fields directly by reflection when it serializes them.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadTarget {
    @SerializedName("object_id")
    @Expose
    String objectId;

    @SerializedName("path")
    @Expose
    String path;

    @SerializedName("pool_id")
    @Expose
    String poolId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }
}
