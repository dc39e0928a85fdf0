// Stand-in of the payment-terminal SDK's contactless light states (the SDK is not served).
package io.mpos.paymentdetails;

public enum ContactlessIndicatorState {
    OFF, IDLE, WAITING_FOR_CARD, COMPLETED, ERROR
}
