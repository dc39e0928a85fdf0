/*
 * Runs a unit of work so that run never throws: call produces a value, onResult consumes it, and
 * any throwable from either goes to onError with the value obtained so far, which is null if call
 * failed. Subclasses supply describe, onResult and usually call; VoidTask reduces this to a single
 * doWork method.
 */
package com.brasario.px.mobile;

public abstract class SafeTask<T> implements Runnable {
    private Logger logger;

    SafeTask(Logger logger) {
        this.logger = logger;
    }
    protected abstract String describe();
    protected T call() {
        return null;
    }
    protected abstract void onResult(T value);
    protected void onError(T value, Throwable error) {
    }
    public final void run() {
        T result = null;
        try {
            result = call();
            onResult(result);
        }
        catch (Throwable t) {
            try {
                // Only an exception thrown by onError itself is logged and reported, labelled with
                // the text from describe.
                onError(result, t);
            } catch (Throwable t2) {
                try {
                    String desc = describe();
                    try {
                        if (logger != null) {
                            logger.info(String.format("%s, failed with exception %s", desc, t2));
                            logger.errorReporter.report(AppStorage.ErrorType.GENERAL_ERROR, String.format("%s, failed with exception %s", desc, t2));
                        }
                    } catch (Throwable t3) {}
                }
                catch (Throwable t3) {
                    // Reached when describe throws; the message then uses null as its label.
                    try {
                        if (logger != null) {
                            logger.info(String.format("%s, failed with exception %s", (String) null, t2));
                            logger.errorReporter.report(AppStorage.ErrorType.GENERAL_ERROR, String.format("%s, failed with exception %s", (String) null, t2));
                        }
                    } catch (Throwable t4) {}
                }

            }
        }
    }
    /**
     * call always returns null here, so onResult just runs doWork; onResult is final so subclasses
     * cannot bypass doWork.
     */
    public abstract static class VoidTask extends SafeTask<Void> {
        /**
         * Constructs a SafeTask.
         *
         * @param logger api logger
         */
        VoidTask(Logger logger) {
            super(logger);
        }
        @Override
        protected Void call() {
            return null;
        }
        @Override
        protected final void onResult(Void nothing) {
            doWork();
        }
        protected abstract void doWork();
    }
}
