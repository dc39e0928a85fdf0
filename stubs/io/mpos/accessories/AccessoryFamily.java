// Stand-in of the payment-terminal SDK's reader families (the SDK is not served).
package io.mpos.accessories;

public enum AccessoryFamily {
    UNKNOWN, MOCK, MIURA_MPI, BBPOS_CHIPPER, BBPOS_WISEPAD, INGENICO, PAX, VERIFONE_VIPA
}
