// Stand-in of the card-reader SDK's Reader (the SDK is not served): a reader that discovery found.
package com.stripe.stripeterminal.external.models

public class Reader(
    public val serialNumber: String?,
    public val softwareVersion: String,
    public val batteryLevel: Float?,
    public val isSimulated: Boolean,
    public val label: String? = null,
) {
    override fun toString(): String = "Reader($serialNumber)"
}
