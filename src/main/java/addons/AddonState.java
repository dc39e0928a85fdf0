package addons;

/**
 * Set when the guest's loyalty points changed (points added, an expiry extended), so that the
 * screens showing them reload.
 */
public class AddonState {
    public static boolean needsRefresh;
}
