package asset

import com.cytevik.mpos.screens.guest.guest_profile_picture.ProfileAsset
import com.google.gson.annotations.SerializedName

/**
 * The images that v1/assets holds for one object (a guest's profile picture first).
 */
data class ImageAsset(
    @SerializedName("assets")
    val items: List<ProfileAsset>? = null
)
