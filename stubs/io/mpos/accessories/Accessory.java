// Stand-in of the payment-terminal SDK's reader type (the SDK is not served); the communication
// listeners only hand it on.
package io.mpos.accessories;

public interface Accessory {
}
