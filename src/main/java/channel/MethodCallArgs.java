/*
 * Gives a handler a call's arguments, method name, SQL command and batch flags, and lets it reply
 * through MethodResult.
 */
package channel;

import com.tekartik.sqflite.SqlCommand;

public interface MethodCallArgs extends MethodResult {
    <T> T getArgument(String key);

    boolean isContinueOnError();

    boolean hasArgument(String key);

    Boolean getInTransaction();

    SqlCommand getSqlCommand();

    String getMethod();

    boolean isNoResult();

    Integer getBatchId();
}
