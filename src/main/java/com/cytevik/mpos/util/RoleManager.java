/*
 * Collects permission bitmasks from a list of security roles into a singleton and answers
 * permission questions from them. applyRoles clears earlier state, then for each permission name
 * ORs the masks of all roles into permissionMasks, so a bit counts if any role grants it, and ANDs
 * them into commonPermissionMasks, so a bit stays only if every role naming that permission grants
 * it. It also ORs two per-role flags and saves the list through PreferenceStore. The nested
 * classes map permission names and bit numbers to checks, so the bit checks answer from whatever
 * roles were applied last and are false before any are.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.model.Permission;
import com.cytevik.mpos.model.SecurityRole;

import app.session.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile RoleManager instance;

    /**
     * Permission name to the OR of its bitmasks over all applied roles.
     */
    private Map<String, Integer> permissionMasks;
    /**
     * Permission name to the AND of its bitmasks over the roles that list that name; a role that
     * does not list the name clears no bits.
     */
    private Map<String, Integer> commonPermissionMasks;

    /**
     * Both flags start false, turn true in applyRoles only when some role sets them, and go back
     * to false in reset.
     */
    private boolean canAccessAppointmentBook = false;
    private boolean canAccessAllDataOutsideGeofence = false;

    private RoleManager() {
        permissionMasks = new HashMap<>();
        commonPermissionMasks = new HashMap<>();
        AppLog.info("created...");
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check inside the lock
     * stops two threads from both constructing it.
     */
    public static RoleManager getInstance() {
        if (instance == null) {
            synchronized (RoleManager.class) {
                if (instance == null) {
                    instance = new RoleManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only with a session that has gateway and account settings, guest kiosk enabled in both
     * staff info and account settings, and appointment access; the && chain stops at the first
     * false, so the null checks guard the getters after them.
     */
    public static boolean isRoleReady() {
        return (AppSession.getInstance() != null
                && (AppSession.getInstance().getGatewaySettings() != null)
                && AppSession.getInstance().getAccountSettings() != null
                && AppSession.getInstance().getStaffInfo().isGuestKioskEnabled()
                && AppSession.getInstance().getAccountSettings().isGuestKioskEnabled()
                && RoleManager.canAccessAppointments());
    }

    public static boolean hasAnyAccess() {
        // True if appointment bit 0 or 1 is granted, or bit 11 of "Other Mobile Settings".
        return AppointmentPermissions.hasAnyAppointmentAccess() || OtherMobilePermissions.isOtherMobileSetting11Enabled();
    }

    public static boolean canAccessAppointments() {
        // Needs the appointment book flag from some role, appointment bit 6, and bit 0 or 1; the
        // same conditions as AppointmentPermissions.isAppointmentBook6Enabled.
        return getInstance().canAccessAppointmentBook &&
                (AppointmentPermissions.isAppointment6Enabled() &&
                        (AppointmentPermissions.isAppointment0Enabled() || AppointmentPermissions.isAppointment1Enabled()));
    }

    /**
     * Tests one bit of the OR mask; for mask 10 (binary 1010) and bit 3, 1 << 3 is 8 and 10 & 8 is
     * 8, so true, while bit 2 gives 10 & 4 = 0, so false.
     */
    private boolean hasPermissionBit(String permissionName, int bit) {
        boolean hasPermission = false;
        Integer mask = permissionMasks.get(permissionName);
        // A missing name counts as mask 0 and yields false, and since the check fails first, a
        // null mask is never unboxed.
        if ((mask == null ? 0 : mask) != 0) {
            if ((mask & (1 << bit)) != 0) {
                hasPermission = true;
            }
        }
        AppLog.info(permissionName + ", bit " + bit + ":" + hasPermission);
        return hasPermission;
    }

    /**
     * Same test on the common masks, so it is true only when every role listing that name grants
     * the bit.
     */
    private boolean hasCommonBit(String permissionName, int bit) {
        boolean hasPermission = false;
        Integer mask = commonPermissionMasks.get(permissionName);
        if ((mask == null ? 0 : mask) != 0) {
            if ((mask & (1 << bit)) != 0) {
                hasPermission = true;
            }
        }
        AppLog.info(permissionName + ", bit " + bit + ":" + hasPermission);
        return hasPermission;
    }

    /**
     * Returns the same field as canAccessAllDataOutsideGeofence().
     */
    public boolean isAllDataOutsideGeofence() {
        return canAccessAllDataOutsideGeofence;
    }

    public boolean isCanAccessAppointmentBook() {
        return canAccessAppointmentBook;
    }

    public boolean canAccessAllDataOutsideGeofence() {
        return canAccessAllDataOutsideGeofence;
    }

    /**
     * A role without appointment book access is restricted (checkout, payment and the
     * restrict-access setting apply to it).
     */
    public boolean isRestrictedRole() {
        return !canAccessAppointmentBook;
    }

    /**
     * Delegates to applyRoles, so it also clears earlier state and saves the list.
     */
    public void initPermissions(List<SecurityRole> securityRoles) {
        applyRoles(securityRoles);
    }

    /**
     * Shows the two flags and the OR masks; the common masks are not included.
     */
    public String describe() {
        StringBuilder builder = new StringBuilder("RoleManager{");
        builder.append("canAccessAppointmentBook=" + canAccessAppointmentBook + "canAccessAllDataOutsideGeofence=" + canAccessAllDataOutsideGeofence);
        for (Map.Entry<String, Integer> i : permissionMasks.entrySet()) {
            builder.append(", ");
            builder.append(i.getKey());
            builder.append(':');
            builder.append(i.getValue());
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Rebuilds all state from the list: an empty list leaves every mask empty and both flags
     * false, and still saves the empty list.
     */
    public synchronized void applyRoles(List<SecurityRole> _securityRoleList) {
        reset();
        AppLog.info("enter-" + describe());
        // Example: role A with "Appointments" mask 5 (binary 101) and role B with mask 3 (binary
        // 011) give an OR mask of 7 and a common mask of 1, so bit 2 is granted but not common.
        for (SecurityRole role : _securityRoleList) {
            AppLog.info("---" + role.toString());
            for (Permission permission : role.getPermissions()) {
                //we store and (&) the permission(s) (name alike) compositely.
                Integer mask = permissionMasks.get(permission.getObjectName());
                // The first time a name is seen the OR starts from 0, so the stored mask equals
                // that permission's mask.
                if (mask == null) mask = 0;
                mask |= permission.getPermissionBitMask(); //we OR the same permissions
                permissionMasks.put(permission.getObjectName(), mask);

                //calculating the common permission across all roles
                Integer mask2 = commonPermissionMasks.get(permission.getObjectName());
                // The first mask seen for a name seeds the AND; each later one, even a repeat
                // within the same role, can only remove bits.
                if (mask2 != null) {
                    mask2 &= permission.getPermissionBitMask(); //we AND among the roles.
                    commonPermissionMasks.put(permission.getObjectName(), mask2);
                } else {
                    // Without this seeding, ANDing into 0 would leave every common mask at 0.
                    mask2 = permission.getPermissionBitMask();
                    commonPermissionMasks.put(permission.getObjectName(), mask2);
                }

            }
            // Once any role grants a flag it stays true for the rest of the loop.
            canAccessAppointmentBook = canAccessAppointmentBook || role.canAccessAppointmentBook();
            canAccessAllDataOutsideGeofence = canAccessAllDataOutsideGeofence || role.canAccessAllDataOutsideGeofence();
        }
        // Saved as JSON under "securityrolelist", the key PreferenceStore.getObjectList can read
        // back as a role list.
        PreferenceStore.saveObject("securityrolelist", _securityRoleList);
        AppLog.info("exit-" + describe());
    }

    /**
     * Clears both maps, replaces them with new ones and sets both flags false, so every bit check
     * returns false until applyRoles runs again.
     */
    public void reset() {
        AppLog.info("");
        canAccessAppointmentBook = false;
        canAccessAllDataOutsideGeofence = false;
        permissionMasks.clear();
        permissionMasks = new HashMap<>();
        commonPermissionMasks.clear();
        commonPermissionMasks = new HashMap<>();
    }

    /** The appointment rights by name: 0 add, 2 edit and remove services, 4 start and end services, 10 checkout. */
    public static class Appointments {
        public static boolean canAdd() {
            return AppointmentPermissions.isAppointment0Enabled();
        }

        public static boolean canAddNewAndEditAppointment() {
            // Needs both bit 0 and bit 2.
            return canAdd() && canEditAppointment();
        }

        public static boolean canEditAppointment() {
            return AppointmentPermissions.isAppointment2Enabled();
        }

        public static boolean canRemoveService() {
            return AppointmentPermissions.isAppointment2Enabled();
        }

        public static boolean canDoCheckout() {
            return AppointmentPermissions.isAppointment10Enabled();
        }

        /** Read-only unless every applied role may start and end services. */
        public static boolean isReadOnlyWithAndCondition() {
            // Reads the common mask, so a single role without bit 4 makes this read-only even if
            // other roles have it.
            return !RoleManager.getInstance().hasCommonBit("Appointments", 4);
        }
    }

    /** Bill of materials: 1 edit, 2 delete, 4 edit after invoicing. */
    public static class BillOfMaterialsUtil {
        public static boolean canEdit() {
            return BomPermissions.isBom1Enabled();
        }

        public static boolean canDelete() {
            return BomPermissions.isBom2Enabled();
        }

        public static boolean canEditPostInvoice() {
            return BomPermissions.isBom4Enabled();
        }
    }

    /** Guests: 0 add, 1 edit, 13 change loyalty point expiry. */
    public static class Guests {
        public static boolean canAdd() {
            return GuestPermissions.isGuests0Enabled();
        }

        public static boolean canAddGuest() {
            // Same check as canAdd.
            return GuestPermissions.isGuests0Enabled();
        }

        public static boolean canEdit() {
            return GuestPermissions.isGuests1Enabled();
        }

        public static boolean canEditExpiryLoyaltyPoints() {
            return GuestPermissions.isGuests13Enabled();
        }
    }

    /** Custom data rights: 0 view, 1 edit. */
    public static class GuestCustomData {
        public static boolean canView() {
            return GuestCustomDataPermissions.isGuestCustomData0Enabled();
        }

        public static boolean canEdit() {
            return GuestCustomDataPermissions.isGuestCustomData1Enabled();
        }
    }

    /**
     * canView reads bit 0 and canEdit bit 1 of "ServiceCustomData".
     */
    public static class ServiceCustomData {
        public static boolean canView() {
            return ServiceCustomDataPermissions.isServiceCustomData0Enabled();
        }

        public static boolean canEdit() {
            return ServiceCustomDataPermissions.isServiceCustomData1Enabled();
        }
    }

    /** Other mobile settings: 2 all guests' services visible, 3 sell items. */
    public static class OtherMobileSetting {
        public static boolean isAllGuestServiceVisible() {
            return OtherMobilePermissions.isOtherMobileSetting2Enabled();
        }

        public static boolean isSellItem() {
            return OtherMobilePermissions.isOtherMobileSetting3Enabled();
        }
    }

    /**
     * Bit checks on "Appointments"; the Enabled checks use the OR mask, while isAppointment10Set
     * uses the common mask.
     */
    public static class AppointmentPermissions {
        public static boolean canUseAppointmentBook() {
            // Delegates to isAppointmentBook6Enabled, so it needs the book flag, bit 6 and bit 0
            // or 1, not bit 6 alone.
            return isAppointmentBook6Enabled();
        }

        public static boolean hasAppointmentAccess() {
            return RoleManager.canAccessAppointments();
        }

        public static boolean canUseAppointmentCalendar() {
            // Reads bit 2, the same bit as Appointments.canEditAppointment.
            return isAppointment2Enabled();
        }

        public static boolean isAppointment0Or1Enabled() {
            return isAppointment0Enabled() || isAppointment1Enabled();
        }

        public static boolean hasAnyAppointmentAccess() {
            // Same result as isAppointment0Or1Enabled.
            return isAppointment0Enabled() || isAppointment1Enabled();
        }

        public static boolean isAppointment0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 0);
        }

        public static boolean isAppointment0Active() {
            return isAppointment0Enabled();
        }

        public static boolean isAppointmentBook6Enabled() {
            // For example, an OR mask of 65 (binary 1000001) has bits 0 and 6, so this is true
            // whenever the book flag is also set.
            return RoleManager.getInstance().isCanAccessAppointmentBook() && isAppointment6Enabled()
                    && (isAppointment0Enabled() || isAppointment1Enabled());
        }

        public static boolean isAppointment1Active() {
            return isAppointment1Enabled();
        }

        /**
         * Private, reached from outside only through isAppointment1Active and the combined checks.
         */
        private static boolean isAppointment1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 1);
        }

        public static boolean isAppointment2Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 2);
        }

        public static boolean isAppointment4Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 4);
        }


        public static boolean isAppointment21Enabled() {
            // The test mask here is 1 << 21, which is 2097152.
            return RoleManager.getInstance().hasPermissionBit("Appointments", 21);
        }

        public static boolean isAppointment6Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 6);
        }

        /**
         * Private, used only by isAppointmentBook7Enabled.
         */
        private static boolean isAppointment7Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 7);
        }

        public static boolean isAppointment10Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Appointments", 10);
        }

        /**
         * Bit 10, set in every applied role.
         */
        public static boolean isAppointment10Set() {
            // False if any role listing "Appointments" lacks bit 10, while isAppointment10Enabled
            // needs only one role to have it.
            return RoleManager.getInstance().hasCommonBit("Appointments", 10);
        }

        public static boolean isAppointmentBook1Enabled() {
            // Book flag plus bit 1, without the bit 6 condition.
            return RoleManager.getInstance().isCanAccessAppointmentBook() && isAppointment1Enabled();
        }

        public static boolean isAppointmentBook7Enabled() {
            // The isAppointmentBook6Enabled conditions plus bit 7.
            return RoleManager.getInstance().isCanAccessAppointmentBook() && isAppointment6Enabled()
                    && (isAppointment0Enabled() || isAppointment1Enabled())
                    && isAppointment7Enabled();
        }
    }

    /**
     * Bits 0 to 4 of the "BOM" OR mask.
     */
    public static class BomPermissions {
        public static boolean isBom0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("BOM", 0);
        }

        public static boolean isBom1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("BOM", 1);
        }

        public static boolean isBom2Enabled() {
            return RoleManager.getInstance().hasPermissionBit("BOM", 2);
        }

        public static boolean isBom3Enabled() {
            return RoleManager.getInstance().hasPermissionBit("BOM", 3);
        }

        public static boolean isBom4Enabled() {
            return RoleManager.getInstance().hasPermissionBit("BOM", 4);
        }
    }

    /**
     * Bit checks on the "Guests" OR mask; canViewGuests reads bit 0, the same bit as
     * Guests.canAdd.
     */
    public static class GuestPermissions {
        public static boolean canViewGuests() {
            return isGuests0Enabled();
        }

        public static boolean isGuests0Or1Enabled() {
            return isGuests0Enabled() || isGuests1Enabled();
        }

        public static boolean hasAnyGuestAccess() {
            // Same result as isGuests0Or1Enabled.
            return isGuests0Enabled() || isGuests1Enabled();
        }

        public static boolean isGuests0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 0);
        }

        public static boolean isGuests1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 1);
        }

        public static boolean isGuests4Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 4);
        }

        public static boolean isGuests5Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 5);
        }

        public static boolean isGuests6Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 6);
        }

        public static boolean isGuests7Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 7);
        }

        public static boolean isGuests11Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 11);
        }

        public static boolean isGuests13Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 13);
        }

        public static boolean isGuests15Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 15);
        }

        public static boolean isGuests16Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 16);
        }

        public static boolean isGuests17Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Guests", 17);
        }
    }

    public static class GuestCustomDataPermissions {
        public static boolean isGuestCustomData0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("GuestCustomData", 0);
        }

        public static boolean isGuestCustomData1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("GuestCustomData", 1);
        }

        public static boolean hasAnyGuestCustomDataAccess() {
            // True when either view or edit is granted.
            return isGuestCustomData0Enabled() || isGuestCustomData1Enabled();
        }
    }

    public static class ServiceCustomDataPermissions {
        public static boolean isServiceCustomData0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("ServiceCustomData", 0);
        }

        public static boolean isServiceCustomData1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("ServiceCustomData", 1);
        }
    }

    public static class ServicePermissions {
        public static boolean isService0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Services", 0);
        }

        public static boolean isService1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Services", 1);
        }
    }

    public static class CommissionPermissions {
        public static boolean isCommission0Enabled() {
            // Map keys are compared by string equality, so this name, space included, must match
            // the role's object name exactly.
            return RoleManager.getInstance().hasPermissionBit("Commission Settings", 0);
        }

        public static boolean isCommission1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Commission Settings", 1);
        }
    }

    public static class LoyaltyPermissions {
        public static boolean isLpTiers3Enabled() {
            // Bit 3 of the "LPTiers" OR mask.
            return RoleManager.getInstance().hasPermissionBit("LPTiers", 3);
        }
    }

    public static class GeofencePermissions {
        public static boolean isGeofence1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Geofence", 1);
        }
    }

    public static class EmployeeBreakPermissions {
        /**
         * Bits 0, 1 and 2 of "EmployeeBreak" are each checked on their own.
         */
        public static boolean isEmployeeBreak0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("EmployeeBreak", 0);
        }

        public static boolean isEmployeeBreak1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("EmployeeBreak", 1);
        }

        public static boolean isEmployeeBreak2Enabled() {
            return RoleManager.getInstance().hasPermissionBit("EmployeeBreak", 2);
        }

    }

    /**
     * Bit checks on "Other Mobile Settings"; bit 9 has its own rule in
     * isOtherMobileSetting9Effective instead of a plain check.
     */
    public static class OtherMobilePermissions {
        public static boolean canViewOtherServices() {
            return isOtherMobileSetting2Enabled();
        }

        public static boolean isGuestModeAllowed() {
            // Follows the bit 9 rule, which depends on the account's security version.
            return isOtherMobileSetting9Effective();
        }

        public static boolean isOtherMobileSetting0Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 0);
        }

        public static boolean isOtherMobileSetting1Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 1);
        }

        public static boolean isOtherMobileSetting2Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 2);
        }

        public static boolean isOtherMobileSetting3Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 3);
        }

        public static boolean isOtherMobileSetting4Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 4);
        }

        public static boolean isOtherMobileSetting5Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 5);
        }

        public static boolean isOtherMobileSetting6Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 6);
        }

        public static boolean isOtherMobileSetting7Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 7);
        }

        public static boolean isOtherMobileSetting8Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 8);
        }

        public static boolean isOtherMobileSetting11Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 11);
        }

        /**
         * With the account's new-security-version flag on, bit 9 must be set in every role of the
         * session's service groups; otherwise one applied role granting it is enough.
         */
        public static boolean isOtherMobileSetting9Effective() {
            boolean canModifyMobileSetting = false;
            // A missing session, account info or general section leaves the flag false and falls
            // back to the plain OR check.
            if (AppSession.getInstance() != null &&
                    AppSession.getInstance().getAccountInfo() != null &&
                    AppSession.getInstance().getAccountInfo().getGeneral() != null) {
                canModifyMobileSetting = AppSession.getInstance().getAccountInfo().getGeneral().isNewSecurityVersion();
            }

            if (canModifyMobileSetting) {
                return isMobileSettingConsistent();
            } else
                return RoleManager.getInstance().hasPermissionBit("Other Mobile Settings", 9);
        }

        // True when bit 9 of "Other Mobile Settings" is set in every role.
        public static boolean isMobileSettingConsistent() {
            // One row of 12 zero-or-one entries per role, row i for role i, index k for bit k.
            List<ArrayList<Integer>> setting = new ArrayList<ArrayList<Integer>>();
            if (AppSession.getInstance().getServiceGroups() != null) {
                List<SecurityRole> roleList = AppSession.getInstance().getServiceGroups();
                int roleCount = roleList.size();
                for (int i = 0; i < roleCount; i++) {
                    ArrayList<Integer> a = new ArrayList<Integer>();
                    for (int j = 0; j < 12; j++) {
                        a.add(0);
                    }
                    setting.add(a);
                }

                for (int i = 0; i < roleCount; i++) {
                    List<Permission> permissionList = roleList.get(i).getPermissions();
                    for (int j = 0; j < permissionList.size(); j++) {
                        // A role can list the name more than once; each match only sets entries to
                        // 1, so a row becomes the OR of those masks' low 12 bits.
                        if (permissionList.get(j).getObjectName().equals("Other Mobile Settings")) {
                            // Lowest bit first, so index k is bit k; mask 520 (binary 1000001000)
                            // gives ones at indexes 3 and 9.
                            List<Integer> dis = toBitList(permissionList.get(j).getPermissionBitMask(), 12, true);
                            for (int k = 0; k < dis.size(); k++) {
                                if (dis.get(k) == 1) {
                                    // toBitList returns exactly 12 entries here, so this guard
                                    // holds for every k.
                                    if (setting.get(i).size() > k) {
                                        setting.get(i).set(k, dis.get(k));
                                    }
                                }
                            }
                        }
                    }
                }

                // With no roles, or with no service group list, the method ends up returning true.
                if (roleCount > 0) {
                    // Starting from row 0 and ANDing over all rows, row 0 included again, gives
                    // true only if every row has bit 9 set.
                    boolean result = setting.get(0).get(9) == 1;
                    for (int i = 0; i < roleCount; i++) {
                        result = result && setting.get(i).get(9) == 1;
                    }
                    return result;
                }
            }
            return true;
        }

        // Binary digits of n, padded or cut to len; with isReverse the lowest bit comes first.
        public static List<Integer> toBitList(int n, int len, boolean isReverse) {
            // For a negative n this is the 32-digit two's-complement form, which is then cut to
            // len.
            String s = Integer.toBinaryString(n);
            List<Integer> l = new ArrayList<Integer>();
            for (int i = 0; i < s.length(); i++) {
                l.add(Integer.parseInt(String.valueOf(s.charAt(i))));
            }
            if (isReverse) {
                List<Integer> ln = new ArrayList<Integer>();
                // Reverses the digits so the lowest bit moves to index 0.
                for (int i = l.size() - 1; i >= 0; i = i - 1) {
                    ln.add(l.get(i));
                }
                l = ln;
            }

            // Cutting keeps the first len entries: the lowest bits when reversed, the highest when
            // not.
            if (l.size() > len) {
                // subList returns a view backed by l, not a separate list.
                l = l.subList(0, len);
            } else if (l.size() < len) {
                int dist = len - l.size();
                List<Integer> b = new ArrayList<Integer>();
                for (int i = 0; i < dist; i++) {
                    b.add(0);
                }
                // Zeros go after the digits when reversed and before them otherwise, so they
                // always fill the high bits; for n = 5 and len 4, reversed gives [1,0,1,0] and
                // unreversed gives [0,1,0,1].
                if (isReverse) {
                    l.addAll(b);
                } else {
                    l.addAll(0, b);
                }
            }

            return l;
        }
    }

    public static class OtherSettingsPermissions {
        /**
         * Bit 11 of the "Other Settings" OR mask.
         */
        public static boolean isOtherSettings11Enabled() {
            return RoleManager.getInstance().hasPermissionBit("Other Settings", 11);
        }
    }

    /**
     * Bit 0 of "Inventory" gates inventory access and bit 1 gates transfers.
     */
    public static class InventoryPermissions {
        public static boolean isInventoryEnabled() {
            return RoleManager.getInstance().hasPermissionBit("Inventory", 0);
        }

        public static boolean isInventoryTransferEnabled() {
            return RoleManager.getInstance().hasPermissionBit("Inventory", 1);
        }
    }
}
