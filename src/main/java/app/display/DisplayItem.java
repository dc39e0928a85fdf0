/*
 * Describes an entry that a display can render from an image, text and an avatar, along with an
 * identifier of any type.
 */
package app.display;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface DisplayItem {
     Uri getImageUri();
     String getDisplayName();
     String getDescription();
     Drawable getAvatarDrawable();
     Object getId();
}
