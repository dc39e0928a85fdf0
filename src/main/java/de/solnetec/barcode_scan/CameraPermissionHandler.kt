/*
 * Declares a callback that receives a single Boolean and returns nothing.
 */
package de.solnetec.barcode_scan

interface CameraPermissionHandler {
  fun cameraPermissionHandler(resultCode: Boolean)
}
