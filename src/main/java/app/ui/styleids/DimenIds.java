/*
 * Holds two fixed int constants that callers compile in directly.
 */
package app.ui.styleids;

public final class DimenIds {
  public static final int FIRST_ID = 2131166348;

  public static final int SECOND_ID = 2131166722;
}
