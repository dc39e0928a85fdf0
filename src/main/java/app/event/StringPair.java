/*
 * Two public string fields with no declared constructor, so both start null.
 */
package app.event;

public class StringPair {
  public String first;
  public String second;
}
