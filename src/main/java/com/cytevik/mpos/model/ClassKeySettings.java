/*
 * Pairs a class key string with a global flag under "class_key" and "is_global". The @Expose marks
 * only take effect when Gson is built to exclude unexposed fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ClassKeySettings {

    @Expose
    @SerializedName("class_key")
    private String classKey;

    @Expose
    @SerializedName("is_global")
    private boolean isGlobal;

    public ClassKeySettings() {
    }

    public void setClassKey(String classKey) {
        this.classKey = classKey;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }
}
