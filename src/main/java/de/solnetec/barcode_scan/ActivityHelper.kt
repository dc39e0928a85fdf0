/*
 * Defines two package-prefixed string constants, shared as compile-time values.
 */
package de.solnetec.barcode_scan

const val BROADCAST = "de.solnetec.barcode_scan.broadcast"

const val LOADING = "de.solnetec.barcode_scan.loading"
