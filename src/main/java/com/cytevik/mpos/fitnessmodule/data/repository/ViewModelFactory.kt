package com.cytevik.mpos.fitnessmodule.data.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cytevik.mpos.fitnessmodule.ui.schedule.ZalneRaViewModel

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Only ZalneRaViewModel is supported; the unchecked cast holds because
        // modelClass is assignable from it.
        if (modelClass.isAssignableFrom(ZalneRaViewModel::class.java)) {
            return ZalneRaViewModel() as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
