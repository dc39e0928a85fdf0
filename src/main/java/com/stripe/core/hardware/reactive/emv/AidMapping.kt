/*
 * Looks up a fixed table of string-to-code pairs, keyed first by device type and then by settings
 * version.
 */
package com.stripe.core.hardware.reactive.emv

class AidMapping {
    companion object {
        /**
         * The outer key is the device type and the middle key is the settings version; both listed
         * versions hold the same pairs.
         */
        private val INTERNAL_MAPPING: Map<String, Map<String, Map<String, String>>> = mapOf(
            "bbpos_wisepos_e" to mapOf(
                "SZZZ_SG_v2" to mapOf(
                    "A0000000031010" to "0001",
                    "A00000002501" to "0002",
                    "A0000001523010" to "0003",
                    "A0000000041010" to "0004",
                ),
                "SZZZ_Generic_v4" to mapOf(
                    "A0000000031010" to "0001",
                    "A00000002501" to "0002",
                    "A0000001523010" to "0003",
                    "A0000000041010" to "0004",
                ),
            ),
        )

        /**
         * Returns null if either key is missing; for example, an unknown device type stops at the
         * first lookup.
         */
        fun FetchMapping(mainlandDeviceType: String, deviceSettingVersion: String): Map<String, String>? {
            return INTERNAL_MAPPING[mainlandDeviceType]?.get(deviceSettingVersion)
        }
    }
}
