/*
 * Gson model keyed by capitalised JSON names; it uses the com.cytevik.mpos.model Error, not this
 * package's Error.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.SecurityRole

import java.util.ArrayList

data class FitnessModuleSecurityRoles(
    @SerializedName("Error")
    val error: com.cytevik.mpos.model.Error?,

    @SerializedName("SecurityRoles")
    val securityRoles: ArrayList<SecurityRole>?
)
