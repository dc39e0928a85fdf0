/*
 * Describes one session as Gson reads it from JSON with capitalized keys, so each field names its
 * key in SerializedName; every field is nullable and every time stays a string.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

/**
 * Local StartTime and EndTime come beside the UTC pair, and none is parsed here;
 * instructorDetailsList is typed List<Any>, so its entries reach callers with no specific type.
 */
data class SessionDetail(
        @SerializedName("Guid")
        val guid: String?,
        @SerializedName("OrganizationId")
        val organizationId: String?,
        @SerializedName("CatalogName")
        val catalogName: String?,
        @SerializedName("ShowInCatalog")
        val showInCatalog: Int?,
        @SerializedName("StatusId")
        val statusId: Int?,
        @SerializedName("InstructorDetailsList")
        val instructorDetailsList: List<Any>?,
        @SerializedName("Id")
        val id: Int?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("ClassId")
        val classId: Int?,
        @SerializedName("StartTime")
        val startTime: String?,
        @SerializedName("EndTime")
        val endTime: String?,
        @SerializedName("StartTimeUTC")
        val startTimeUTC: String?,
        @SerializedName("EndTimeUTC")
        val endTimeUTC: String?,
        @SerializedName("InstructorId")
        val instructorId: String?,
        @SerializedName("Status")
        val status: Int?,
        @SerializedName("CenterId")
        val centerId: String?,
        @SerializedName("Description")
        val description: String?)
