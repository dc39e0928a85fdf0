/*
 * Declares two int constants, firstId and secondId, as compile-time public static finals.
 */
package app.resid;

/** Holds resource ids. */
public final class ResourceIdsA {
    public static final int firstId = 0x7f0d00c8;
    public static final int secondId = 0x7f0d00c9;
}
