/*
 * Declares a one-method callback contract with no arguments or result.
 */
package de.solnetec.barcode_scan

interface ActivityCallBack {
  fun scanAgain()
}
