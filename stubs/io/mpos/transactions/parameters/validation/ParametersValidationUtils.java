// Stand-in of the payment-terminal SDK's parameter checks (the SDK is not served): a custom
// identifier, when given, is 1 to 128 characters without spaces.
package io.mpos.transactions.parameters.validation;

public final class ParametersValidationUtils {
    private ParametersValidationUtils() {
    }

    public static void assertValidCustomIdentifier(String customIdentifier) {
        if (customIdentifier == null) {
            return;
        }
        if (customIdentifier.isEmpty() || customIdentifier.length() > 128 || customIdentifier.matches(".*\\s.*")) {
            throw new IllegalArgumentException("Invalid custom identifier: " + customIdentifier);
        }
    }
}
