package tips

import app.network.ApiError
import com.google.gson.annotations.SerializedName

/**
 * Both read-only fields start null; null-check declaredTips and error before use.
 */
class TipInfoResponse {
    @SerializedName("declared_tips")
    val declaredTips: ArrayList<DeclaredTipInfo>? = null
    val error: ApiError? = null
}
