// Stand-in of the payment-terminal SDK's card scheme values (the SDK is not served).
package io.mpos.paymentdetails;

public enum PaymentDetailsScheme {
    UNKNOWN, VISA, MASTERCARD, MAESTRO, AMERICAN_EXPRESS, DISCOVER, JCB, DINERS, UNION_PAY,
    UNION_PAY_COMMON_DEBIT, ALIPAY, WECHAT_PAY, CYBERSOURCE_TOKEN, GH_LINK
}
