/*
 * Lists three progress states, each with a fixed int code, and maps a code back to its state.
 */
package progress;

public enum  ProgressState
{
    NOT_STARTED(0),
    STARTED(1),
    COMPLETED(2);

    public final int code;

    ProgressState(int value)
    {
        code = value;
    }

    /**
     * Scans every constant, and a code that matches none gives NOT_STARTED, so unknown values read
     * as not started.
     */
    public static ProgressState fromCode(int code)
    {
        ProgressState progressState = NOT_STARTED;
        for (ProgressState val : values()) {
            if (val.code == code)
                progressState = val;
        }
        return progressState;
    }
}
