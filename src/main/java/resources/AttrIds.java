package resources;

/** Attr resource IDs. */
public final class AttrIds {
  /**
   * Hard-coded resource ID. Changing it points at another resource.
   */
  public static final int attrResId = 2130772007;
}
