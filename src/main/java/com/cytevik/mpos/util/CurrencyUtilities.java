/*
 * Translates the application's own integer currency codes into two results: a short display string
 * for showing amounts, and the matching value of the mpos library's Currency enum. The codes and
 * display strings are private constants, so callers pass plain ints to the two static lookups. The
 * two lookups share no mutable state and can be called in any order. The display lookup never
 * fails, because any code without a case of its own falls through to the dollar sign. The enum
 * lookup covers far fewer codes and answers Currency.UNKNOWN for the rest, so the two methods can
 * disagree about whether a code is supported.
 */
package com.cytevik.mpos.util;

import io.mpos.transactions.Currency;

/**
 * Every member is static and nothing here reads or writes instance state. Each lookup is one
 * switch over the int code, so adding a currency means adding a code constant and then a case
 * label in whichever of the two switches should recognise it.
 */
public class CurrencyUtilities {
    /**
     * Integer currency codes used by both lookup methods. They are static final ints set from
     * literals, which makes them compile-time constants and so legal as switch case labels. Within
     * one switch no two labels may share a value, so giving a new constant a number already used
     * by another code in the same switch stops the class from compiling. The numbers serve only as
     * identifiers in the switches below. Only the USD value can be obtained outside the class.
     */
    private static final int CURRENCY_AUD = 8;
    private static final int CURRENCY_AED = 147;
    /**
     * The lowest code is 1, and no constant uses 0. An int that was never set therefore reaches
     * the default branch of getCurrencySymbol and prints "$", and getPayworksCurrency maps it to
     * Currency.UNKNOWN.
     */
    private static final int CURRENCY_AFN = 1;
    private static final int CURRENCY_ALL = 2;
    private static final int CURRENCY_AMD = 6;
    private static final int CURRENCY_AOA = 4;
    private static final int CURRENCY_ARS = 5;
    private static final int CURRENCY_AWG = 7;
    private static final int CURRENCY_ANG = 96;
    private static final int CURRENCY_AZN = 9;
    private static final int CURRENCY_DZD = 3;
    private static final int CURRENCY_BSD = 10;
    private static final int CURRENCY_BHD = 11;
    private static final int CURRENCY_BDT = 12;
    private static final int CURRENCY_BBD = 13;
    private static final int CURRENCY_BYR = 14;
    private static final int CURRENCY_BZD = 15;
    private static final int CURRENCY_BMD = 16;
    private static final int CURRENCY_BTN = 17;
    private static final int CURRENCY_BOB = 18;
    private static final int CURRENCY_BWP = 19;
    private static final int CURRENCY_BRL = 20;
    private static final int CURRENCY_BND = 21;
    private static final int CURRENCY_BGN = 22;
    private static final int CURRENCY_BIF = 23;
    private static final int CURRENCY_KHR = 24;
    private static final int CURRENCY_CAD = 25;
    private static final int CURRENCY_CVE = 26;
    private static final int CURRENCY_KYD = 27;
    private static final int CURRENCY_CLP = 28;
    private static final int CURRENCY_CNY = 29;
    /**
     * A code separate from CNY (30 rather than 29), with its own glyph in getCurrencySymbol.
     * getPayworksCurrency has a label for neither code, so both give Currency.UNKNOWN there.
     */
    private static final int CURRENCY_CNY_HK_TW = 30;
    private static final int CURRENCY_COP = 31;
    private static final int CURRENCY_KMF = 32;
    private static final int CURRENCY_CDF = 33;
    private static final int CURRENCY_CRC = 34;
    private static final int CURRENCY_HRK = 35;
    private static final int CURRENCY_CUC = 36;
    private static final int CURRENCY_CUP = 37;
    private static final int CURRENCY_CYP = 38;
    private static final int CURRENCY_CZK = 39;
    private static final int CURRENCY_DKK = 40;
    private static final int CURRENCY_DJF = 41;
    private static final int CURRENCY_DOP = 42;
    private static final int CURRENCY_EGP = 43;
    private static final int CURRENCY_ERN = 44;
    private static final int CURRENCY_ETB = 45;
    private static final int CURRENCY_EUR = 46;
    private static final int CURRENCY_FKP = 47;
    private static final int CURRENCY_FJD = 48;
    private static final int CURRENCY_GMD = 49;
    private static final int CURRENCY_GEL = 50;
    private static final int CURRENCY_GHS = 51;
    private static final int CURRENCY_GIP = 52;
    private static final int CURRENCY_GTQ = 53;
    private static final int CURRENCY_GNF = 54;
    private static final int CURRENCY_GYD = 55;
    private static final int CURRENCY_HTG = 56;
    private static final int CURRENCY_HNL = 57;
    private static final int CURRENCY_HKD = 58;
    private static final int CURRENCY_HUF = 59;
    private static final int CURRENCY_ISK = 60;
    private static final int CURRENCY_INR = 61;
    private static final int CURRENCY_IDR = 62;
    private static final int CURRENCY_IRR = 63;
    private static final int CURRENCY_IQD = 64;
    private static final int CURRENCY_ILS = 65;
    private static final int CURRENCY_JMD = 66;
    private static final int CURRENCY_JPY = 67;
    private static final int CURRENCY_JOD = 68;
    private static final int CURRENCY_KZT = 69;
    private static final int CURRENCY_KES = 70;
    private static final int CURRENCY_KWD = 71;
    private static final int CURRENCY_KGS = 72;
    private static final int CURRENCY_LAK = 73;
    private static final int CURRENCY_LVL = 74;
    private static final int CURRENCY_LBP = 75;
    private static final int CURRENCY_LSL = 76;
    private static final int CURRENCY_LRD = 77;
    private static final int CURRENCY_LYD = 78;
    private static final int CURRENCY_LTL = 79;
    private static final int CURRENCY_MOP = 80;
    private static final int CURRENCY_MKD = 81;
    private static final int CURRENCY_MGA = 82;
    private static final int CURRENCY_MWK = 83;
    private static final int CURRENCY_MYR = 84;
    private static final int CURRENCY_MVR = 85;
    private static final int CURRENCY_MRO = 86;
    private static final int CURRENCY_MUR = 87;
    private static final int CURRENCY_MXN = 88;
    private static final int CURRENCY_MDL = 89;
    private static final int CURRENCY_MNT = 90;
    private static final int CURRENCY_MAD = 91;
    private static final int CURRENCY_MZN = 92;
    private static final int CURRENCY_MMK = 93;
    private static final int CURRENCY_NAD = 94;
    private static final int CURRENCY_NPR = 95;
    private static final int CURRENCY_TWD = 97;
    private static final int CURRENCY_NZD = 98;
    private static final int CURRENCY_NIO = 99;
    private static final int CURRENCY_NGN = 100;
    private static final int CURRENCY_KPW = 101;
    private static final int CURRENCY_NOK = 102;
    private static final int CURRENCY_OMR = 103;
    private static final int CURRENCY_PKR = 104;
    private static final int CURRENCY_PAB = 105;
    private static final int CURRENCY_PGK = 106;
    private static final int CURRENCY_PYG = 107;
    private static final int CURRENCY_PEN = 108;
    private static final int CURRENCY_PHP = 109;
    private static final int CURRENCY_PLN = 110;
    private static final int CURRENCY_GBP = 111;
    private static final int CURRENCY_QAR = 112;
    private static final int CURRENCY_RON = 113;
    private static final int CURRENCY_RUB = 114;
    private static final int CURRENCY_RWF = 115;
    private static final int CURRENCY_SHP = 116;
    private static final int CURRENCY_WST = 117;
    private static final int CURRENCY_STD = 118;
    private static final int CURRENCY_SAR = 119;
    private static final int CURRENCY_RSD = 120;
    private static final int CURRENCY_SCR = 121;
    private static final int CURRENCY_SLL = 122;
    private static final int CURRENCY_SGD = 123;
    private static final int CURRENCY_SBD = 124;
    private static final int CURRENCY_SOS = 125;
    private static final int CURRENCY_ZAR = 126;
    private static final int CURRENCY_KRW = 127;
    private static final int CURRENCY_SSP = 128;
    private static final int CURRENCY_LKR = 129;
    private static final int CURRENCY_SDG = 130;
    private static final int CURRENCY_SRD = 131;
    private static final int CURRENCY_SZL = 132;
    private static final int CURRENCY_SEK = 133;
    private static final int CURRENCY_CHF = 134;
    private static final int CURRENCY_SYP = 135;
    private static final int CURRENCY_TJS = 136;
    private static final int CURRENCY_TZS = 137;
    private static final int CURRENCY_THB = 138;
    private static final int CURRENCY_TOP = 139;
    private static final int CURRENCY_TTD = 140;
    private static final int CURRENCY_TND = 141;
    private static final int CURRENCY_TRY = 142;
    private static final int CURRENCY_TMT = 143;
    private static final int CURRENCY_UGX = 144;
    private static final int CURRENCY_UAH = 145;
    private static final int CURRENCY_COU = 146;
    /**
     * 148 is the one code value reachable from outside the class, through getCurrencyUsd.
     */
    private static final int CURRENCY_USD = 148;
    private static final int CURRENCY_UYU = 149;
    private static final int CURRENCY_UZS = 150;
    private static final int CURRENCY_VUV = 151;
    private static final int CURRENCY_VEF = 152;
    private static final int CURRENCY_VND = 153;
    private static final int CURRENCY_YER = 154;
    private static final int CURRENCY_ZMK = 155;
    /**
     * 156 is the highest code. Any larger or negative int matches no label in either switch, so it
     * behaves like an unlisted code: "$" for the symbol and UNKNOWN for the enum.
     */
    private static final int CURRENCY_ZWD = 156;

    /**
     * Display strings returned by getCurrencySymbol. Some hold a currency sign; others repeat the
     * three-letter code. Several constants hold the same text: ₱ appears in the COP, CUP, DOP, PHP
     * and UYU constants, ₨ in the NPR, MUR, PKR and SCR constants, and BRL and ZAR both hold R. A
     * grouped case reads one constant for all of its codes, so editing the COP constant, for
     * example, changes the output for CUP, UYU and DOP as well.
     */
    private static final String CURRENCY_SYMBOL_AED = "AED";
    private static final String CURRENCY_SYMBOL_AFN = "AFN";
    private static final String CURRENCY_SYMBOL_ALL = "ALL";
    private static final String CURRENCY_SYMBOL_AMD = "AMD";
    private static final String CURRENCY_SYMBOL_AOA = "AOA";
    private static final String CURRENCY_SYMBOL_ANG = "ƒ";
    private static final String CURRENCY_SYMBOL_AWG = "ƒ";
    private static final String CURRENCY_SYMBOL_AZN = "AZN";
    private static final String CURRENCY_SYMBOL_BRL = "R";
    private static final String CURRENCY_SYMBOL_BDT = "BDT";
    private static final String CURRENCY_SYMBOL_BTN = "BTN";
    private static final String CURRENCY_SYMBOL_BGN = "BGN";
    private static final String CURRENCY_SYMBOL_BIF = "BIF";
    private static final String CURRENCY_SYMBOL_BHD = "BHD";
    private static final String CURRENCY_SYMBOL_BYR = "BYR";
    private static final String CURRENCY_SYMBOL_BWP = "BWP";
    /**
     * Two distinct glyphs for the two Chinese yuan codes: 元 is returned for code 29 and 圓 for code
     * 30. The switch keeps them in separate cases at its end.
     */
    private static final String CURRENCY_SYMBOL_CNY = "元";
    private static final String CURRENCY_SYMBOL_CNY_HK_TW = "圓";
    private static final String CURRENCY_SYMBOL_CDF = "CDF";
    private static final String CURRENCY_SYMBOL_CVE = "CVE";
    private static final String CURRENCY_SYMBOL_CHF = "CHF";
    private static final String CURRENCY_SYMBOL_COU = "COU";
    private static final String CURRENCY_SYMBOL_CRC = "₡";
    private static final String CURRENCY_SYMBOL_CUC = "CUC";
    private static final String CURRENCY_SYMBOL_CUP = "₱";
    private static final String CURRENCY_SYMBOL_COP = "₱";
    private static final String CURRENCY_SYMBOL_CZK = "CZK";
    private static final String CURRENCY_SYMBOL_DKK = "DKK";
    private static final String CURRENCY_SYMBOL_DZD = "DZD";
    private static final String CURRENCY_SYMBOL_DJF = "DJF";
    private static final String CURRENCY_SYMBOL_DOP = "₱";
    private static final String CURRENCY_SYMBOL_EGP = "E";
    private static final String CURRENCY_SYMBOL_ERN = "ERN";
    private static final String CURRENCY_SYMBOL_ETB = "ETB";
    private static final String CURRENCY_SYMBOL_EUR = "€";
    private static final String CURRENCY_SYMBOL_GMD = "GMD";
    private static final String CURRENCY_SYMBOL_GEL = "GEL";
    private static final String CURRENCY_SYMBOL_GHS = "GHS";
    private static final String CURRENCY_SYMBOL_GTQ = "GTQ";
    private static final String CURRENCY_SYMBOL_GNF = "GNF";
    private static final String CURRENCY_SYMBOL_HTG = "HTG";
    private static final String CURRENCY_SYMBOL_HUF = "HUF";
    private static final String CURRENCY_SYMBOL_HRK = "HRK";
    private static final String CURRENCY_SYMBOL_HNL = "HNL";
    private static final String CURRENCY_SYMBOL_IDR = "IDR";
    private static final String CURRENCY_SYMBOL_INR = "₹";
    private static final String CURRENCY_SYMBOL_IRR = "﷼";
    private static final String CURRENCY_SYMBOL_ISK = "ISK";
    private static final String CURRENCY_SYMBOL_IQD = "IQD";
    private static final String CURRENCY_SYMBOL_ILS = "₪";
    private static final String CURRENCY_SYMBOL_JPY = "¥";
    private static final String CURRENCY_SYMBOL_JOD = "JOD";
    private static final String CURRENCY_SYMBOL_KZT = "KZT";
    private static final String CURRENCY_SYMBOL_KES = "KES";
    private static final String CURRENCY_SYMBOL_KWD = "KWD";
    private static final String CURRENCY_SYMBOL_KGS = "KGS";
    private static final String CURRENCY_SYMBOL_KHR = "៛";
    private static final String CURRENCY_SYMBOL_KMF = "KMF";
    private static final String CURRENCY_SYMBOL_KRW = "₩";
    private static final String CURRENCY_SYMBOL_KPW = "₩";
    private static final String CURRENCY_SYMBOL_LAK = "₭";
    private static final String CURRENCY_SYMBOL_LSL = "LSL";
    private static final String CURRENCY_SYMBOL_LVL = "LVL";
    private static final String CURRENCY_SYMBOL_LKR = "LKR";
    private static final String CURRENCY_SYMBOL_LYD = "LYD";
    private static final String CURRENCY_SYMBOL_LTL = "LTL";
    private static final String CURRENCY_SYMBOL_MKD = "MKD";
    private static final String CURRENCY_SYMBOL_MGA = "MGA";
    private static final String CURRENCY_SYMBOL_MOP = "MOP";
    private static final String CURRENCY_SYMBOL_MYR = "MYR";
    private static final String CURRENCY_SYMBOL_MRO = "MRO";
    private static final String CURRENCY_SYMBOL_MDL = "MDL";
    private static final String CURRENCY_SYMBOL_MNT = "₮";
    private static final String CURRENCY_SYMBOL_MAD = "MAD";
    private static final String CURRENCY_SYMBOL_MMK = "MMK";
    private static final String CURRENCY_SYMBOL_MZN = "MZN";
    private static final String CURRENCY_SYMBOL_NGN = "₦";
    private static final String CURRENCY_SYMBOL_NOK = "NOK";
    private static final String CURRENCY_SYMBOL_NIO = "NIO";
    private static final String CURRENCY_SYMBOL_NPR = "₨";
    private static final String CURRENCY_SYMBOL_OMR = "OMR";
    private static final String CURRENCY_SYMBOL_MVR = "MVR";
    private static final String CURRENCY_SYMBOL_MUR = "₨";
    private static final String CURRENCY_SYMBOL_MWK = "MWK";
    private static final String CURRENCY_SYMBOL_PKR = "₨";
    private static final String CURRENCY_SYMBOL_PHP = "₱";
    private static final String CURRENCY_SYMBOL_PLN = "PLN";
    private static final String CURRENCY_SYMBOL_PEN = "S";
    private static final String CURRENCY_SYMBOL_PAB = "PAB";
    private static final String CURRENCY_SYMBOL_PYG = "PYG";
    private static final String CURRENCY_SYMBOL_QAR = "Q";
    /**
     * Shared symbols rather than per-currency ones. The dollar sign is returned for the 22 codes
     * in the dollar group and for every code without a case. The pound sign is returned for a
     * group of seven codes.
     */
    private static final String CURRENCY_SYMBOL_DOLLAR = "$";
    private static final String CURRENCY_SYMBOL_POUND = "£";
    private static final String CURRENCY_SYMBOL_PGK = "PGK";
    private static final String CURRENCY_SYMBOL_RON = "RON";
    private static final String CURRENCY_SYMBOL_RWF = "﷼";
    private static final String CURRENCY_SYMBOL_WST = "WST";
    private static final String CURRENCY_SYMBOL_SAR = "SAR";
    private static final String CURRENCY_SYMBOL_RSD = "RSD";
    private static final String CURRENCY_SYMBOL_SCR = "₨";
    private static final String CURRENCY_SYMBOL_STD = "STD";
    private static final String CURRENCY_SYMBOL_SLL = "SLL";
    private static final String CURRENCY_SYMBOL_SOS = "SOS";
    private static final String CURRENCY_SYMBOL_ZAR = "R";
    private static final String CURRENCY_SYMBOL_SSP = "SSP";
    private static final String CURRENCY_SYMBOL_SDG = "SDG";
    private static final String CURRENCY_SYMBOL_SZL = "SZL";
    private static final String CURRENCY_SYMBOL_SEK = "SEK";
    private static final String CURRENCY_SYMBOL_TJS = "TJS";
    private static final String CURRENCY_SYMBOL_TZS = "TZS";
    private static final String CURRENCY_SYMBOL_THB = "฿";
    private static final String CURRENCY_SYMBOL_TOP = "TOP";
    private static final String CURRENCY_SYMBOL_TND = "TND";
    private static final String CURRENCY_SYMBOL_TRY = "₤";
    private static final String CURRENCY_SYMBOL_TMT = "TMT";
    private static final String CURRENCY_SYMBOL_UZS = "UZS";
    private static final String CURRENCY_SYMBOL_UGX = "UGX";
    private static final String CURRENCY_SYMBOL_UAH = "UAH";
    private static final String CURRENCY_SYMBOL_UYU = "₱";
    private static final String CURRENCY_SYMBOL_VND = "₫";
    private static final String CURRENCY_SYMBOL_VEF = "VEF";
    private static final String CURRENCY_SYMBOL_VUV = "VUV";
    private static final String CURRENCY_SYMBOL_YER = "﷼";
    private static final String CURRENCY_SYMBOL_ZMK = "ZMK";

    /**
     * Returns 148, the USD code. Every other code constant is private, so this is the only code a
     * caller can obtain from this class. Passing it on gives "$" from getCurrencySymbol and
     * Currency.USD from getPayworksCurrency.
     */
    public static int getCurrencyUsd() {
        return CURRENCY_USD;
    }

    /**Returns the display symbol for the given currency code; unknown codes get the dollar sign**/
    public static String getCurrencySymbol(int currencyType) {
        String isoCode = "₩";

        // Java picks the case label equal to currencyType wherever that label sits, so the order
        // of the groups below does not change the result. Each group assigns isoCode and then
        // breaks, so no group falls into the next one.
        switch(currencyType) {
            case CURRENCY_AED:
                isoCode = CURRENCY_SYMBOL_AED;
                break;

            case CURRENCY_AFN:
                isoCode = CURRENCY_SYMBOL_AFN;
                break;

            case CURRENCY_ALL:
                isoCode = CURRENCY_SYMBOL_ALL;
                break;

            case CURRENCY_AMD:
                isoCode = CURRENCY_SYMBOL_AMD;
                break;

            case CURRENCY_AOA:
                isoCode = CURRENCY_SYMBOL_AOA;
                break;

            case CURRENCY_ANG:
            case CURRENCY_AWG: // ANG and CURRENCY_AWG symbols are same
                isoCode = CURRENCY_SYMBOL_ANG;
                break;

            case CURRENCY_AZN:
                isoCode = CURRENCY_SYMBOL_AZN;
                break;

            case CURRENCY_BDT:
                isoCode = CURRENCY_SYMBOL_BDT;
                break;

            case CURRENCY_BHD:
                isoCode = CURRENCY_SYMBOL_BHD;
                break;

            case CURRENCY_BIF:
                isoCode = CURRENCY_SYMBOL_BIF;
                break;

            case CURRENCY_BTN:
                isoCode = CURRENCY_SYMBOL_BTN;
                break;

            case CURRENCY_BGN:
                isoCode = CURRENCY_SYMBOL_BGN;
                break;

            case CURRENCY_BRL:
                isoCode = CURRENCY_SYMBOL_BRL;
                break;

            case CURRENCY_BWP:
                isoCode = CURRENCY_SYMBOL_BWP;
                break;

            case CURRENCY_BYR:
                isoCode = CURRENCY_SYMBOL_BYR;
                break;

            case CURRENCY_KHR:
                isoCode = CURRENCY_SYMBOL_KHR;
                break;

            // Four codes share the ₱ sign through the COP constant. For example,
            // getCurrencySymbol(149), the UYU code, returns the same string as
            // getCurrencySymbol(31), the COP code. PHP gets the same glyph from its own case
            // further down.
            case CURRENCY_CUP:
            case CURRENCY_UYU:
            case CURRENCY_COP:
            case CURRENCY_DOP:
                isoCode = CURRENCY_SYMBOL_COP;
                break;

            case CURRENCY_PGK:
                isoCode = CURRENCY_SYMBOL_PGK;
                break;

            case CURRENCY_CDF:
                isoCode = CURRENCY_SYMBOL_CDF;
                break;

            case CURRENCY_CVE:
                isoCode = CURRENCY_SYMBOL_CVE;
                break;

            case CURRENCY_KMF:
                isoCode = CURRENCY_SYMBOL_KMF;
                break;

            case CURRENCY_CRC:
                isoCode = CURRENCY_SYMBOL_CRC;
                break;

            case CURRENCY_HRK:
                isoCode = CURRENCY_SYMBOL_HRK;
                break;

            case CURRENCY_CUC:
                isoCode = CURRENCY_SYMBOL_CUC;
                break;

            case CURRENCY_CZK:
                isoCode = CURRENCY_SYMBOL_CZK;
                break;

            case CURRENCY_DKK:
                isoCode = CURRENCY_SYMBOL_DKK;
                break;

            case CURRENCY_DJF:
                isoCode = CURRENCY_SYMBOL_DJF;
                break;

            case CURRENCY_DZD:
                isoCode = CURRENCY_SYMBOL_DZD;
                break;

            case CURRENCY_EGP:
                isoCode = CURRENCY_SYMBOL_EGP;
                break;

            case CURRENCY_ERN:
                isoCode = CURRENCY_SYMBOL_ERN;
                break;

            case CURRENCY_ETB:
                isoCode = CURRENCY_SYMBOL_ETB;
                break;

            case CURRENCY_EUR:
                isoCode = CURRENCY_SYMBOL_EUR;
                break;

            // Seven codes print as a pound sign, for example 111 (GBP) and 75 (LBP). To give one
            // of them its own symbol, delete its label here before adding a separate case, because
            // a second label with the same value does not compile.
            case CURRENCY_GBP:
            case CURRENCY_SHP:
            case CURRENCY_LBP:
            case CURRENCY_GIP:
            case CURRENCY_FKP:
            case CURRENCY_CYP:
            case CURRENCY_SYP:
                isoCode = CURRENCY_SYMBOL_POUND;
                break;

            case CURRENCY_GEL:
                isoCode = CURRENCY_SYMBOL_GEL;
                break;

            case CURRENCY_GHS:
                isoCode = CURRENCY_SYMBOL_GHS;
                break;

            case CURRENCY_GTQ:
                isoCode = CURRENCY_SYMBOL_GTQ;
                break;

            case CURRENCY_GNF:
                isoCode = CURRENCY_SYMBOL_GNF;
                break;

            case CURRENCY_HTG:
                isoCode = CURRENCY_SYMBOL_HTG;
                break;

            case CURRENCY_HUF:
                isoCode = CURRENCY_SYMBOL_HUF;
                break;

            case CURRENCY_HNL:
                isoCode = CURRENCY_SYMBOL_HNL;
                break;

            case CURRENCY_INR:
                isoCode = CURRENCY_SYMBOL_INR;
                break;

            case CURRENCY_IDR:
                isoCode = CURRENCY_SYMBOL_IDR;
                break;

            // IRR, RWF and YER (codes 63, 115 and 154) all return the text held in the IRR
            // constant.
            case CURRENCY_IRR:
            case CURRENCY_RWF:
            case CURRENCY_YER:
                isoCode = CURRENCY_SYMBOL_IRR;
                break;

            case CURRENCY_ISK:
                isoCode = CURRENCY_SYMBOL_ISK;
                break;

            case CURRENCY_IQD:
                isoCode = CURRENCY_SYMBOL_IQD;
                break;

            case CURRENCY_ILS:
                isoCode = CURRENCY_SYMBOL_ILS;
                break;

            case CURRENCY_JPY:
                isoCode = CURRENCY_SYMBOL_JPY;
                break;

            case CURRENCY_JOD:
                isoCode = CURRENCY_SYMBOL_JOD;
                break;

            case CURRENCY_KZT:
                isoCode = CURRENCY_SYMBOL_KZT;
                break;

            case CURRENCY_KES:
                isoCode = CURRENCY_SYMBOL_KES;
                break;

            case CURRENCY_KWD:
                isoCode = CURRENCY_SYMBOL_KWD;
                break;

            case CURRENCY_KGS:
                isoCode = CURRENCY_SYMBOL_KGS;
                break;

            // KPW (101) and KRW (127) share the ₩ sign through the KRW constant.
            case CURRENCY_KPW:
            case CURRENCY_KRW:
                isoCode = CURRENCY_SYMBOL_KRW;
                break;

            case CURRENCY_LAK:
                isoCode = CURRENCY_SYMBOL_LAK;
                break;

            case CURRENCY_LSL:
                isoCode = CURRENCY_SYMBOL_LSL;
                break;

            case CURRENCY_LVL:
                isoCode = CURRENCY_SYMBOL_LVL;
                break;

            case CURRENCY_LKR:
                isoCode = CURRENCY_SYMBOL_LKR;
                break;

            case CURRENCY_LYD:
                isoCode = CURRENCY_SYMBOL_LYD;
                break;

            case CURRENCY_LTL:
                isoCode = CURRENCY_SYMBOL_LTL;
                break;

            case CURRENCY_MKD:
                isoCode = CURRENCY_SYMBOL_MKD;
                break;

            case CURRENCY_MGA:
                isoCode = CURRENCY_SYMBOL_MGA;
                break;

            case CURRENCY_MOP:
                isoCode = CURRENCY_SYMBOL_MOP;
                break;

            case CURRENCY_MYR:
                isoCode = CURRENCY_SYMBOL_MYR;
                break;

            case CURRENCY_MRO:
                isoCode = CURRENCY_SYMBOL_MRO;
                break;

            case CURRENCY_MDL:
                isoCode = CURRENCY_SYMBOL_MDL;
                break;

            case CURRENCY_MNT:
                isoCode = CURRENCY_SYMBOL_MNT;
                break;

            case CURRENCY_MAD:
                isoCode = CURRENCY_SYMBOL_MAD;
                break;

            case CURRENCY_MMK:
                isoCode = CURRENCY_SYMBOL_MMK;
                break;

            case CURRENCY_MZN:
                isoCode = CURRENCY_SYMBOL_MZN;
                break;


            case CURRENCY_NGN:
                isoCode = CURRENCY_SYMBOL_NGN;
                break;
            case CURRENCY_NOK:
                isoCode = CURRENCY_SYMBOL_NOK;
                break;

            case CURRENCY_NIO:
                isoCode = CURRENCY_SYMBOL_NIO;
                break;


            // NPR, MUR, PKR and SCR (codes 95, 87, 104 and 121) share the ₨ sign through the NPR
            // constant.
            case CURRENCY_NPR:
            case CURRENCY_MUR:
            case CURRENCY_PKR:
            case CURRENCY_SCR:
                isoCode = CURRENCY_SYMBOL_NPR;
                break;

            case CURRENCY_OMR:
                isoCode = CURRENCY_SYMBOL_OMR;
                break;

            case CURRENCY_MVR:
                isoCode = CURRENCY_SYMBOL_MVR;
                break;

            case CURRENCY_MWK:
                isoCode = CURRENCY_SYMBOL_MWK;
                break;

            case CURRENCY_PHP:
                isoCode = CURRENCY_SYMBOL_PHP;
                break;

            case CURRENCY_PLN:
                isoCode = CURRENCY_SYMBOL_PLN;
                break;

            case CURRENCY_PEN:
                isoCode = CURRENCY_SYMBOL_PEN;
                break;

            case CURRENCY_PAB:
                isoCode = CURRENCY_SYMBOL_PAB;
                break;

            case CURRENCY_PYG:
                isoCode = CURRENCY_SYMBOL_PYG;
                break;

            case CURRENCY_QAR:
                isoCode = CURRENCY_SYMBOL_QAR;
                break;

            // The dollar group shares its branch with default, so listed dollar codes and unlisted
            // codes give the same answer. getCurrencySymbol(148) for USD returns "$", and so does
            // getCurrencySymbol(25), the CAD code, which has no label in this switch. ARS, MXN and
            // ints outside the defined range behave the same way. A "$" result therefore does not
            // show that the code was recognised.
            case CURRENCY_AUD:
            case CURRENCY_BBD:
            case CURRENCY_BZD:
            case CURRENCY_BMD:
            case CURRENCY_BND:
            case CURRENCY_BSD:
            case CURRENCY_CLP:
            case CURRENCY_FJD:
            case CURRENCY_GYD:
            case CURRENCY_HKD:
            case CURRENCY_JMD:
            case CURRENCY_KYD:
            case CURRENCY_SRD:
            case CURRENCY_NAD:
            case CURRENCY_NZD:
            case CURRENCY_TWD:
            case CURRENCY_LRD:
            case CURRENCY_SBD:
            case CURRENCY_SGD:
            case CURRENCY_TTD:
            case CURRENCY_USD:
            case CURRENCY_ZWD:
            // default is not the last label, yet the cases after it still match their own values.
            // Java takes default only when no label anywhere in the switch equals currencyType, so
            // getCurrencySymbol(113) still returns the RON text rather than "$".
            default:
                isoCode = CURRENCY_SYMBOL_DOLLAR;
                break;

            case CURRENCY_RON:
                isoCode = CURRENCY_SYMBOL_RON;
                break;

            case CURRENCY_WST:
                isoCode = CURRENCY_SYMBOL_WST;
                break;

            case CURRENCY_STD:
                isoCode = CURRENCY_SYMBOL_STD;
                break;

            case CURRENCY_SAR:
                isoCode = CURRENCY_SYMBOL_SAR;
                break;

            case CURRENCY_RSD:
                isoCode = CURRENCY_SYMBOL_RSD;
                break;

            case CURRENCY_SLL:
                isoCode = CURRENCY_SYMBOL_SLL;
                break;

            case CURRENCY_SOS:
                isoCode = CURRENCY_SYMBOL_SOS;
                break;

            case CURRENCY_ZAR:
                isoCode = CURRENCY_SYMBOL_ZAR;
                break;

            case CURRENCY_SSP:
                isoCode = CURRENCY_SYMBOL_SSP;
                break;

            case CURRENCY_SDG:
                isoCode = CURRENCY_SYMBOL_SDG;
                break;

            case CURRENCY_SZL:
                isoCode = CURRENCY_SYMBOL_SZL;
                break;

            case CURRENCY_SEK:
                isoCode = CURRENCY_SYMBOL_SEK;
                break;

            case CURRENCY_CHF:
                isoCode = CURRENCY_SYMBOL_CHF;
                break;

            case CURRENCY_TJS:
                isoCode = CURRENCY_SYMBOL_TJS;
                break;

            case CURRENCY_TZS:
                isoCode = CURRENCY_SYMBOL_TZS;
                break;

            case CURRENCY_THB:
                isoCode = CURRENCY_SYMBOL_THB;
                break;

            case CURRENCY_TOP:
                isoCode = CURRENCY_SYMBOL_TOP;
                break;

            case CURRENCY_TND:
                isoCode = CURRENCY_SYMBOL_TND;
                break;

            case CURRENCY_TRY:
                isoCode = CURRENCY_SYMBOL_TRY;
                break;

            case CURRENCY_TMT:
                isoCode = CURRENCY_SYMBOL_TMT;
                break;

            case CURRENCY_UAH:
                isoCode = CURRENCY_SYMBOL_UAH;
                break;

            case CURRENCY_UGX:
                isoCode = CURRENCY_SYMBOL_UGX;
                break;

            case CURRENCY_COU:
                isoCode = CURRENCY_SYMBOL_COU;
                break;

            case CURRENCY_UZS:
                isoCode = CURRENCY_SYMBOL_UZS;
                break;

            case CURRENCY_VUV:
                isoCode = CURRENCY_SYMBOL_VUV;
                break;

            case CURRENCY_VEF:
                isoCode = CURRENCY_SYMBOL_VEF;
                break;

            case CURRENCY_VND:
                isoCode = CURRENCY_SYMBOL_VND;
                break;

            case CURRENCY_ZMK:
                isoCode = CURRENCY_SYMBOL_ZMK;
                break;

            case CURRENCY_CNY_HK_TW:
                isoCode = CURRENCY_SYMBOL_CNY_HK_TW;
                break;

            // This is the final branch, so it has no break. Control leaves the switch here anyway.
            // A case added after this one would need a break added on this branch, or code 29
            // would run into it.
            case CURRENCY_CNY:
                isoCode = CURRENCY_SYMBOL_CNY;
                break;
        }

        // Always one of the non-null string constants above, because every labelled branch and the
        // default branch assign isoCode before leaving the switch.
        return isoCode;
    }

    /**Maps the given currency code to the corresponding payworks Currency, or UNKNOWN if there is none**/
    public static Currency getPayworksCurrency(int currencyType) {
        // UNKNOWN stays in place whenever currencyType matches none of the twenty labels below,
        // and that is how an unsupported code is reported. For any int the method returns an enum
        // value rather than throwing.
        Currency payworksCurrency = Currency.UNKNOWN;

        // Only twenty codes map to an enum value, which is much narrower than the symbol lookup.
        // getCurrencySymbol(67) gives ¥ but this method gives UNKNOWN for 67. The CAD code, 25,
        // gives "$" there and UNKNOWN here. A caller that needs a payment currency has to check
        // for UNKNOWN; a symbol alone does not show that the code is mapped.
        switch(currencyType) {
            case CURRENCY_AUD:
                payworksCurrency = Currency.AUD;
                break;

            case CURRENCY_BRL:
                payworksCurrency = Currency.BRL;
                break;

            case CURRENCY_BGN:
                payworksCurrency = Currency.BGN;
                break;

            case CURRENCY_HRK:
                payworksCurrency = Currency.HRK;
                break;

            // EUR (46) is known to both lookups: it prints as € and maps to Currency.EUR. Most
            // other codes with a dedicated sign, such as JPY or THB, have no label in this switch.
            case CURRENCY_EUR:
                payworksCurrency = Currency.EUR;
                break;

            case CURRENCY_INR:
                payworksCurrency = Currency.INR;
                break;

            case CURRENCY_NOK:
                payworksCurrency = Currency.NOK;
                break;

            case CURRENCY_RON:
                payworksCurrency = Currency.RON;
                break;

            case CURRENCY_SGD:
                payworksCurrency = Currency.SGD;
                break;

            case CURRENCY_ZAR:
                payworksCurrency = Currency.ZAR;
                break;

            case CURRENCY_CZK:
                payworksCurrency = Currency.CZK;
                break;

            case CURRENCY_DKK:
                payworksCurrency = Currency.DKK;
                break;

            case CURRENCY_HKD:
                payworksCurrency = Currency.HKD;
                break;

            case CURRENCY_HUF:
                payworksCurrency = Currency.HUF;
                break;

            case CURRENCY_PLN:
                payworksCurrency = Currency.PLN;
                break;

            case CURRENCY_GBP:
                payworksCurrency = Currency.GBP;
                break;

            case CURRENCY_SEK:
                payworksCurrency = Currency.SEK;
                break;

            case CURRENCY_CHF:
                payworksCurrency = Currency.CHF;
                break;

            case CURRENCY_AED:
                payworksCurrency = Currency.AED;
                break;

            // Pairs with getCurrencyUsd: getPayworksCurrency(getCurrencyUsd()) passes 148, lands
            // on this label and returns Currency.USD.
            case CURRENCY_USD:
                payworksCurrency = Currency.USD;
                break;
        }

        // Unlike the symbol switch, this switch has no grouped labels. Each enum value other than
        // UNKNOWN is reached from exactly one code, so for these twenty currencies the mapping can
        // be reversed without ambiguity.
        return payworksCurrency;
    }
}
