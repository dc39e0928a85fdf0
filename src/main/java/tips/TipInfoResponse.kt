package tips

import app.network.ApiError

/**
 * Both read-only fields start null; null-check declared_tips and error before use.
 */
class TipInfoResponse {
    val declared_tips: ArrayList<SyraDexInfo>? = null
    val error: ApiError? = null
}
