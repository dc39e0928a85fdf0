package com.cytevik.mpos.util;

import com.cytevik.mpos.application.MposApplication;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AppLog {
    private static Logger logger = Logger.getLogger("[zenpos]");
    private static int enabled;

    static {
        // Logging is decided once, when the class is first loaded; changing the application's
        // setting afterwards has no effect until the process restarts.
        if (MposApplication.getInstance().isDebugEnabled()){
            enabled = 1;
        }
    }

    public static void info(String log){
       if (enabled == 1) {
           logChunked(Level.INFO, callerTag() + " - " + log);
       }
    }

    public static void error(String log){
        if (enabled == 1) {
            logChunked(Level.SEVERE, callerTag() + " - " + log);
        }
    }

    private static String callerTag(){
        String name = " ";
        try {
            Throwable t = new Throwable().fillInStackTrace();
            StackTraceElement[] e_array = t.getStackTrace();
            // Frame 0 is callerTag and frame 1 is info, error or log, so frame 2 is the code that
            // logged. Calling these through another wrapper would tag the wrapper instead.
            StackTraceElement e = e_array[2];
            // If anything here throws, such as a frame with no file name, the tag stays a single
            // space.
            name = e.getFileName().substring(0, e.getFileName().lastIndexOf("."))
                    + "." + e.getMethodName() + "{" + e.getLineNumber() + "}";
        } catch (Exception e) {
        }
        return name;
    }

    public static void debug(String log){
        if (enabled == 1) {
            logChunked(Level.FINE, callerTag() + " - " + log);
        }
    }

    public static void log(String log){
        if (enabled == 1) {
            logChunked(Level.INFO,  callerTag() + " - " + log);
        }
    }

    private static void logChunked(Level level , String th)
    {
        int maxLineSize = 4000;
        int count = 1;
        // Messages of 4000 characters or more are numbered. For example, 9000 characters are
        // logged as (1) 4000, (2) 4000 and (3) 1000.
        if (maxLineSize <= th.length()) {
            // Split long messages into numbered chunks
            while (!th.isEmpty()) {
                int chunkSize = Math.min(maxLineSize, th.length());
                String chunk = th.substring(0, chunkSize);
                logger.log(level, "("+(count++)+")"+chunk);
                th = th.substring(chunkSize);
            }
        } else {
            logger.log(level, th);
        }
    }

}
