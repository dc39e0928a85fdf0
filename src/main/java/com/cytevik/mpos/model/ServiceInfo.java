/*
 * Describes a service from JSON: ids of the service, its category and subcategory, a code, a name,
 * and two ints for duration and recovery time. Callers can change every field but the id through
 * setters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServiceInfo {
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("Code")
    private String code;
    /**
     * Ints default to 0 when the JSON omits Duration or RecoveryTime, so 0 can't be told apart
     * from a missing value.
     */
    @SerializedName("Duration")
    private int duration;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("RecoveryTime")
    private int recoveryTime;
    @SerializedName("SubCategoryId")
    private String subCategoryId;

    @SerializedName("CategoryId")
    public String getCategoryId() {
        return categoryId;
    }

    @SerializedName("Code")
    public String getCode() {
        return code;
    }

    @SerializedName("Duration")
    public int getDuration() {
        return duration;
    }

    /**
     * The id has no setter, so callers can't change it; Gson fills it from the Id key.
     */
    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("RecoveryTime")
    public int getRecoveryTime() {
        return recoveryTime;
    }

    @SerializedName("SubCategoryId")
    public String getSubCategoryId() {
        return subCategoryId;
    }

    /**
     * Setters assign directly without checks; a null or negative value is stored as given.
     */
    @SerializedName("CategoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @SerializedName("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("Duration")
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("RecoveryTime")
    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    @SerializedName("SubCategoryId")
    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
