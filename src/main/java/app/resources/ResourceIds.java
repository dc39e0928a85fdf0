/*
 * Holds numbered int arrays of id values, plus int constants that name positions inside some of
 * those arrays. There are no methods, so all use is other code reading these static fields
 * directly, as in ATTRS_N[ATTRS_N_INDEX_k]. Each ATTRS_N_INDEX_k holds k, so it fits only the
 * array whose number it carries. In every non-empty array the values rise strictly, with no
 * repeats inside one array, so java.util.Arrays.binarySearch can find a value's position. Many
 * arrays have no index constants at all, and several that do skip some positions.
 */
package app.resources;

/**
 * Attribute id sets read from XML, each followed by the indices of its entries.
 */
public final class ResourceIds {
  /**
   * A final array field fixes only the reference: its elements stay writable, and every reader
   * gets this same array object, so writing an element changes what all of them see. This array
   * has 29 entries and no index constants, so callers reach an entry by a literal position or by
   * search. For example, java.util.Arrays.binarySearch(ATTRS_1, 2130968647) returns 0, and a value
   * that is absent gives a negative result.
   */
  public static final int[] ATTRS_1 = {
    2130968647, 2130968655, 2130968656, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832,
    2130968833, 2130968892, 2130968924, 2130968925, 2130968951, 2130969217, 2130969223, 2130969231,
    2130969232, 2130969239, 2130969252, 2130969279, 2130969406, 2130969477, 2130969522, 2130969545,
    2130969546, 2130969685, 2130969688, 2130969787, 2130969797
  };
  /**
   * Single-entry array, so 0 is its only valid index and any other index throws
   * ArrayIndexOutOfBoundsException. Its value, 16842931, is also at position 0 of ATTRS_32 and
   * ATTRS_46, but those are separate array objects.
   */
  public static final int[] ATTRS_2 = {
    16842931
  };
  /**
   * 16843071 here is also ATTRS_24[0] and ATTRS_90[3]. The same value can sit at different
   * positions in different arrays, so a position found in one array does not carry over to
   * another.
   */
  public static final int[] ATTRS_3 = {
    16843071
  };
  /**
   * Zero-length array: a loop over it runs no times, and reading any index, including 0, throws
   * ArrayIndexOutOfBoundsException. Code that reads element 0 of these sets without first checking
   * length fails on this one.
   */
  public static final int[] ATTRS_4 = {
  };
  /**
   * Shares its first two values with ATTRS_1, 2130968647 and 2130968655 at positions 0 and 1. Its
   * third entry is 2130968787, while ATTRS_1[2] is 2130968656, so the matching positions end after
   * index 1.
   */
  public static final int[] ATTRS_5 = {
    2130968647, 2130968655, 2130968787, 2130969217, 2130969688, 2130969797
  };
  public static final int[] ATTRS_6 = {
    2130968983, 2130969253
  };
  public static final int[] ATTRS_7 = {
    16842994, 2130968704, 2130968705, 2130969394, 2130969395, 2130969474, 2130969636, 2130969643
  };
  /**
   * Holds the same six values in the same order as ATTRS_79, but as a separate array. ATTRS_8 ==
   * ATTRS_79 is false while java.util.Arrays.equals(ATTRS_8, ATTRS_79) is true, and writing an
   * element of one leaves the other unchanged.
   */
  public static final int[] ATTRS_8 = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] ATTRS_9 = {
    16842960, 16843161
  };
  /**
   * 16843161 sits at index 0 here, at index 1 in ATTRS_9 and as the only entry of ATTRS_80.
   */
  public static final int[] ATTRS_10 = {
    16843161, 16843849, 16843850, 16843851
  };
  /**
   * Eight entries at positions 0 to 7, each named by one of the ATTRS_11_INDEX constants that
   * follow. For example, ATTRS_11[ATTRS_11_INDEX_3] reads 2130968951.
   */
  public static final int[] ATTRS_11 = {
    16842964, 16843919, 16844096, 2130968951, 2130968984, 2130969386, 2130969387, 2130969679
  };
  /**
   * Each of these is a compile-time constant equal to its own suffix. It stays correct only while
   * the entry it names keeps that position: inserting a value before position k in ATTRS_11 shifts
   * every later entry up by one, and the constants would have to shift with it.
   */
  public static final int ATTRS_11_INDEX_0 = 0;
  public static final int ATTRS_11_INDEX_1 = 1;
  public static final int ATTRS_11_INDEX_2 = 2;
  public static final int ATTRS_11_INDEX_3 = 3;
  public static final int ATTRS_11_INDEX_4 = 4;
  public static final int ATTRS_11_INDEX_5 = 5;
  public static final int ATTRS_11_INDEX_6 = 6;
  /**
   * Highest valid position, since ATTRS_11 has length 8; ATTRS_11[8] would throw.
   */
  public static final int ATTRS_11_INDEX_7 = 7;
  public static final int[] ATTRS_12 = {
    2130969673, 2130969674, 2130969676, 2130969677
  };
  /**
   * The two entries here are covered by ATTRS_13_INDEX_0 and ATTRS_13_INDEX_1.
   */
  public static final int[] ATTRS_13 = {
    2130969382, 2130969383
  };
  public static final int ATTRS_13_INDEX_0 = 0;
  public static final int ATTRS_13_INDEX_1 = 1;
  public static final int[] ATTRS_14 = {
    16843033, 2130969662, 2130969785, 2130969786
  };
  public static final int[] ATTRS_15 = {
    16843074, 2130969782, 2130969783, 2130969784
  };
  public static final int[] ATTRS_16 = {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * 22 entries and no index constants. Its last two values, 2130969731 and 2130969760, are also
   * the last two of ATTRS_85, where they sit at positions 14 and 15 rather than 20 and 21.
   */
  public static final int[] ATTRS_17 = {
    16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968934, 2130968935,
    2130968936, 2130968937, 2130968939, 2130968940, 2130968941, 2130968942, 2130968954, 2130969030,
    2130969037, 2130969046, 2130969307, 2130969388, 2130969731, 2130969760
  };
  /**
   * The longest array here, and it has no index constants, so a lookup needs a literal position or
   * a binary search over the sorted values.
   */
  public static final int[] ATTRS_18 = {
    16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
    2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
    2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
    2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
    2130968607, 2130968608, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968639,
    2130968680, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708,
    2130968736, 2130968743, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798,
    2130968801, 2130968811, 2130968812, 2130968821, 2130968840, 2130968915, 2130968920, 2130968921,
    2130968929, 2130968931, 2130968944, 2130968945, 2130968947, 2130968948, 2130968950, 2130969231,
    2130969251, 2130969390, 2130969391, 2130969392, 2130969393, 2130969396, 2130969397, 2130969398,
    2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969498, 2130969499,
    2130969500, 2130969521, 2130969523, 2130969562, 2130969564, 2130969565, 2130969566, 2130969603,
    2130969608, 2130969610, 2130969611, 2130969653, 2130969654, 2130969700, 2130969742, 2130969744,
    2130969745, 2130969746, 2130969748, 2130969749, 2130969750, 2130969751, 2130969755, 2130969756,
    2130969801, 2130969802, 2130969803, 2130969804, 2130969834, 2130969838, 2130969839, 2130969840,
    2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847
  };
  /**
   * Seven entries, each named by ATTRS_19_INDEX_0 through ATTRS_19_INDEX_6.
   */
  public static final int[] ATTRS_19 = {
    2130968648, 2130968659, 2130968661, 2130969234, 2130969432, 2130969484, 2130969832
  };
  public static final int ATTRS_19_INDEX_0 = 0;
  public static final int ATTRS_19_INDEX_1 = 1;
  public static final int ATTRS_19_INDEX_2 = 2;
  public static final int ATTRS_19_INDEX_3 = 3;
  public static final int ATTRS_19_INDEX_4 = 4;
  public static final int ATTRS_19_INDEX_5 = 5;
  public static final int ATTRS_19_INDEX_6 = 6;
  /**
   * Eleven entries. Its last three, 2130969492, 2130969494 and 2130969495, are at positions 8, 9
   * and 10 here, but at 0, 1 and 2 in ATTRS_44.
   */
  public static final int[] ATTRS_20 = {
    2130968657, 2130968951, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969224,
    2130969492, 2130969494, 2130969495
  };
  /**
   * Twelve entries. Its first two values, 2130968657 and 2130968951, match the first two of
   * ATTRS_20 at the same positions.
   */
  public static final int[] ATTRS_21 = {
    2130968657, 2130968951, 2130969271, 2130969274, 2130969276, 2130969277, 2130969280, 2130969292,
    2130969293, 2130969294, 2130969304, 2130969454
  };
  /**
   * Thirteen entries, positions 0 to 12. The constants that follow name positions 0 to 11 only, so
   * the last entry, 2130969617 at position 12, has no named index.
   */
  public static final int[] ATTRS_22 = {
    16843840, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
    2130968674, 2130968675, 2130969205, 2130969614, 2130969617
  };
  /**
   * ATTRS_22[ATTRS_22_INDEX_0] reads 16843840, the only value in this array below 2130968657.
   */
  public static final int ATTRS_22_INDEX_0 = 0;
  public static final int ATTRS_22_INDEX_1 = 1;
  public static final int ATTRS_22_INDEX_2 = 2;
  public static final int ATTRS_22_INDEX_3 = 3;
  public static final int ATTRS_22_INDEX_4 = 4;
  public static final int ATTRS_22_INDEX_5 = 5;
  public static final int ATTRS_22_INDEX_6 = 6;
  public static final int ATTRS_22_INDEX_7 = 7;
  public static final int ATTRS_22_INDEX_8 = 8;
  public static final int ATTRS_22_INDEX_9 = 9;
  public static final int ATTRS_22_INDEX_10 = 10;
  /**
   * Highest constant for ATTRS_22, one below the last valid position 12.
   */
  public static final int ATTRS_22_INDEX_11 = 11;
  public static final int[] ATTRS_23 = {
    2130968630
  };
  /**
   * Thirteen entries: two near 16843071 followed by eleven near 2130968720, with no index
   * constants.
   */
  public static final int[] ATTRS_24 = {
    16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968725, 2130968726, 2130968729,
    2130968834, 2130968835, 2130968836, 2130968837, 2130968838
  };
  /**
   * 41 entries, positions 0 to 40. The constants that follow name every position except 1, which
   * holds 16842904, and 37, which holds 2130969617.
   */
  public static final int[] ATTRS_25 = {
    16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740, 2130968741,
    2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968751,
    2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763, 2130968780,
    2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968967, 2130969222,
    2130969240, 2130969245, 2130969572, 2130969614, 2130969617, 2130969632, 2130969757, 2130969766
  };
  /**
   * The next constant is ATTRS_25_INDEX_2, so no constant names position 1.
   */
  public static final int ATTRS_25_INDEX_0 = 0;
  public static final int ATTRS_25_INDEX_2 = 2;
  public static final int ATTRS_25_INDEX_3 = 3;
  public static final int ATTRS_25_INDEX_4 = 4;
  public static final int ATTRS_25_INDEX_5 = 5;
  public static final int ATTRS_25_INDEX_6 = 6;
  public static final int ATTRS_25_INDEX_7 = 7;
  public static final int ATTRS_25_INDEX_8 = 8;
  public static final int ATTRS_25_INDEX_9 = 9;
  public static final int ATTRS_25_INDEX_10 = 10;
  public static final int ATTRS_25_INDEX_11 = 11;
  public static final int ATTRS_25_INDEX_12 = 12;
  public static final int ATTRS_25_INDEX_13 = 13;
  public static final int ATTRS_25_INDEX_14 = 14;
  public static final int ATTRS_25_INDEX_15 = 15;
  public static final int ATTRS_25_INDEX_16 = 16;
  public static final int ATTRS_25_INDEX_17 = 17;
  public static final int ATTRS_25_INDEX_18 = 18;
  public static final int ATTRS_25_INDEX_19 = 19;
  public static final int ATTRS_25_INDEX_20 = 20;
  public static final int ATTRS_25_INDEX_21 = 21;
  public static final int ATTRS_25_INDEX_22 = 22;
  public static final int ATTRS_25_INDEX_23 = 23;
  public static final int ATTRS_25_INDEX_24 = 24;
  public static final int ATTRS_25_INDEX_25 = 25;
  public static final int ATTRS_25_INDEX_26 = 26;
  public static final int ATTRS_25_INDEX_27 = 27;
  public static final int ATTRS_25_INDEX_28 = 28;
  public static final int ATTRS_25_INDEX_29 = 29;
  public static final int ATTRS_25_INDEX_30 = 30;
  public static final int ATTRS_25_INDEX_31 = 31;
  public static final int ATTRS_25_INDEX_32 = 32;
  public static final int ATTRS_25_INDEX_33 = 33;
  public static final int ATTRS_25_INDEX_34 = 34;
  public static final int ATTRS_25_INDEX_35 = 35;
  public static final int ATTRS_25_INDEX_36 = 36;
  /**
   * Follows ATTRS_25_INDEX_36 directly, so position 37, 2130969617, has no name. Position 36 holds
   * 2130969614.
   */
  public static final int ATTRS_25_INDEX_38 = 38;
  public static final int ATTRS_25_INDEX_39 = 39;
  /**
   * Last valid position, since ATTRS_25 has length 41.
   */
  public static final int ATTRS_25_INDEX_40 = 40;
  /**
   * Seven entries, all named below. 2130969613 and 2130969646 sit at positions 4 and 6 here but at
   * 1 and 2 in ATTRS_52.
   */
  public static final int[] ATTRS_26 = {
    2130968738, 2130968755, 2130968756, 2130968757, 2130969613, 2130969644, 2130969646
  };
  public static final int ATTRS_26_INDEX_0 = 0;
  public static final int ATTRS_26_INDEX_1 = 1;
  public static final int ATTRS_26_INDEX_2 = 2;
  public static final int ATTRS_26_INDEX_3 = 3;
  public static final int ATTRS_26_INDEX_4 = 4;
  public static final int ATTRS_26_INDEX_5 = 5;
  public static final int ATTRS_26_INDEX_6 = 6;
  /**
   * Seventeen entries, and the constants that follow name all of positions 0 to 16.
   */
  public static final int[] ATTRS_27 = {
    2130968790, 2130968791, 2130968839, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
    2130968990, 2130968991, 2130969437, 2130969597, 2130969599, 2130969680, 2130969787, 2130969788,
    2130969800
  };
  public static final int ATTRS_27_INDEX_0 = 0;
  public static final int ATTRS_27_INDEX_1 = 1;
  public static final int ATTRS_27_INDEX_2 = 2;
  public static final int ATTRS_27_INDEX_3 = 3;
  public static final int ATTRS_27_INDEX_4 = 4;
  public static final int ATTRS_27_INDEX_5 = 5;
  public static final int ATTRS_27_INDEX_6 = 6;
  public static final int ATTRS_27_INDEX_7 = 7;
  public static final int ATTRS_27_INDEX_8 = 8;
  public static final int ATTRS_27_INDEX_9 = 9;
  public static final int ATTRS_27_INDEX_10 = 10;
  public static final int ATTRS_27_INDEX_11 = 11;
  public static final int ATTRS_27_INDEX_12 = 12;
  public static final int ATTRS_27_INDEX_13 = 13;
  public static final int ATTRS_27_INDEX_14 = 14;
  public static final int ATTRS_27_INDEX_15 = 15;
  public static final int ATTRS_27_INDEX_16 = 16;
  public static final int[] ATTRS_28 = {
    2130969319, 2130969320
  };
  public static final int ATTRS_28_INDEX_0 = 0;
  public static final int ATTRS_28_INDEX_1 = 1;
  /**
   * 16843173 at position 0 is also ATTRS_43[0].
   */
  public static final int[] ATTRS_29 = {
    16843173, 16843551, 16844359, 2130968631, 2130969298
  };
  public static final int[] ATTRS_30 = {
    16843015, 2130968702, 2130968709, 2130968710
  };
  public static final int[] ATTRS_31 = {
    2130969297, 2130969678
  };
  /**
   * 16842931 at position 0 matches ATTRS_2 and ATTRS_46.
   */
  public static final int[] ATTRS_32 = {
    16842931, 2130969316, 2130969317, 2130969318, 2130969362, 2130969374, 2130969375
  };
  public static final int[] ATTRS_33 = {
    2130968637, 2130968638, 2130968662, 2130968792, 2130968938, 2130969204, 2130969652, 2130969772
  };
  /**
   * 2130968951 is at position 0 here, and at 1 in ATTRS_20, 3 in ATTRS_11 and 9 in ATTRS_51.
   */
  public static final int[] ATTRS_34 = {
    2130968951, 2130968992, 2130969222, 2130969632, 2130969638
  };
  public static final int[] ATTRS_35 = {
    2130968665, 2130968666
  };
  /**
   * Both entries of ATTRS_35 are named by these two constants.
   */
  public static final int ATTRS_35_INDEX_0 = 0;
  public static final int ATTRS_35_INDEX_1 = 1;
  /**
   * 24 entries, positions 0 to 23. Constants name only 0 to 7, 15 to 19, 22 and 23.
   */
  public static final int[] ATTRS_36 = {
    16842766, 2130968657, 2130968658, 2130968679, 2130968951, 2130968967, 2130968999, 2130969000,
    2130969006, 2130969007, 2130969008, 2130969010, 2130969014, 2130969015, 2130969016, 2130969222,
    2130969238, 2130969435, 2130969540, 2130969572, 2130969614, 2130969617, 2130969632, 2130969826
  };
  public static final int ATTRS_36_INDEX_0 = 0;
  public static final int ATTRS_36_INDEX_1 = 1;
  public static final int ATTRS_36_INDEX_2 = 2;
  public static final int ATTRS_36_INDEX_3 = 3;
  public static final int ATTRS_36_INDEX_4 = 4;
  public static final int ATTRS_36_INDEX_5 = 5;
  public static final int ATTRS_36_INDEX_6 = 6;
  /**
   * Last of the first run. The next constant is ATTRS_36_INDEX_15, so positions 8 to 14, holding
   * 2130969006 through 2130969016, have no names.
   */
  public static final int ATTRS_36_INDEX_7 = 7;
  public static final int ATTRS_36_INDEX_15 = 15;
  public static final int ATTRS_36_INDEX_16 = 16;
  public static final int ATTRS_36_INDEX_17 = 17;
  public static final int ATTRS_36_INDEX_18 = 18;
  /**
   * After this comes ATTRS_36_INDEX_22. Positions 20 and 21, holding 2130969614 and 2130969617,
   * have no names.
   */
  public static final int ATTRS_36_INDEX_19 = 19;
  public static final int ATTRS_36_INDEX_22 = 22;
  public static final int ATTRS_36_INDEX_23 = 23;
  /**
   * Its single value, 2130968665, equals ATTRS_35[0], and both arrays have an INDEX_0 constant for
   * it.
   */
  public static final int[] ATTRS_37 = {
    2130968665
  };
  public static final int ATTRS_37_INDEX_0 = 0;
  public static final int[] ATTRS_38 = {
    2130969288, 2130969389
  };
  public static final int ATTRS_38_INDEX_0 = 0;
  public static final int ATTRS_38_INDEX_1 = 1;
  /**
   * Seven consecutive values, 2130969038 to 2130969044, with no index constants.
   */
  public static final int[] ATTRS_39 = {
    2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044
  };
  public static final int[] ATTRS_40 = {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969036, 2130969045, 2130969046, 2130969047,
    2130969816
  };
  /**
   * Three entries, each named by ATTRS_41_INDEX_0 to ATTRS_41_INDEX_2.
   */
  public static final int[] ATTRS_41 = {
    16843017, 16843264, 2130969049
  };
  public static final int ATTRS_41_INDEX_0 = 0;
  public static final int ATTRS_41_INDEX_1 = 1;
  public static final int ATTRS_41_INDEX_2 = 2;
  /**
   * Twelve entries, all below 2130968576, with no index constants.
   */
  public static final int[] ATTRS_42 = {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };
  public static final int[] ATTRS_43 = {
    16843173, 16844052
  };
  public static final int[] ATTRS_44 = {
    2130969492, 2130969494, 2130969495
  };
  public static final int[] ATTRS_45 = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968925, 2130968930, 2130969453, 2130969630
  };
  public static final int[] ATTRS_46 = {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int[] ATTRS_47 = {
    16843436, 16843437
  };
  public static final int[] ATTRS_48 = {
    2130968650, 2130968651, 2130968652, 2130968653
  };
  /**
   * Five consecutive values, 2130969410 to 2130969414. Here position k holds 2130969410 + k.
   */
  public static final int[] ATTRS_49 = {
    2130969410, 2130969411, 2130969412, 2130969413, 2130969414
  };
  /**
   * Single entry 16843296 with constant ATTRS_50_INDEX_0. The same value is ATTRS_72[2].
   */
  public static final int[] ATTRS_50 = {
    16843296
  };
  public static final int ATTRS_50_INDEX_0 = 0;
  /**
   * 21 entries, positions 0 to 20. Constants name all but 17 and 18, which hold 2130969614 and
   * 2130969617.
   */
  public static final int[] ATTRS_51 = {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968847,
    2130968951, 2130969239, 2130969241, 2130969242, 2130969243, 2130969246, 2130969247, 2130969572,
    2130969614, 2130969617, 2130969681, 2130969682
  };
  public static final int ATTRS_51_INDEX_0 = 0;
  public static final int ATTRS_51_INDEX_1 = 1;
  public static final int ATTRS_51_INDEX_2 = 2;
  public static final int ATTRS_51_INDEX_3 = 3;
  public static final int ATTRS_51_INDEX_4 = 4;
  public static final int ATTRS_51_INDEX_5 = 5;
  public static final int ATTRS_51_INDEX_6 = 6;
  public static final int ATTRS_51_INDEX_7 = 7;
  public static final int ATTRS_51_INDEX_8 = 8;
  public static final int ATTRS_51_INDEX_9 = 9;
  public static final int ATTRS_51_INDEX_10 = 10;
  public static final int ATTRS_51_INDEX_11 = 11;
  public static final int ATTRS_51_INDEX_12 = 12;
  public static final int ATTRS_51_INDEX_13 = 13;
  public static final int ATTRS_51_INDEX_14 = 14;
  public static final int ATTRS_51_INDEX_15 = 15;
  public static final int ATTRS_51_INDEX_16 = 16;
  /**
   * Follows ATTRS_51_INDEX_16 directly, leaving positions 17 and 18 unnamed.
   */
  public static final int ATTRS_51_INDEX_19 = 19;
  public static final int ATTRS_51_INDEX_20 = 20;
  public static final int[] ATTRS_52 = {
    2130968737, 2130969613, 2130969646
  };
  /**
   * Nine entries. The constants that follow start at 1, so position 0, 16843277, has no name.
   */
  public static final int[] ATTRS_53 = {
    16843277, 2130968904, 2130968906, 2130968907, 2130968908, 2130969563, 2130969849, 2130969850,
    2130969851
  };
  /**
   * Lowest constant for ATTRS_53. ATTRS_53[ATTRS_53_INDEX_1] reads 2130968904.
   */
  public static final int ATTRS_53_INDEX_1 = 1;
  public static final int ATTRS_53_INDEX_2 = 2;
  public static final int ATTRS_53_INDEX_3 = 3;
  public static final int ATTRS_53_INDEX_4 = 4;
  public static final int ATTRS_53_INDEX_5 = 5;
  public static final int ATTRS_53_INDEX_6 = 6;
  public static final int ATTRS_53_INDEX_7 = 7;
  public static final int ATTRS_53_INDEX_8 = 8;
  /**
   * Ten entries, all named below. Its first four values, 16843191 to 16843194, are ATTRS_51
   * positions 1 to 4 shifted down to 0 to 3.
   */
  public static final int[] ATTRS_54 = {
    16843191, 16843192, 16843193, 16843194, 2130969272, 2130969281, 2130969282, 2130969289,
    2130969290, 2130969294
  };
  public static final int ATTRS_54_INDEX_0 = 0;
  public static final int ATTRS_54_INDEX_1 = 1;
  public static final int ATTRS_54_INDEX_2 = 2;
  public static final int ATTRS_54_INDEX_3 = 3;
  public static final int ATTRS_54_INDEX_4 = 4;
  public static final int ATTRS_54_INDEX_5 = 5;
  public static final int ATTRS_54_INDEX_6 = 6;
  public static final int ATTRS_54_INDEX_7 = 7;
  public static final int ATTRS_54_INDEX_8 = 8;
  public static final int ATTRS_54_INDEX_9 = 9;
  /**
   * Ten entries with no index constants. Like several arrays above, it contains 2130969614 and
   * 2130969617, here at positions 5 and 6.
   */
  public static final int[] ATTRS_55 = {
    16843237, 2130968723, 2130968739, 2130968741, 2130969572, 2130969614, 2130969617, 2130969675,
    2130969681, 2130969682
  };
  /**
   * Same two values as ATTRS_57, 2130968709 and 2130969827, but a different array object with its
   * own index constants.
   */
  public static final int[] ATTRS_56 = {
    2130968709, 2130969827
  };
  public static final int ATTRS_56_INDEX_0 = 0;
  public static final int ATTRS_56_INDEX_1 = 1;
  public static final int[] ATTRS_57 = {
    2130968709, 2130969827
  };
  public static final int ATTRS_57_INDEX_0 = 0;
  public static final int ATTRS_57_INDEX_1 = 1;
  /**
   * Here both 2130969614 and 2130969617 are named, by ATTRS_58_INDEX_0 and ATTRS_58_INDEX_1.
   */
  public static final int[] ATTRS_58 = {
    2130969614, 2130969617
  };
  public static final int ATTRS_58_INDEX_0 = 0;
  public static final int ATTRS_58_INDEX_1 = 1;
  /**
   * Same values as the last two entries of ATTRS_60, one position lower. 16844159 is ATTRS_59[0]
   * but ATTRS_60[1], so ATTRS_59_INDEX_0 used on ATTRS_60 would read 16842804 instead.
   */
  public static final int[] ATTRS_59 = {
    16844159, 2130969388
  };
  public static final int ATTRS_59_INDEX_0 = 0;
  public static final int ATTRS_59_INDEX_1 = 1;
  public static final int[] ATTRS_60 = {
    16842804, 16844159, 2130969388
  };
  public static final int ATTRS_60_INDEX_0 = 0;
  public static final int ATTRS_60_INDEX_1 = 1;
  public static final int ATTRS_60_INDEX_2 = 2;
  public static final int[] ATTRS_61 = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  /**
   * 23 entries: thirteen below 2130968576, then ten from 2130968589 upward, with no index
   * constants.
   */
  public static final int[] ATTRS_62 = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968632, 2130968827,
    2130969246, 2130969247, 2130969485, 2130969623, 2130969806
  };
  public static final int[] ATTRS_63 = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969538, 2130969683
  };
  /**
   * 21 entries, all named below from ATTRS_64_INDEX_0 to ATTRS_64_INDEX_20.
   */
  public static final int[] ATTRS_64 = {
    16842964, 16842973, 16843039, 2130968951, 2130969213, 2130969271, 2130969273, 2130969275,
    2130969276, 2130969277, 2130969278, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
    2130969286, 2130969287, 2130969291, 2130969294, 2130969454
  };
  public static final int ATTRS_64_INDEX_0 = 0;
  public static final int ATTRS_64_INDEX_1 = 1;
  public static final int ATTRS_64_INDEX_2 = 2;
  public static final int ATTRS_64_INDEX_3 = 3;
  public static final int ATTRS_64_INDEX_4 = 4;
  public static final int ATTRS_64_INDEX_5 = 5;
  public static final int ATTRS_64_INDEX_6 = 6;
  public static final int ATTRS_64_INDEX_7 = 7;
  public static final int ATTRS_64_INDEX_8 = 8;
  public static final int ATTRS_64_INDEX_9 = 9;
  public static final int ATTRS_64_INDEX_10 = 10;
  public static final int ATTRS_64_INDEX_11 = 11;
  public static final int ATTRS_64_INDEX_12 = 12;
  public static final int ATTRS_64_INDEX_13 = 13;
  public static final int ATTRS_64_INDEX_14 = 14;
  public static final int ATTRS_64_INDEX_15 = 15;
  public static final int ATTRS_64_INDEX_16 = 16;
  public static final int ATTRS_64_INDEX_17 = 17;
  public static final int ATTRS_64_INDEX_18 = 18;
  public static final int ATTRS_64_INDEX_19 = 19;
  /**
   * Last valid position, since ATTRS_64 has length 21.
   */
  public static final int ATTRS_64_INDEX_20 = 20;
  public static final int[] ATTRS_65 = {
    16843126, 16843465, 2130969488
  };
  public static final int[] ATTRS_66 = {
    2130969672
  };
  public static final int[] ATTRS_67 = {
    2130969830
  };
  public static final int[] ATTRS_68 = {
    2130969491, 2130969497
  };
  public static final int[] ATTRS_69 = {
    16842948, 16842987, 16842993, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
    2130969314, 2130969570, 2130969651, 2130969666
  };
  public static final int[] ATTRS_70 = {
    2130969255
  };
  public static final int ATTRS_70_INDEX_0 = 0;
  public static final int[] ATTRS_71 = {
    2130968672
  };
  public static final int ATTRS_71_INDEX_0 = 0;
  public static final int[] ATTRS_72 = {
    16842970, 16843039, 16843296, 16843364, 2130968780, 2130968823, 2130968909, 2130969206,
    2130969248, 2130969313, 2130969559, 2130969560, 2130969601, 2130969602, 2130969684, 2130969692,
    2130969835
  };
  /**
   * Ten entries, all named below. The values skip 2130968847, so the fifth and sixth entries,
   * positions 4 and 5, are 2130968846 and 2130968848.
   */
  public static final int[] ATTRS_73 = {
    2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850,
    2130968851, 2130968852
  };
  public static final int ATTRS_73_INDEX_0 = 0;
  public static final int ATTRS_73_INDEX_1 = 1;
  public static final int ATTRS_73_INDEX_2 = 2;
  public static final int ATTRS_73_INDEX_3 = 3;
  public static final int ATTRS_73_INDEX_4 = 4;
  public static final int ATTRS_73_INDEX_5 = 5;
  public static final int ATTRS_73_INDEX_6 = 6;
  public static final int ATTRS_73_INDEX_7 = 7;
  public static final int ATTRS_73_INDEX_8 = 8;
  public static final int ATTRS_73_INDEX_9 = 9;
  public static final int[] ATTRS_74 = {
    2130969614, 2130969617, 2130969681, 2130969682
  };
  public static final int[] ATTRS_75 = {
    16842788, 16843078, 16843486, 16843487, 2130969207, 2130969208, 2130969300, 2130969302,
    2130969773, 2130969774, 2130969775, 2130969779, 2130969780, 2130969781, 2130969809, 2130969810,
    2130969811, 2130969812
  };
  public static final int[] ATTRS_76 = {
    2130969648, 2130969649, 2130969650
  };
  public static final int[] ATTRS_77 = {
    16843039, 2130968610, 2130968635, 2130968654, 2130968657, 2130968658, 2130968951, 2130969430
  };
  public static final int ATTRS_77_INDEX_0 = 0;
  public static final int ATTRS_77_INDEX_1 = 1;
  public static final int ATTRS_77_INDEX_2 = 2;
  public static final int ATTRS_77_INDEX_3 = 3;
  public static final int ATTRS_77_INDEX_4 = 4;
  public static final int ATTRS_77_INDEX_5 = 5;
  public static final int ATTRS_77_INDEX_6 = 6;
  public static final int ATTRS_77_INDEX_7 = 7;
  public static final int[] ATTRS_78 = {
    16842930, 16843126, 16843131, 16843362, 2130969522
  };
  /**
   * Same contents as ATTRS_8 in a separate array; see the note there on == versus Arrays.equals.
   */
  public static final int[] ATTRS_79 = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] ATTRS_80 = {
    16843161
  };
  public static final int[] ATTRS_81 = {
    16843044, 16843045, 16843074, 2130969635, 2130969659, 2130969696, 2130969697, 2130969701,
    2130969776, 2130969777, 2130969778, 2130969808, 2130969813, 2130969814
  };
  /**
   * 2130969827 is also the last entry, position 1, of ATTRS_56 and ATTRS_57.
   */
  public static final int[] ATTRS_82 = {
    2130969827
  };
  public static final int[] ATTRS_83 = {
    16842754, 16842994, 16843087
  };
  /**
   * 25 entries, all named below. Position k holds 2130969704 + k only for k from 0 to 21, because
   * 2130969726 is absent: position 22 holds 2130969727, and position 24 holds 2130969729.
   */
  public static final int[] ATTRS_84 = {
    2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
    2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
    2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969727, 2130969728,
    2130969729
  };
  public static final int ATTRS_84_INDEX_0 = 0;
  public static final int ATTRS_84_INDEX_1 = 1;
  public static final int ATTRS_84_INDEX_2 = 2;
  public static final int ATTRS_84_INDEX_3 = 3;
  public static final int ATTRS_84_INDEX_4 = 4;
  public static final int ATTRS_84_INDEX_5 = 5;
  public static final int ATTRS_84_INDEX_6 = 6;
  public static final int ATTRS_84_INDEX_7 = 7;
  public static final int ATTRS_84_INDEX_8 = 8;
  public static final int ATTRS_84_INDEX_9 = 9;
  public static final int ATTRS_84_INDEX_10 = 10;
  public static final int ATTRS_84_INDEX_11 = 11;
  public static final int ATTRS_84_INDEX_12 = 12;
  public static final int ATTRS_84_INDEX_13 = 13;
  public static final int ATTRS_84_INDEX_14 = 14;
  public static final int ATTRS_84_INDEX_15 = 15;
  public static final int ATTRS_84_INDEX_16 = 16;
  public static final int ATTRS_84_INDEX_17 = 17;
  public static final int ATTRS_84_INDEX_18 = 18;
  public static final int ATTRS_84_INDEX_19 = 19;
  public static final int ATTRS_84_INDEX_20 = 20;
  public static final int ATTRS_84_INDEX_21 = 21;
  public static final int ATTRS_84_INDEX_22 = 22;
  public static final int ATTRS_84_INDEX_23 = 23;
  public static final int ATTRS_84_INDEX_24 = 24;
  /**
   * Sixteen entries, positions 0 to 15. Constants name 0 to 10, 12 and 14. Positions 11, 13 and
   * 15, holding 16844165, 2130969046 and 2130969760, have none.
   */
  public static final int[] ATTRS_85 = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969037, 2130969046, 2130969731, 2130969760
  };
  public static final int ATTRS_85_INDEX_0 = 0;
  public static final int ATTRS_85_INDEX_1 = 1;
  public static final int ATTRS_85_INDEX_2 = 2;
  public static final int ATTRS_85_INDEX_3 = 3;
  public static final int ATTRS_85_INDEX_4 = 4;
  public static final int ATTRS_85_INDEX_5 = 5;
  public static final int ATTRS_85_INDEX_6 = 6;
  public static final int ATTRS_85_INDEX_7 = 7;
  public static final int ATTRS_85_INDEX_8 = 8;
  public static final int ATTRS_85_INDEX_9 = 9;
  public static final int ATTRS_85_INDEX_10 = 10;
  /**
   * Follows ATTRS_85_INDEX_10 directly, so position 11 is skipped. ATTRS_85[ATTRS_85_INDEX_12]
   * reads 2130969037.
   */
  public static final int ATTRS_85_INDEX_12 = 12;
  /**
   * Highest constant for ATTRS_85, one below the last valid position 15.
   */
  public static final int ATTRS_85_INDEX_14 = 14;
  public static final int[] ATTRS_86 = {
    2130969758
  };
  public static final int ATTRS_86_INDEX_0 = 0;
  /**
   * 62 entries, positions 0 to 61. Constants name 0 to 51 and 54 to 61. Positions 52 and 53,
   * holding 2130969614 and 2130969617, have no names.
   */
  public static final int[] ATTRS_87 = {
    16842766, 16842906, 16843088, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
    2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968853, 2130968854,
    2130968855, 2130968856, 2130968857, 2130968858, 2130968959, 2130968960, 2130968961, 2130968962,
    2130968963, 2130968964, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
    2130968976, 2130969218, 2130969219, 2130969220, 2130969221, 2130969226, 2130969228, 2130969229,
    2130969230, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969517, 2130969518,
    2130969519, 2130969535, 2130969536, 2130969537, 2130969614, 2130969617, 2130969667, 2130969668,
    2130969669, 2130969670, 2130969671, 2130969689, 2130969690, 2130969691
  };
  public static final int ATTRS_87_INDEX_0 = 0;
  public static final int ATTRS_87_INDEX_1 = 1;
  public static final int ATTRS_87_INDEX_2 = 2;
  public static final int ATTRS_87_INDEX_3 = 3;
  public static final int ATTRS_87_INDEX_4 = 4;
  public static final int ATTRS_87_INDEX_5 = 5;
  public static final int ATTRS_87_INDEX_6 = 6;
  public static final int ATTRS_87_INDEX_7 = 7;
  public static final int ATTRS_87_INDEX_8 = 8;
  public static final int ATTRS_87_INDEX_9 = 9;
  public static final int ATTRS_87_INDEX_10 = 10;
  public static final int ATTRS_87_INDEX_11 = 11;
  public static final int ATTRS_87_INDEX_12 = 12;
  public static final int ATTRS_87_INDEX_13 = 13;
  public static final int ATTRS_87_INDEX_14 = 14;
  public static final int ATTRS_87_INDEX_15 = 15;
  public static final int ATTRS_87_INDEX_16 = 16;
  public static final int ATTRS_87_INDEX_17 = 17;
  public static final int ATTRS_87_INDEX_18 = 18;
  public static final int ATTRS_87_INDEX_19 = 19;
  public static final int ATTRS_87_INDEX_20 = 20;
  public static final int ATTRS_87_INDEX_21 = 21;
  public static final int ATTRS_87_INDEX_22 = 22;
  public static final int ATTRS_87_INDEX_23 = 23;
  public static final int ATTRS_87_INDEX_24 = 24;
  public static final int ATTRS_87_INDEX_25 = 25;
  public static final int ATTRS_87_INDEX_26 = 26;
  public static final int ATTRS_87_INDEX_27 = 27;
  public static final int ATTRS_87_INDEX_28 = 28;
  public static final int ATTRS_87_INDEX_29 = 29;
  public static final int ATTRS_87_INDEX_30 = 30;
  public static final int ATTRS_87_INDEX_31 = 31;
  public static final int ATTRS_87_INDEX_32 = 32;
  public static final int ATTRS_87_INDEX_33 = 33;
  public static final int ATTRS_87_INDEX_34 = 34;
  public static final int ATTRS_87_INDEX_35 = 35;
  public static final int ATTRS_87_INDEX_36 = 36;
  public static final int ATTRS_87_INDEX_37 = 37;
  public static final int ATTRS_87_INDEX_38 = 38;
  public static final int ATTRS_87_INDEX_39 = 39;
  public static final int ATTRS_87_INDEX_40 = 40;
  public static final int ATTRS_87_INDEX_41 = 41;
  public static final int ATTRS_87_INDEX_42 = 42;
  public static final int ATTRS_87_INDEX_43 = 43;
  public static final int ATTRS_87_INDEX_44 = 44;
  public static final int ATTRS_87_INDEX_45 = 45;
  public static final int ATTRS_87_INDEX_46 = 46;
  public static final int ATTRS_87_INDEX_47 = 47;
  public static final int ATTRS_87_INDEX_48 = 48;
  public static final int ATTRS_87_INDEX_49 = 49;
  public static final int ATTRS_87_INDEX_50 = 50;
  public static final int ATTRS_87_INDEX_51 = 51;
  /**
   * Follows ATTRS_87_INDEX_51 directly. ATTRS_87[ATTRS_87_INDEX_54] reads 2130969667.
   */
  public static final int ATTRS_87_INDEX_54 = 54;
  public static final int ATTRS_87_INDEX_55 = 55;
  public static final int ATTRS_87_INDEX_56 = 56;
  public static final int ATTRS_87_INDEX_57 = 57;
  public static final int ATTRS_87_INDEX_58 = 58;
  public static final int ATTRS_87_INDEX_59 = 59;
  public static final int ATTRS_87_INDEX_60 = 60;
  /**
   * Last valid position, since ATTRS_87 has length 62.
   */
  public static final int ATTRS_87_INDEX_61 = 61;
  public static final int[] ATTRS_88 = {
    16842804, 2130968965, 2130968966
  };
  public static final int ATTRS_88_INDEX_0 = 0;
  public static final int ATTRS_88_INDEX_1 = 1;
  public static final int ATTRS_88_INDEX_2 = 2;
  /**
   * 30 entries with no index constants. Positions 5 to 10 hold 2130968828 to 2130968833, the same
   * run that fills ATTRS_1 positions 3 to 8.
   */
  public static final int[] ATTRS_89 = {
    16842927, 16843072, 2130968703, 2130968788, 2130968789, 2130968828, 2130968829, 2130968830,
    2130968831, 2130968832, 2130968833, 2130969406, 2130969407, 2130969431, 2130969454, 2130969475,
    2130969476, 2130969522, 2130969685, 2130969686, 2130969687, 2130969787, 2130969789, 2130969790,
    2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796
  };
  /**
   * Seven entries. 16843071 at position 3 is ATTRS_3's only value and ATTRS_24[0].
   */
  public static final int[] ATTRS_90 = {
    16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657
  };
  public static final int[] ATTRS_91 = {
    16842752, 16842970, 2130969493, 2130969496, 2130969770
  };
  /**
   * Three entries. 16842964 at position 0 is also the first value of ATTRS_11, ATTRS_51 and
   * ATTRS_64.
   */
  public static final int[] ATTRS_92 = {
    16842964, 2130968657, 2130968658
  };
  /**
   * Single entry 16842948, which is also ATTRS_45[1] and ATTRS_69[0].
   */
  public static final int[] ATTRS_93 = {
    16842948
  };
  /**
   * Three entries with no index constants. 16842960 at position 0 is also ATTRS_9[0].
   */
  public static final int[] ATTRS_94 = {
    16842960, 16842994, 16842995
  };
}
