package io.mpos.android.internal

import android.util.Log
import io.mpos.logger.Level
import io.mpos.logger.Logger

/**
 *  Android implementation of [Logger].
 *
 *  This logger will log via the Android logging framework.
 *
 *  @param [level] the desired log level.
 */
class AndroidMposLogger(level: Level = Level.TRACE) : Logger(level) {

    /**
     *  Dispatches the logging parameters into the Android logging framework
     */
    override fun log(tag: String, msg: String, e: Throwable?, level: Level) {
        // Only WARN and ERROR hand the throwable to Android; for TRACE, DEBUG and INFO, e is
        // dropped.
        when (level) {
            Level.TRACE -> Log.v(tag, msg)
            Level.DEBUG -> Log.d(tag, msg)
            Level.INFO -> Log.i(tag, msg)
            Level.WARN -> Log.w(tag, msg, e)
            Level.ERROR -> Log.e(tag, msg, e)
        }
    }
}
