// Stand-in of the payment-terminal SDK's card application information (the SDK is not served).
package io.mpos.paymentdetails;

public interface ApplicationInformation {
    String getApplicationName();
}
