// Stand-in of the card-reader SDK's log level (the SDK is not served).
package com.stripe.stripeterminal.log

public enum class LogLevel { NONE, VERBOSE }
