/*
 * Runs the start-session operation by taking the first emission of startSession. Any upstream
 * failure is reported through setException as an UNEXPECTED_SDK_ERROR TerminalException whose text
 * includes the failure message.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun BbposAdapterLegacy.StartSessionOperation.execute(
    reader: Reader,
) {
    val operation = this@execute

    operation
        .startSession(reader)
        .catch {
            setException(
                TerminalException(
                    TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Session initialization failed: ${it.message}"
                )
            )
        }.firstOrNull()

    set(Unit)

    // Ends the connection manager's operation only after the result has been set.
    legacy.connectionManager.endOperation()
    legacy.update()
}
