/*
 * Holds one fixed int constant, inlined at compile time into callers.
 */
package app.ui.styleids;

public final class LayoutIds {
  public static final int ID = 2130903045;
}
