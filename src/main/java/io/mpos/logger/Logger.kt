package io.mpos.logger

/**
 * Define abstact method to be used.
 *
 * @property level
 * @see PrintLogger
 */
abstract class Logger(open val level: Level = Level.TRACE) {

    /**
     * Shared instance used by the top-level log helpers; while null, every helper returns null and
     * logs nothing.
     */
    companion object {
        /**
         * Attach the logger to tyour app and library.
         */
        @JvmStatic
        var logger: Logger? = null
    }

    /**
     * Debug log.
     *
     * @param tag
     * @param message
     */
    fun debug(tag: String, message: String) {
        logNow(tag, message, null, Level.DEBUG)
    }

    /**
     * Error log.
     *
     * @param tag
     * @param message
     * @param e
     */
    fun error(tag: String, message: String, e: Throwable? = null) {
        logNow(tag, message, e, Level.ERROR)
    }

    /**
     * Info log.
     *
     * @param tag
     * @param message
     */
    fun info(tag: String, message: String) {
        logNow(tag, message, null, Level.INFO)
    }

    /**
     * Trace log.
     *
     * @param tag
     * @param message
     */
    fun trace(tag: String, message: String) {
        logNow(tag, message, null, Level.TRACE)
    }
    /**
     * Warn log.
     *
     * @param tag
     * @param message
     * @param e
     */
    fun warn(tag: String, message: String, e: Throwable? = null) {
        logNow(tag, message, e, Level.WARN)
    }

    /**
     * Debug log.
     *
     * @param tag
     * @param messageBlock
     */
    fun debug(tag: String, messageBlock: () -> String) {
        logLazy(tag, messageBlock, null, Level.DEBUG)
    }

    /**
     * Error log.
     *
     * @param tag
     * @param e
     * @param messageBlock
     */
    fun error(tag: String, e: Throwable?, messageBlock: () -> String) {
        logLazy(tag, messageBlock, e, Level.ERROR)
    }

    /**
     * Info log.
     *
     * @param tag
     * @param messageBlock
     */
    fun info(tag: String, messageBlock: () -> String) {
        logLazy(tag, messageBlock, null, Level.INFO)
    }


    /**
     * Trace log.
     *
     * @param tag
     * @param messageBlock
     */
    fun trace(tag: String, messageBlock: () -> String) {
        logLazy(tag, messageBlock, null, Level.TRACE)
    }

    /**
     * Warn log.
     *
     * @param tag
     * @param messageBlock
     */
    fun warn(tag: String, messageBlock: () -> String) {
        // This overload always passes a null throwable.
        logLazy(tag, messageBlock, null, Level.WARN)
    }

    /**
     * The block runs before the level check in logNow, so it costs the same even when the message
     * is filtered out.
     */
    private fun logLazy(tag: String, msg: () -> String, t: Throwable?, level: Level) {
        logNow(tag, msg(), t, level)
    }

    private fun logNow(tag: String, msg: String, t: Throwable?, level: Level) {
        // With level INFO, TRACE and DEBUG are dropped, and INFO, WARN and ERROR reach log.
        if (this.level > level) {
            return
        }
        log(tag, msg, t, level)
    }

    /**
     * Log the [msg] on the requested [level] with optional [e].
     *
     * @param tag
     * @param msg
     * @param e
     * @param level
     */
    abstract fun log(tag: String, msg: String, e: Throwable?, level: Level)

}
