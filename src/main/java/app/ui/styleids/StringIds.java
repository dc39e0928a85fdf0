/*
 * Holds one fixed int constant, inlined at compile time into callers.
 */
package app.ui.styleids;

public final class StringIds {
  public static final int ID = 2131099723;
}
