/*
 * Groups fixed int constants and int arrays with no behavior. The scalar fields take small values
 * from 0 to 15, and the arrays are lists of large int literals. Scalars are compile-time
 * constants, so callers inline them and must be recompiled when one changes. The arrays are static
 * final references created once when the class loads.
 */
package app.ui.styleids;

public final class StyleableIds {
  /**
   * MODE_THREE through MODE_FIFTEEN run from 3 to 15 in steps of one.
   */
  public static final int MODE_THREE = 3;

  public static final int MODE_FOUR = 4;

  public static final int MODE_FIVE = 5;

  public static final int MODE_SIX = 6;

  public static final int MODE_SEVEN = 7;

  public static final int MODE_EIGHT = 8;

  public static final int MODE_NINE = 9;

  public static final int MODE_TEN = 10;

  public static final int MODE_ELEVEN = 11;

  public static final int MODE_TWELVE = 12;

  public static final int MODE_THIRTEEN = 13;

  public static final int MODE_FOURTEEN = 14;

  public static final int MODE_FIFTEEN = 15;

  /**
   * MODE_ZERO_C and MODE_ZERO are both 0, and the later MODE_* names repeat the values 3 to 7. An
   * equality check therefore cannot tell MODE_THREE from MODE_THREE_R, for example.
   */
  public static final int MODE_ZERO_C = 0;

  public static final int MODE_ZERO = 0;

  public static final int MODE_ONE = 1;

  public static final int MODE_TWO = 2;

  public static final int MODE_THREE_R = 3;

  public static final int MODE_FOUR_S = 4;

  public static final int MODE_FIVE_T = 5;

  public static final int MODE_SIX_U = 6;

  public static final int MODE_SEVEN_V = 7;

  /**
   * STATE_ZERO to STATE_TWO hold 0, 1 and 2, the same values as MODE_ZERO to MODE_TWO.
   */
  public static final int STATE_ZERO = 0;

  public static final int STATE_ONE = 1;

  public static final int STATE_TWO = 2;

  /**
   * Holds 29 ascending entries, so valid indices run from 0 to 28. final fixes only the array
   * reference, and any code can still overwrite an element.
   */
  public final static int[] ATTRS_PRIMARY = new int[] {
    2130968647,
    2130968655,
    2130968656,
    2130968828,
    2130968829,
    2130968830,
    2130968831,
    2130968832,
    2130968833,
    2130968892,
    2130968924,
    2130968925,
    2130968951,
    2130969217,
    2130969223,
    2130969231,
    2130969232,
    2130969239,
    2130969252,
    2130969279,
    2130969406,
    2130969477,
    2130969522,
    2130969545,
    2130969546,
    2130969685,
    2130969688,
    2130969787,
    2130969797
  };

  /**
   * A one-element array whose only value, 16842931, also opens ATTRS_FOUR_PLATFORM.
   */
  public final static int[] ATTRS_SINGLE = new int[] {
    16842931
  };

  /**
   * Also holds exactly one element, so index 0 is the only valid one.
   */
  public final static int[] ATTRS_BOOLEAN = new int[] {
    16843071
  };

  /**
   * Zero length: any index throws ArrayIndexOutOfBoundsException, and a loop over it runs no
   * times.
   */
  public final static int[] ATTRS_EMPTY = new int[] {
  };

  /**
   * Holds six entries; five of them also appear in ATTRS_PRIMARY, and 2130968787 does not.
   */
  public final static int[] ATTRS_SHORT = new int[] {
    2130968647,
    2130968655,
    2130968787,
    2130969217,
    2130969688,
    2130969797
  };

  public final static int[] ATTRS_PAIR = new int[] {
    2130968983,
    2130969253
  };

  /**
   * Holds eight entries: one value below 17,000,000 first, then seven above 2,130,000,000, in
   * ascending order.
   */
  public final static int[] ATTRS_GROUP = new int[] {
    16842994,
    2130968704,
    2130968705,
    2130969394,
    2130969395,
    2130969474,
    2130969636,
    2130969643
  };

  public final static int[] ATTRS_QUAD = new int[] {
    16843033,
    2130969662,
    2130969785,
    2130969786
  };

  /**
   * Holds four entries despite its name: one value under 17,000,000, then three larger ones.
   */
  public final static int[] ATTRS_TRIPLE = new int[] {
    16843074,
    2130969782,
    2130969783,
    2130969784
  };

  /**
   * All seven entries are below 17,000,000, and its first value, 16842804, also starts ATTRS_LONG.
   */
  public final static int[] ATTRS_SEVEN = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };

  /**
   * Holds 22 entries, with valid indices 0 to 21: 16842804 first, then 21 values above
   * 2,130,000,000.
   */
  public final static int[] ATTRS_LONG = new int[] {
    16842804,
    2130968640,
    2130968641,
    2130968642,
    2130968643,
    2130968644,
    2130968934,
    2130968935,
    2130968936,
    2130968937,
    2130968939,
    2130968940,
    2130968941,
    2130968942,
    2130968954,
    2130969030,
    2130969037,
    2130969046,
    2130969307,
    2130969388,
    2130969731,
    2130969760
  };

  /**
   * The longest array here, with 127 entries and indices 0 to 126: two values under 17,000,000,
   * then 125 larger ones in ascending order.
   */
  public final static int[] ATTRS_LARGE = new int[] {
    16842839,
    16842926,
    2130968576,
    2130968577,
    2130968578,
    2130968579,
    2130968580,
    2130968581,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968590,
    2130968591,
    2130968592,
    2130968593,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968614,
    2130968620,
    2130968621,
    2130968622,
    2130968623,
    2130968639,
    2130968680,
    2130968697,
    2130968698,
    2130968699,
    2130968700,
    2130968701,
    2130968707,
    2130968708,
    2130968736,
    2130968743,
    2130968793,
    2130968794,
    2130968795,
    2130968796,
    2130968797,
    2130968798,
    2130968801,
    2130968811,
    2130968812,
    2130968821,
    2130968840,
    2130968915,
    2130968920,
    2130968921,
    2130968929,
    2130968931,
    2130968944,
    2130968945,
    2130968947,
    2130968948,
    2130968950,
    2130969231,
    2130969251,
    2130969390,
    2130969391,
    2130969392,
    2130969393,
    2130969396,
    2130969397,
    2130969398,
    2130969399,
    2130969400,
    2130969401,
    2130969402,
    2130969403,
    2130969404,
    2130969498,
    2130969499,
    2130969500,
    2130969521,
    2130969523,
    2130969562,
    2130969564,
    2130969565,
    2130969566,
    2130969603,
    2130969608,
    2130969610,
    2130969611,
    2130969653,
    2130969654,
    2130969700,
    2130969742,
    2130969744,
    2130969745,
    2130969746,
    2130969748,
    2130969749,
    2130969750,
    2130969751,
    2130969755,
    2130969756,
    2130969801,
    2130969802,
    2130969803,
    2130969804,
    2130969834,
    2130969838,
    2130969839,
    2130969840,
    2130969841,
    2130969842,
    2130969843,
    2130969844,
    2130969845,
    2130969846,
    2130969847
  };

  /**
   * Holds a single entry, so only index 0 is valid.
   */
  public final static int[] ATTRS_MEDIUM = new int[] {
    2130968630
  };

  /**
   * Holds eight entries, all above 2,130,000,000.
   */
  public final static int[] ATTRS_EIGHT = new int[] {
    2130968645,
    2130968648,
    2130968911,
    2130968912,
    2130968913,
    2130969209,
    2130969299,
    2130969301
  };

  /**
   * Holds sixteen entries; the first nine are consecutive, from 2130968764 to 2130968772.
   */
  public final static int[] ATTRS_WIDE = new int[] {
    2130968764,
    2130968765,
    2130968766,
    2130968767,
    2130968768,
    2130968769,
    2130968770,
    2130968771,
    2130968772,
    2130969025,
    2130969026,
    2130969225,
    2130969227,
    2130969438,
    2130969624,
    2130969754
  };

  /**
   * Holds four consecutive values, from 2130968774 to 2130968777.
   */
  public final static int[] ATTRS_FOUR_APP = new int[] {
    2130968774,
    2130968775,
    2130968776,
    2130968777
  };

  /**
   * Holds three entries below 17,000,000, then two above 2,130,000,000, matching the counts in its
   * name. The same split holds for every *_PLUS_* array here.
   */
  public final static int[] ATTRS_THREE_PLUS_TWO = new int[] {
    16843173,
    16843551,
    16844359,
    2130968631,
    2130969298
  };

  public final static int[] ATTRS_ONE_PLUS_THREE = new int[] {
    16843015,
    2130968702,
    2130968709,
    2130968710
  };

  public final static int[] ATTRS_EIGHT_APP = new int[] {
    2130968637,
    2130968638,
    2130968662,
    2130968792,
    2130968938,
    2130969204,
    2130969652,
    2130969772
  };

  /**
   * An example of that split: five values from 16842927 to 16843048, then four from 2130968925 to
   * 2130969630, nine in all.
   */
  public final static int[] ATTRS_FIVE_PLUS_FOUR = new int[] {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130968925,
    2130968930,
    2130969453,
    2130969630
  };

  /**
   * All four values are below 17,000,000, as are the values in the other *_PLATFORM arrays.
   */
  public final static int[] ATTRS_FOUR_PLATFORM = new int[] {
    16842931,
    16842996,
    16842997,
    16843137
  };

  public final static int[] ATTRS_TWO_PLATFORM = new int[] {
    16843436,
    16843437
  };

  /**
   * Five of its six values also appear in ATTRS_THIRTEEN_PLUS_TEN; 16843232 does not.
   */
  public final static int[] ATTRS_SIX_PLATFORM = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };

  /**
   * Holds 23 entries, with indices 0 to 22: 13 below 17,000,000, then 10 above 2,130,000,000.
   */
  public final static int[] ATTRS_THIRTEEN_PLUS_TEN = new int[] {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968589,
    2130968609,
    2130968611,
    2130968632,
    2130968827,
    2130969246,
    2130969247,
    2130969485,
    2130969623,
    2130969806
  };

  public final static int[] ATTRS_SEVEN_PLUS_TWO = new int[] {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969538,
    2130969683
  };

  public final static int[] ATTRS_TWO_PLUS_ONE = new int[] {
    16843126,
    16843465,
    2130969488
  };

  /**
   * Like the other *_APP arrays, it holds only values above 2,130,000,000; this one has a single
   * entry.
   */
  public final static int[] ATTRS_ONE_APP = new int[] {
    2130969672
  };

  public final static int[] ATTRS_TWO_APP = new int[] {
    2130969491,
    2130969497
  };

  public final static int[] ATTRS_THREE_PLUS_NINE = new int[] {
    16842948,
    16842987,
    16842993,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969314,
    2130969570,
    2130969651,
    2130969666
  };

  /**
   * Holds a single entry, so only index 0 is valid.
   */
  public final static int[] ATTRS_LONE_APP = new int[] {
    2130969433
  };

  public final static int[] ATTRS_FOUR_PLUS_THIRTEEN = new int[] {
    16842970,
    16843039,
    16843296,
    16843364,
    2130968780,
    2130968823,
    2130968909,
    2130969206,
    2130969248,
    2130969313,
    2130969559,
    2130969560,
    2130969601,
    2130969602,
    2130969684,
    2130969692,
    2130969835
  };

  public final static int[] ATTRS_FOUR_PLUS_ONE = new int[] {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969522
  };

  public final static int[] ATTRS_THREE_PLUS_ELEVEN = new int[] {
    16843044,
    16843045,
    16843074,
    2130969635,
    2130969659,
    2130969696,
    2130969697,
    2130969701,
    2130969776,
    2130969777,
    2130969778,
    2130969808,
    2130969813,
    2130969814
  };

  /**
   * Holds 16 entries: twelve below 17,000,000, then four larger ones. Two of those four,
   * 2130969731 and 2130969760, also end ATTRS_LONG.
   */
  public final static int[] ATTRS_TWELVE_PLUS_FOUR = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969037,
    2130969046,
    2130969731,
    2130969760
  };

  /**
   * Holds 30 entries, the second-longest array here: 2 below 17,000,000 and 28 above, with valid
   * indices 0 to 29.
   */
  public final static int[] ATTRS_TWO_PLUS_TWENTY_EIGHT = new int[] {
    16842927,
    16843072,
    2130968703,
    2130968788,
    2130968789,
    2130968828,
    2130968829,
    2130968830,
    2130968831,
    2130968832,
    2130968833,
    2130969406,
    2130969407,
    2130969431,
    2130969454,
    2130969475,
    2130969476,
    2130969522,
    2130969685,
    2130969686,
    2130969687,
    2130969787,
    2130969789,
    2130969790,
    2130969791,
    2130969792,
    2130969793,
    2130969794,
    2130969795,
    2130969796
  };

  public final static int[] ATTRS_TWO_PLUS_THREE = new int[] {
    16842752,
    16842970,
    2130969493,
    2130969496,
    2130969770
  };

  public final static int[] ATTRS_ONE_PLUS_TWO = new int[] {
    16842964,
    2130968657,
    2130968658
  };

  /**
   * Holds three values below 17,000,000; 16842960 also appears in ATTRS_SIX_PLATFORM and
   * ATTRS_THIRTEEN_PLUS_TEN.
   */
  public final static int[] ATTRS_THREE_PLATFORM = new int[] {
    16842960,
    16842994,
    16842995
  };
}
