/*
 * Supplies view models to ViewModelProvider: only InstructorScheduleViewModel is supported, built
 * with no arguments, and any other requested class throws IllegalArgumentException.
 */
package com.cytevik.mpos.fitnessmodule.data.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cytevik.mpos.fitnessmodule.ui.schedule.InstructorScheduleViewModel

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(InstructorScheduleViewModel::class.java)) {
            return InstructorScheduleViewModel() as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
