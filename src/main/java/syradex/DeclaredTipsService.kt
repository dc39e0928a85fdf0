/*
 * Builds Retrofit calls for reading and saving declared tips, attaching the session's access token
 * and employee id to each. The calls are returned unexecuted, so the caller chooses whether to
 * execute or enqueue them.
 */
package syradex

import app.network.ApiClient2
import app.network.ApiService
import retrofit2.Call
import app.session.AppSession
import tips.TipEntry
import tips.TipInfoResponse

class DeclaredTipsService {

    private val apiClient:ApiService by lazy {
        ApiClient2.getService()
    }

    /**
     * The token and employee id are read on first use and then kept for this instance's lifetime.
     */
    private val accessToken by lazy {
        AppSession.getInstance().accessToken
    }

    private val employeeId by lazy {
        AppSession.getInstance()?.employee?.id
    }

    fun fetchDeclaredTips(centerId: String,startDate:String,endDate:String,combineResponse:Boolean=false) : Call<TipInfoResponse> {
        return apiClient.getDeclaredTips(accessToken, employeeId, centerId,startDate ,endDate ,combineResponse )
    }

    fun saveDeclaredTips(declareTipReq: TipEntry): Call<TipInfoResponse> {
        return apiClient.saveDeclaredTips(accessToken,employeeId,declareTipReq)
    }

}
