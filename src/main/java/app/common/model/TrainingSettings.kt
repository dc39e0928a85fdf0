package app.common.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the snake_case key, unlike the same-named property in NorvaToSettings, which has no
 * annotation.
 */
data class TrainingSettings(
    @SerializedName("fitness_kiosk_enabled")
    var norvaToEnabled: Boolean? = null,
)
