/*
 * Per-channel settings for push, text and email, kept as nullable integers that can each change
 * independently.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationStatus(
    @SerializedName("push")
    var push:Int?=null,
    @SerializedName("text")
    var text:Int?=null,
    @SerializedName("email")
    var email:Int?=null,
)
