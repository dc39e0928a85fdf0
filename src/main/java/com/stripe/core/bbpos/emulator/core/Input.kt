package com.stripe.core.bbpos.emulator.core

import java.lang.reflect.Method

/**
 * The method and parameters called on the [BBDeviceController] object.
 * Parameters are stored as serialized strings, so that this object is type-agnostic.
 */
data class Input<I>(val method: String, val params: List<String>) {
  /**
   * Each argument is kept as its toString() form, so matching compares strings.
   */
  constructor(method: Method, params: Array<Any>) :
    this(method.name, params.map { it.toString() })
}
