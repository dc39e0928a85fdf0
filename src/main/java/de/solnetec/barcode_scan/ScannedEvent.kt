/*
 * Holds a mutable, nullable Context and Intent pair, both initially null.
 */
package de.solnetec.barcode_scan

import android.content.Context
import android.content.Intent

class ScannedEvent {
  var context: Context? = null
  var intent: Intent? = null
}
