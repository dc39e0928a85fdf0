package app.resid;

/** Holds resource ids. */
public final class ResourceIdsB {
    /**
     * Compile-time constant: callers inline this value, so changing it needs callers recompiled.
     */
    public static final int id = 0x7f0e0002;
}
