package com.stripe.core.bbpos.emulator.core

/**
 * An [Exception] that is thrown when the SDK attempts to call a method not matching the emulated
 * script.
 */
class ScriptCheckException(msg: String) : RuntimeException(msg)
