package task.queue;

import app.data.Preferences;

/**
 * Utility class that wraps access to log-level properties.
 */
public class LogLevels {
    /**
     * Reads the currently configured log level
     * @param prefs {@link Preferences} holding the log level property
     * @return the currently configured log level
     */
    static Integer getLogLevel(Preferences prefs){
        // The cast throws ClassCastException for a non-Integer value; null passes through
        // unchanged.
        return (Integer)prefs.get("logLevel");
    }

    /**
     * @param logLevel the currently configured log level
     * @return whether the log level is at least 1
     */
    static boolean isDebugEnabled(int logLevel){
        // Levels are cumulative: level 2 enables both debug and verbose.
        return logLevel >= 1;
    }
    /**
     * @param logLevel the currently configured log level
     * @return whether the log level is at least 2
     */
    static boolean isVerboseEnabled(int logLevel){
        return logLevel >= 2;
    }
}
