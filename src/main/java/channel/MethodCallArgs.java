package channel;

import task.queue.c0_2;

/**
 * Call arguments together with the place its result goes; getSqlCommand may return null.
 */
public interface MethodCallArgs extends MethodResult {
    <T> T getArgument(String key);

    boolean isContinueOnError();

    boolean hasArgument(String key);

    Boolean getInTransaction();

    c0_2 getSqlCommand();

    String getMethod();

    boolean isNoResult();

    Integer getBatchId();
}
