package resources;

/** Drawable resource IDs. */
public final class DrawableIds {
  /**
   * Hard-coded resource ID. Changing it points at another resource.
   */
  public static final int drawableResId = 2130837504;
}
