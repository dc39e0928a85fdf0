/*
 * Holds two switches that Gson fills from AllowDifference and RequiresAuthorization; with no
 * accessors here, they are reached only by reflection.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizationSettings {
    @SerializedName("AllowDifference")
    private boolean allowDifference;
    @SerializedName("RequiresAuthorization")
    private boolean requiresAuthorization;
}
