/*
 * Declares three int constants that other code can reference as compile-time values without
 * creating an instance.
 */
package app.resid;

/** Holds resource ids. */
public final class ResourceIdsC {
    public static final int firstId = 0x7f12022b;
    public static final int secondId = 0x7f12022c;
    public static final int thirdId = 0x7f12073c;
}
