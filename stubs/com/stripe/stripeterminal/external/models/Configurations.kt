// Stand-ins of the card-reader SDK's discovery, connection and collection settings (the SDK is not
// served): the simulated terminal reads the values that it acts on.
package com.stripe.stripeterminal.external.models

public sealed class DiscoveryConfiguration {
    /** A Bluetooth scan; timeout in seconds, 0 for none. */
    public class BluetoothDiscoveryConfiguration @JvmOverloads constructor(
        public val timeout: Int = 0,
        public val isSimulated: Boolean = false,
    ) : DiscoveryConfiguration()
}

public sealed class ConnectionConfiguration {
    public class BluetoothConnectionConfiguration(public val locationId: String?) : ConnectionConfiguration()
}

public class TippingConfiguration private constructor(public val eligibleAmount: Long) {
    public class Builder {
        private var eligibleAmount: Long = -1
        public fun setEligibleAmount(amount: Long): Builder = apply { eligibleAmount = amount }
        public fun build(): TippingConfiguration = TippingConfiguration(eligibleAmount)
    }
}

public class CollectConfiguration private constructor(public val tippingConfiguration: TippingConfiguration?) {
    public class Builder {
        private var tipping: TippingConfiguration? = null
        public fun setTippingConfiguration(config: TippingConfiguration): Builder = apply { tipping = config }
        public fun build(): CollectConfiguration = CollectConfiguration(tipping)
    }
}

public class SetupIntentConfiguration private constructor() {
    public class Builder {
        public fun build(): SetupIntentConfiguration = SetupIntentConfiguration()
    }
}
