package io.mpos.logger

import java.io.PrintStream

/**
 * Prints logs to output streams.
 *
 * @param [level] the desired log level.
 */
class PrintLogger(level: Level = Level.INFO) : Logger(level) {
    /**
     *  Parameters of the logging method are formatted as a string and deemed to be printed out.
     */
    override fun log(tag: String, message: String, e: Throwable?, level: Level) {
        // Only ERROR goes to standard error; all other levels go to standard output.
        val stream: PrintStream = if (level >= Level.ERROR) System.err else System.out
        // An empty tag drops the slash, e.g. "I: started" instead of "I/App: started".
        stream.println(if (tag.isEmpty()) "${level.short}: $message" else "${level.short}/$tag: $message")
        if (e != null) {
            e.printStackTrace(stream)
        }
    }
}
