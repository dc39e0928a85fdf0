// Stand-ins of the card-reader SDK's callback interfaces (the SDK is not served): how the simulated
// terminal hands back each result.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException

public interface Callback {
    public fun onSuccess()
    public fun onFailure(e: TerminalException)
}

public interface Cancelable {
    public val isCompleted: Boolean
    public fun cancel(callback: Callback)
}

public interface DiscoveryListener {
    public fun onUpdateDiscoveredReaders(readers: List<Reader>)
}

public interface PaymentIntentCallback {
    public fun onSuccess(paymentIntent: PaymentIntent)
    public fun onFailure(e: TerminalException)
}

public interface SetupIntentCallback {
    public fun onSuccess(setupIntent: SetupIntent)
    public fun onFailure(e: TerminalException)
}

public interface ReaderCallback {
    public fun onSuccess(reader: Reader)
    public fun onFailure(e: TerminalException)
}

public interface ReaderSoftwareUpdateCallback {
    public fun onSuccess(update: ReaderSoftwareUpdate)
    public fun onFailure(e: TerminalException)
}

public interface ConnectionTokenCallback {
    public fun onSuccess(token: String)
    public fun onFailure(e: ConnectionTokenException)
}

public interface ConnectionTokenProvider {
    public fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
