// Stand-in of the card-reader SDK's scheduling module (the SDK is not served): the dispatchers,
// schedulers and scope that the SDK's dagger factories ask for.
package com.stripe.core.scheduling.dagger

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object SchedulingModule {
    fun provideComputationDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()
    fun provideIoScheduler(): Scheduler = Schedulers.io()
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun provideGlobalScope(): CoroutineScope = GlobalScope
}
