/*
 * Fetches declared tips for a center over a date range and submits tip updates through the
 * repository, and exposes the results to the UI as LiveData. Each request sets apiLoading to true
 * and enqueues an asynchronous call. When the call finishes, it clears loading and publishes
 * either the response or a true apiError. Fetch and update results go to separate streams, but
 * both calls share the loading and error flags.
 */
package com.cytevik.mpos.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytevik.mpos.data.repository.DeclaredTipsApiRepository
import com.cytevik.mpos.fitnessmodule.ui.base.BaseViewModel
import com.cytevik.mpos.model.declaredtips.DeclareTipReq
import com.cytevik.mpos.model.declaredtips.DeclaredTipsRes
import com.cytevik.mpos.network.APIError
import com.cytevik.mpos.network.ApiCallback

class DeclareTipsViewModel : BaseViewModel() {

    /**
     * Built on the first request, so a view model that never calls the API never creates the
     * repository.
     */
    private val declareTipsApiRepository: DeclaredTipsApiRepository by lazy {
        DeclaredTipsApiRepository()
    }

    /**
     * The mutable backing fields stay private, and observers get the read-only LiveData views
     * declared below.
     */
    private val _declareTipsApiResponse = MutableLiveData<DeclaredTipsRes>()
    private val _updateDeclareTipsApiResponse = MutableLiveData<DeclaredTipsRes>()
    val declareTipsApiResponse: LiveData<DeclaredTipsRes> = _declareTipsApiResponse
    val updateDeclareTipsApiResponse: LiveData<DeclaredTipsRes> = _updateDeclareTipsApiResponse

    /**
     * This class only ever sets it to true, from either failure overload of either call.
     */
    private val _apiError = MutableLiveData<Boolean>()
    private val _apiLoading = MutableLiveData<Boolean>()
    val apiError: LiveData<Boolean> = _apiError
    val apiLoading: LiveData<Boolean> = _apiLoading

    fun getDeclareTips(context: Context?, centerId: String, startDate: String, endDate: String) {
        // Assigned through value rather than postValue, so this and the callbacks must run on the
        // main thread.
        _apiLoading.value = true
        declareTipsApiRepository.getDeclaredTips(centerId, startDate, endDate)
            .enqueue(object : ApiCallback<DeclaredTipsRes>(context) {
                override fun onSuccess(response: DeclaredTipsRes?) {
                    _apiLoading.value = false
                    _declareTipsApiResponse.value = response!!
                }

                // Both failure overloads end the same way: loading goes off and the error flag is
                // raised, and the error details are not kept.
                override fun onApiError(apierror: APIError) {
                    _apiLoading.value = false
                    _apiError.value = true
                }

                override fun onApiError(error: Throwable) {
                    _apiLoading.value = false
                    _apiError.value = true
                }
            })
    }

    fun updateDeclareTips(context: Context?, declareTipReq: DeclareTipReq) {
        _apiLoading.value = true
        declareTipsApiRepository.updateDeclaredTips(declareTipReq)
            .enqueue(object : ApiCallback<DeclaredTipsRes>(context) {
                override fun onSuccess(response: DeclaredTipsRes?) {
                    _apiLoading.value = false
                    // Kept on its own stream so that an update result does not replace the fetched
                    // data in declareTipsApiResponse.
                    _updateDeclareTipsApiResponse.value = response!!
                }

                override fun onApiError(apierror: APIError) {
                    _apiLoading.value = false
                    _apiError.value = true
                }

                override fun onApiError(error: Throwable) {
                    _apiLoading.value = false
                    _apiError.value = true
                }
            })
    }

}
