// Stand-in of the payment-terminal SDK's error type (the SDK is not served); the log uploader and
// force-void listener callbacks only hand it on.
package io.mpos.errors;

public interface MposError {
}
