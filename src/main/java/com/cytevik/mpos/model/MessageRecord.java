/*
 * Message record read by Gson, where messageType comes from the key MessagdseType and only id has
 * a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class MessageRecord {
    @SerializedName("Id")
    private String id;
    @SerializedName("MessagdseType")
    private int messageType;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

}
