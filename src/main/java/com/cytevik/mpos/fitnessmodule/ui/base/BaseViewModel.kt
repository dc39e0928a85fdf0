/*
 * Base for view models that builds repositories lazily for subclasses and holds the subscriptions
 * they register through addToDisposable. onCleared ends all of these subscriptions when the
 * ViewModel is discarded.
 */
package com.cytevik.mpos.fitnessmodule.ui.base

import androidx.lifecycle.ViewModel
import com.cytevik.mpos.fitnessmodule.data.repository.ScheduleApiRepository
import com.cytevik.mpos.fitnessmodule.data.repository.SubstituteApiRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    protected val scheduleApiRepository: ScheduleApiRepository by lazy { ScheduleApiRepository() }
    protected val substituteApiRepository: SubstituteApiRepository by lazy { SubstituteApiRepository() }

    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun clearDisposable() {
        disposables.clear()
        // Once disposed, the container disposes any later addition immediately.
        disposables.dispose()
    }

    override fun onCleared() {
        clearDisposable()
        super.onCleared()
    }
}
