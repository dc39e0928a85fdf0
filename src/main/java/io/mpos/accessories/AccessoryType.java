/*
 * Lists the accessory kinds the program can name, and groups them into constant EnumSet fields by
 * name prefix. Callers can then test a type's group with a single contains call instead of
 * comparing against each constant.
 */
package io.mpos.accessories;

import java.util.EnumSet;
import java.util.Set;

public enum AccessoryType {
    UNKNOWN, MIURA_SHUTTLE, MIURA_M007, MIURA_M010,
    VERIFONE_E355, VERIFONE_E315_VIPA, VERIFONE_E335_VIPA, VERIFONE_E355_VIPA,
    VERIFONE_E265_VIPA, VERIFONE_VX820_VIPA, VERIFONE_VX690_VIPA, VERIFONE_VX680_VIPA,
    VERIFONE_VX675_VIPA, VERIFONE_P400_VIPA, VERIFONE_M400_VIPA, BBPOS_CHIPPER, BBPOS_WISEPAD, BBPOS_WISEPOS,
    PAX_A920,
    INGENICO_LINK_2500, INGENICO_LANE_3000, INGENICO_LANE_5000, INGENICO_MOVE_5000,
    /**
     * UNKNOWN, MOCK and the three BBPOS constants belong to none of the group sets below, so
     * contains returns false for them in every set.
     */
    MOCK;

    public static final Set<AccessoryType> ALL_INGENICO_TYPES = EnumSet.of(INGENICO_LINK_2500, INGENICO_LANE_3000, INGENICO_LANE_5000, INGENICO_MOVE_5000);

    public static final Set<AccessoryType> ALL_MIURA_TYPES = EnumSet.of(MIURA_SHUTTLE, MIURA_M007, MIURA_M010);

    /**
     * Holds all eleven Verifone constants, including VERIFONE_E355, which has no _VIPA suffix.
     */
    public static final  Set<AccessoryType> ALL_VERIFONE_TYPES = EnumSet.of(VERIFONE_E355, VERIFONE_E315_VIPA, VERIFONE_E335_VIPA, VERIFONE_E355_VIPA, VERIFONE_E265_VIPA, VERIFONE_VX820_VIPA, VERIFONE_VX690_VIPA,
            VERIFONE_VX680_VIPA, VERIFONE_VX675_VIPA, VERIFONE_P400_VIPA, VERIFONE_M400_VIPA);

    public static final Set<AccessoryType> ALL_PAX_TYPES = EnumSet.of(PAX_A920);
}
