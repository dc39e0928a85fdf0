/*
 * Two adjacent integer resource ID constants.
 */
package resources;

/** Resource IDs. */
public final class ResourceIdPair {
  public static final int firstResId = 2131558588;

  public static final int secondResId = 2131558589;
}
