package com.cytevik.mpos.util;

import android.content.Context;

import com.cytevik.mpos.application.MposApplication;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Used for print logging based on the level
 */
public class Trace {
    private static final boolean FINAL_CONSTANT_IS_LOCAL = true;
    private static final String TAG = "";
    private static int LOG_LEVEL = 0;
    private static final int ENTRY_MAX_LEN = 4000;

    private static Logger logger = Logger.getLogger("[zenpos]");

    static {
        // This runs once, when Trace is first loaded. The application instance must already exist
        // at that point, because calling isDebugEnabled on null would make every later use of Trace
        // fail. Logging stays off in non-debuggable builds.
        if (MposApplication.getInstance().isDebugEnabled()) {
            LOG_LEVEL = 1;
        }
    }

    /**
     * Send a log message.
     * @param message Message that is to be logged.
     */
    public static void i(String message) {
        if (LOG_LEVEL == 1) {
            log(Level.INFO, getLogTagWithMethod() + " - " + message);
        }
    }

    /**
     * Send a log message.
     * @param message Message that is to be logged.
     */
    public static void d(String message) {
        // This logs at INFO, the same level as i, so the two differ only by name.
        if (LOG_LEVEL == 1) {
            log(Level.INFO, getLogTagWithMethod() + " - " + message);
        }
    }

    /**
     * Send a log warning message.
     * @param message Message that is to be logged.
     */
    public static void w(String message) {
        if (LOG_LEVEL == 1) {
            log(Level.WARNING, getLogTagWithMethod() + " - " + message);
        }
    }

    /**
     * Send a log error message.
     * @param message Message that is to be logged.
     */
    public static void e(String message) {
        if (LOG_LEVEL == 1) {
            log(Level.SEVERE, getLogTagWithMethod() + " - " + message);
        }
    }

    /**
     * Logs information.
     * @param type Severity of message.
     * @param info Message to be logged.
     */
    private static void log(Level type, String info) {
        int i = 1;
        // Messages of 4000 characters or more are split into 4000-character pieces, each prefixed
        // with its number. For example, 9000 characters log as (1) 4000, (2) 4000 and (3) 1000.
        // Exactly 4000 logs once as (1). Shorter messages log unprefixed.
        if (ENTRY_MAX_LEN <= info.length()) {
            while (!info.isEmpty()) {
                int endIndex = Math.min(ENTRY_MAX_LEN, info.length());
                String piece = info.substring(0, endIndex);
                logger.log(type, "(" + i + ")" + piece);
                info = info.substring(endIndex);
                i++;
            }
        } else {
            logger.log(type, info);
        }
    }

    /**
     * Debug mode is always reported as off.
     */
    private static boolean isDebugMode() {
       return false;
    }

    /**
     * @return Tag with method name used in the code while logging.
     */
    private static String getLogTagWithMethod() {
        try{
        // Index 0 is this method and index 1 is i, d, w or e, so index 2 is the caller. Calling
        // this from any other depth would tag the wrong frame.
        StackTraceElement[] ste = new Throwable().fillInStackTrace()
                .getStackTrace();
        return ste[2].getFileName().substring(0, ste[2]
                .getFileName().lastIndexOf("."))
                + "."
                + ste[2].getMethodName()
                + "{" + ste[2].getLineNumber()+"}";
        }catch(Exception e){
            return " ";
        }
    }

    /**
     * @param context any context
     * @param fieldName FieldName of the value that is to be retrieved
     * @return Returns value of the variable matches with field name.
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            // The class is looked up by the runtime package name. It is found only when
            // BuildConfig lives in a package of exactly that name; otherwise this returns null.
            Class<?> clazz = Class.forName(context.getPackageName()
                    + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
