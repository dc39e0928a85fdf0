/*
 * Implements an interface at runtime with a dynamic proxy that turns every call into an Input.
 * Fixed responses are tried first, in insertion order, on every call. Otherwise the call must
 * match the script entry at curIndex. A matching entry runs its outputs against the callback
 * object.
 */
package com.stripe.core.bbpos.emulator.core

import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
* A base class for creating BBDeviceController emulators that follow certain scripts for
* communication.
*/
open class ScriptedEmulator<I, O>(
  proxyClass: Class<I>,
  private val callbackObject: O
) {
  private var repeatScript = false
  private var script: List<Conversation<I, O>>? = null

  private var curIndex: Int = 0

  private val fixedResponses = mutableListOf<Conversation<I, O>>()

  private fun reset() {
    curIndex = 0
  }

  fun addFixedResponses(conversations: List<Conversation<I, O>>) {
    fixedResponses.addAll(conversations)
  }

  /**
   * A call to a method with no parameters passes null args, which becomes an Input with zero
   * params.
   */
  val proxyHandler = InvocationHandler { _, method, args ->
    take(Input(method, args ?: emptyArray()))
  }

  val proxyInstance by lazy {
    Proxy.newProxyInstance(
      proxyClass.classLoader,
      arrayOf<Class<*>>(proxyClass),
      proxyHandler
    ) as I
  }

  /**
   * Returns true when no script is set, since the size then counts as 0.
   */
  fun isFinished(): Boolean =
    curIndex >= (script?.size ?: 0)

  fun setScript(script: List<Conversation<I, O>>, repeatScript: Boolean = false) {
    this.script = script
    this.repeatScript = repeatScript
  }

  fun take(input: Input<I>) {
    Log.i("ScriptedEmulator", "Take $input")

    // special case for fixed responses: they are not part of the original script
    for (conversation in fixedResponses) {
      if (conversation.tryTake(input, callbackObject)) {
        return
      }
    }

    // curIndex advances before matching, so a mismatched call still consumes its entry.
    var conversation = script?.getOrNull(curIndex++)
    if (conversation == null) {
      throw ScriptCheckException("Script already finished or not set.")
    }

    if (!conversation.tryTake(input, callbackObject)) {
      throw ScriptCheckException(
        "Input not matching script. Expected ${conversation.input}, actual $input"
      )
    }

    // For a 7-entry script, matching index 6 makes curIndex 7, which counts as finished and resets
    // to 0. Without repeatScript, later calls throw.
    if (isFinished() && repeatScript) {
      reset()
    }
  }
}
