/*
 * Declares the Bluetooth variant of the simulated BBPOS adapter, which adds no behavior of its own
 * and only forwards its injected dependencies to SimulatedBbposAdapter.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory
import com.stripe.core.transaction.TransactionRepository
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.jvmcore.time.Clock
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import kotlinx.coroutines.CoroutineDispatcher

internal class SimulatedBluetoothAdapter(
    clock: Clock,
    transactionRepository: TransactionRepository,
    @IO dispatcher: CoroutineDispatcher,
    simulatorConfigurationRepository: SimulatorConfigurationRepository,
    statusManager: TerminalStatusManager,
    apiClient: ApiClient,
    applicationInformation: ApplicationInformation,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
) : SimulatedBbposAdapter(
    clock = clock,
    transactionRepository = transactionRepository,
    dispatcher = dispatcher,
    simulatorConfigurationRepository = simulatorConfigurationRepository,
    logger = Log.getLogger(SimulatedBluetoothAdapter::class.java),
    statusManager = statusManager,
    apiClient = apiClient,
    applicationInformation = applicationInformation,
    bbposReaderInfoFactory = bbposReaderInfoFactory,
)
