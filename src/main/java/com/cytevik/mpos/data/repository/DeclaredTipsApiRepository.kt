/*
 * Builds Retrofit calls that read and update an employee's declared tips. Every call carries the
 * access token and logged-in employee id from AppGlobals, and callers execute or enqueue the
 * returned Call themselves.
 */
package com.cytevik.mpos.data.repository

import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.model.declaredtips.DeclareTipReq
import com.cytevik.mpos.model.declaredtips.DeclaredTipsRes
import com.cytevik.mpos.network.MposAPIs
import com.cytevik.mpos.network.RestClient
import retrofit2.Call

class DeclaredTipsApiRepository {

    private val apiClient: MposAPIs by lazy {
        RestClient.get()
    }
    /**
     * Both lazy values are read from AppGlobals on first use and then kept for this instance, so a
     * later login or token change is not picked up by it.
     */
    private val accessToken: String by lazy {
        AppGlobals.getInstance().accessToken
    }
    /**
     * Can be null when no employee is logged in, and is passed on to the API unchanged.
     */
    private val employeeId: String? by lazy {
        AppGlobals.getInstance()?.loggedInEmployee?.id
    }

    fun getDeclaredTips(
        centerId: String, startDate: String,
        endDate: String, combineResponse: Boolean = false
    ): Call<DeclaredTipsRes> {
        return apiClient.getDeclaredTips(
            accessToken,
            employeeId,
            centerId,
            startDate,
            endDate,
            combineResponse
        )
    }

    fun updateDeclaredTips(
        declareTipReq: DeclareTipReq
    ): Call<DeclaredTipsRes> {
        return apiClient.updateDeclaredTips(
            accessToken,
            employeeId,
            declareTipReq
        )
    }
}
