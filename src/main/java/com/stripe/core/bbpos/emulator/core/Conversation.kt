package com.stripe.core.bbpos.emulator.core

import org.json.JSONObject

/**
 * A data class that represents a possible input and possible output sequence.
 *
 * We specify type [I] to hint the type of input parameter, but is type-unsafe.
 * Assertions for input parameters will be done by string comparison.
 * This is a trade-off for not needing to define this manually, letting this only serialized
 * un-typed inputs and outputs instead.
 */
data class Conversation<I, O>(
  val input: Input<I>,
  val outputs: List<(O) -> Unit>
)

/**
 * Wildcard parameter value that matches any string, on either side of the comparison.
 */
const val IGNORE = "_"

private fun <I> Input<I>.equalsParams(otherParams: List<String>): Boolean {
  // Argument counts must be equal even with wildcards, e.g. ["1","_"] matches ["1","9"] but not
  // ["1"].
  if (params.size != otherParams.size) {
    return false
  }

  for (i in 0..params.lastIndex) {
    if (params[i] != IGNORE && otherParams[i] != IGNORE) {
      if (params[i] != otherParams[i]) {
        return false
      }
    }
  }
  return true
}

fun inputFromJSon(jsonObject: JSONObject): Input<*> {
  TODO("Not Implemented yet")
}

fun <I> inputToJson(): JSONObject {
  TODO("Not Implemented yet")
}

/**
 * Evaluates whether the given method name and parameters match this [Input] object.
 */
fun <I> Input<I>.matches(other: Input<I>): Boolean =
  method == other.method && equalsParams(other.params)

/**
 * Attempts to apply the given method name and parameters to the [Conversation], and if they
 * match, applies the given callback object to the response, and returns true.
 * If the given method name and params do not match this [Conversation], it returns false
 * and does nothing.
 */
fun <I, O> Conversation<I, O>.tryTake(input: Input<I>, callbackObject: O): Boolean {
  // Outputs run only on a match, in list order, each given the same callback object.
  if (!this.input.matches(input)) {
    return false
  }

  outputs.forEach { it(callbackObject) }
  return true
}
