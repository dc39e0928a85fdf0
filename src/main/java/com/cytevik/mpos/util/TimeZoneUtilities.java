/*
 * Maps the numeric time-zone codes 1 to 101 onto time-zone identifier strings. Each code has a
 * public int constant and a public String constant of the same name suffix.
 * getTimeZoneFromTimeZoneId links them with a switch on the raw numbers rather than on the int
 * constants, so all three places must be kept in step by hand. The class holds no mutable state;
 * everything is static and final. Any code outside 1 to 101 resolves to the same string as code 6.
 */
package com.cytevik.mpos.util;

/**
 * Maintains Time zone and IDs.
 */
public class TimeZoneUtilities {

    /**
     * The int codes run from 1 to 101, with each value used exactly once, but they are not
     * declared in numeric order, so check the whole list before picking a value for a new zone.
     * They are compile-time constants, which Java inlines into any class that reads them, so
     * changing a value here also needs those callers recompiled before they see it.
     */
    public static final int TIME_ZONE_ID_DST = 1;
    /**
     * Code 45 sits here, out of order; its switch case sits further down among the 40s, between 44
     * and 46.
     */
    public static final int TIME_ZONE_ID_GTBST = 45;
    public static final int TIME_ZONE_ID_UTC11 = 2;
    public static final int TIME_ZONE_ID_HST = 3;
    public static final int TIME_ZONE_ID_ALASKAN_ST = 4;
    public static final int TIME_ZONE_ID_PSTMEXICO = 5;
    public static final int TIME_ZONE_ID_PT = 6;
    public static final int TIME_ZONE_ID_USMST = 7;
    public static final int TIME_ZONE_ID_MSTMEXICO = 8;
    public static final int TIME_ZONE_ID_MOUNTAIN_ST = 9;
    public static final int TIME_ZONE_ID_CAST = 10;
    public static final int TIME_ZONE_ID_CST = 11;
    public static final int TIME_ZONE_ID_CSTMEXICO = 12;
    public static final int TIME_ZONE_ID_CCST = 13;
    /**
     * Code 57 is declared between 13 and 14, while the switch handles it next to 49 and 58.
     */
    public static final int TIME_ZONE_ID_EAST = 57;
    public static final int TIME_ZONE_ID_SAPST = 14;
    public static final int TIME_ZONE_ID_EST = 15;
    public static final int TIME_ZONE_ID_USEST = 16;
    public static final int TIME_ZONE_ID_VST = 17;
    public static final int TIME_ZONE_ID_PARAGUAYST = 18;
    public static final int TIME_ZONE_ID_AST = 19;
    public static final int TIME_ZONE_ID_CBST = 20;
    public static final int TIME_ZONE_ID_SAWST = 21;
    public static final int TIME_ZONE_ID_PSAST = 22;
    public static final int TIME_ZONE_ID_NST = 23;
    public static final int TIME_ZONE_ID_ESAST = 24;
    public static final int TIME_ZONE_ID_ARGENTINA_ST = 25;
    public static final int TIME_ZONE_ID_SAEST = 26;
    public static final int TIME_ZONE_ID_GREENLAND_ST = 27;
    public static final int TIME_ZONE_ID_MST = 28;
    public static final int TIME_ZONE_ID_BST = 29;
    public static final int TIME_ZONE_ID_UTC02 = 30;
    public static final int TIME_ZONE_ID_MIDATLANTIC_ST = 31;
    public static final int TIME_ZONE_ID_AZORES_ST = 32;
    public static final int TIME_ZONE_ID_CAPEVERDE_ST = 33;
    public static final int TIME_ZONE_ID_MOROCCO_ST = 34;
    /**
     * Codes 35 to 41 are declared out of order from here (35, 37, 41, 40, 38, 39, then 36 after
     * 44), so reading values by position gives the wrong code.
     */
    public static final int TIME_ZONE_ID_UTC = 35;
    public static final int TIME_ZONE_ID_GST = 37;
    public static final int TIME_ZONE_ID_CENTRALEUROPEAN_ST = 41;
    public static final int TIME_ZONE_ID_RST = 40;
    public static final int TIME_ZONE_ID_WEST = 38;
    public static final int TIME_ZONE_ID_CEST = 39;
    public static final int TIME_ZONE_ID_WCAST = 42;
    public static final int TIME_ZONE_ID_NAMIBIA_ST = 43;
    public static final int TIME_ZONE_ID_JST = 44;
    /**
     * Code 36 appears here, after 44, though it numbers between 35 and 37.
     */
    public static final int TIME_ZONE_ID_GMT = 36;
    public static final int TIME_ZONE_ID_MEST = 46;
    public static final int TIME_ZONE_ID_EGYPT_ST = 47;
    public static final int TIME_ZONE_ID_SST = 48;
    public static final int TIME_ZONE_ID_SAST = 49;
    public static final int TIME_ZONE_ID_FLEST = 50;
    public static final int TIME_ZONE_ID_ISRAEL_ST = 52;
    public static final int TIME_ZONE_ID_EEST = 53;
    public static final int TIME_ZONE_ID_ARABIC_ST = 54;
    public static final int TIME_ZONE_ID_KALININGRAD_ST = 55;
    public static final int TIME_ZONE_ID_ARAB_ST = 56;
    /**
     * Code 51 follows 56 in this list; the switch places it between 50 and 52.
     */
    public static final int TIME_ZONE_ID_TST = 51;
    public static final int TIME_ZONE_ID_IRAN_ST = 58;
    public static final int TIME_ZONE_ID_ARABIAN_ST = 59;
    public static final int TIME_ZONE_ID_AZERBAIJAN_ST = 60;
    public static final int TIME_ZONE_ID_RUSSIAN_ST = 61;
    public static final int TIME_ZONE_ID_MAURITIUS_ST = 62;
    public static final int TIME_ZONE_ID_GEORGIAN_ST = 63;
    public static final int TIME_ZONE_ID_CAUCASUS_ST = 64;
    public static final int TIME_ZONE_ID_AFGHANISTAN_ST = 65;
    public static final int TIME_ZONE_ID_PAKISTAN_ST = 66;
    public static final int TIME_ZONE_ID_WAST = 67;
    public static final int TIME_ZONE_ID_IST = 68;
    public static final int TIME_ZONE_ID_SLST = 69;
    public static final int TIME_ZONE_ID_NEPAL_ST = 70;
    public static final int TIME_ZONE_ID_CENTRALASIA_ST = 71;
    public static final int TIME_ZONE_ID_BANGLADESH_ST = 72;
    public static final int TIME_ZONE_ID_EKATERINBURG_ST = 73;
    public static final int TIME_ZONE_ID_MYANMAR_ST = 74;
    public static final int TIME_ZONE_ID_SEASIA_ST = 75;
    public static final int TIME_ZONE_ID_NCENTRALASIA_ST = 76;
    public static final int TIME_ZONE_ID_CHINA_ST = 77;
    public static final int TIME_ZONE_ID_NORTHAASIA_ST = 78;
    public static final int TIME_ZONE_ID_SINGAPORE_ST = 79;
    public static final int TIME_ZONE_ID_WAUSTRALIAST = 80;
    public static final int TIME_ZONE_ID_TAIPEIST = 81;
    public static final int TIME_ZONE_ID_ULAANBATAAR_ST = 82;
    public static final int TIME_ZONE_ID_NORTHASIAEAST_ST = 83;
    public static final int TIME_ZONE_ID_TOKYO_ST = 84;
    public static final int TIME_ZONE_ID_KOREA_ST = 85;
    public static final int TIME_ZONE_ID_CENTRALASUTRALIA_ST = 86;
    public static final int TIME_ZONE_ID_AUSCENTRAL_ST = 87;
    public static final int TIME_ZONE_ID_EAUSTRALIA_ST = 88;
    public static final int TIME_ZONE_ID_AUSEASTERN_ST = 89;
    public static final int TIME_ZONE_ID_WESTPACIFIC_ST = 90;
    public static final int TIME_ZONE_ID_TASMANIA_ST = 91;
    public static final int TIME_ZONE_ID_YAKUTSK_ST = 92;
    public static final int TIME_ZONE_ID_CENTRALPACIFIC_ST = 93;
    public static final int TIME_ZONE_ID_VLADIVOSTOK_ST = 94;
    public static final int TIME_ZONE_ID_NZST = 95;
    public static final int TIME_ZONE_ID_UTC12 = 96;
    public static final int TIME_ZONE_ID_FIJI_ST = 97;
    public static final int TIME_ZONE_ID_MAGADAN_ST = 98;
    public static final int TIME_ZONE_ID_KAMCHATKA_ST = 99;
    public static final int TIME_ZONE_ID_TONGA_ST = 100;
    /**
     * 101 is the highest code; getTimeZoneFromTimeZoneId sends anything above it, as well as zero
     * and negatives, to its default.
     */
    public static final int TIME_ZONE_ID_SAMOA_ST = 101;

    /**
     * The strings are of two kinds: Area/City names from the IANA tz database, which carry that
     * place's daylight-saving rules, and custom GMT offsets such as GMT-12, which name a fixed
     * offset with no daylight-saving rules of their own. The order here differs from the int list
     * above (GMT comes before GST, and TST before ISRAEL_ST), so pair constants by name, not by
     * position.
     */
    public static final String TIME_ZONE_DST = "GMT-12";
    public static final String TIME_ZONE_GTBST =  "Europe/Istanbul";
    public static final String TIME_ZONE_UTC11 =  "GMT-11";
    public static final String TIME_ZONE_HST =  "GMT-10";
    public static final String TIME_ZONE_ALASKAN_ST =  "America/Anchorage";
    public static final String TIME_ZONE_PSTMEXICO =  "GMT-8";
    public static final String TIME_ZONE_PT =  "America/Los_Angeles";
    public static final String TIME_ZONE_USMST =  "America/Phoenix";
    public static final String TIME_ZONE_MSTMEXICO =  "America/Chihuahua";
    public static final String TIME_ZONE_MOUNTAIN_ST =  "America/Denver";
    public static final String TIME_ZONE_CAST =  "America/Guatemala";
    public static final String TIME_ZONE_CST =  "America/Chicago";
    public static final String TIME_ZONE_CSTMEXICO =  "America/Mexico_City";
    public static final String TIME_ZONE_CCST =  "America/Regina";
    public static final String TIME_ZONE_EAST =  "Africa/Nairobi";
    public static final String TIME_ZONE_SAPST =   "America/Bogota";
    public static final String TIME_ZONE_EST =  "America/New_York";
    public static final String TIME_ZONE_USEST =  "America/Indianapolis";
    public static final String TIME_ZONE_VST =  "America/Caracas";
    public static final String TIME_ZONE_PARAGUAYST =  "America/Asuncion";
    public static final String TIME_ZONE_AST =   "America/Halifax";
    public static final String TIME_ZONE_CBST =  "America/Cuiaba";
    public static final String TIME_ZONE_SAWST =  "America/La_Paz";
    public static final String TIME_ZONE_PSAST =  "America/Santiago";
    public static final String TIME_ZONE_NST =  "America/St_Johns";
    public static final String TIME_ZONE_ESAST =  "America/Sao_Paulo";
    public static final String TIME_ZONE_ARGENTINA_ST =  "America/Buenos_Aires";
    public static final String TIME_ZONE_SAEST =  "America/Cayenne";
    public static final String TIME_ZONE_GREENLAND_ST =  "America/Godthab";
    public static final String TIME_ZONE_MST =  "America/Montevideo";
    /**
     * The GMT±n strings count hours from GMT with the usual sign, so GMT-3 is three hours behind
     * GMT and GMT+12 is twelve hours ahead.
     */
    public static final String TIME_ZONE_BST =  "GMT-3";
    public static final String TIME_ZONE_UTC02 =  "GMT-2";
    /**
     * Unlike GMT-2 just above, this uses the tz database's Etc form, whose sign is inverted:
     * Etc/GMT+2 means two hours behind UTC, the same fixed offset as GMT-2, not two hours ahead.
     */
    public static final String TIME_ZONE_MIDATLANTIC_ST =  "Etc/GMT+2";
    public static final String TIME_ZONE_AZORES_ST =  "Atlantic/Azores";
    public static final String TIME_ZONE_CAPEVERDE_ST =  "Atlantic/Cape_Verde";
    public static final String TIME_ZONE_MOROCCO_ST =  "Africa/Casablanca";
    /**
     * Plain GMT is a fixed zero offset, while Europe/London on the next line is also zero in
     * winter but moves forward an hour in summer, so codes 35 and 36 give the same local time for
     * only part of the year.
     */
    public static final String TIME_ZONE_UTC =  "GMT";
    public static final String TIME_ZONE_GMT =  "Europe/London";
    public static final String TIME_ZONE_GST =  "Atlantic/Reykjavik";
    public static final String TIME_ZONE_CENTRALEUROPEAN_ST =  "Europe/Warsaw";
    public static final String TIME_ZONE_RST =  "Europe/Paris";
    public static final String TIME_ZONE_WEST =  "Europe/Berlin";
    public static final String TIME_ZONE_CEST =  "Europe/Budapest";
    public static final String TIME_ZONE_WCAST =  "Africa/Lagos";
    public static final String TIME_ZONE_NAMIBIA_ST = "Africa/Windhoek";
    public static final String TIME_ZONE_JST =  "Asia/Amman";
    public static final String TIME_ZONE_MEST =  "Asia/Beirut";
    public static final String TIME_ZONE_EGYPT_ST =  "Africa/Cairo";
    public static final String TIME_ZONE_SST =   "Asia/Damascus";
    public static final String TIME_ZONE_SAST =  "Africa/Johannesburg";
    public static final String TIME_ZONE_FLEST =  "Europe/Kiev";
    /**
     * GMT+2 is a fixed two-hour offset; Europe/Kiev, just above, shares it in winter but shifts
     * for summer time, while this one does not.
     */
    public static final String TIME_ZONE_TST =  "GMT+2";
    public static final String TIME_ZONE_ISRAEL_ST =  "Asia/Jerusalem";
    public static final String TIME_ZONE_EEST =  "Europe/Minsk";
    public static final String TIME_ZONE_ARABIC_ST =  "Asia/Baghdad";
    public static final String TIME_ZONE_KALININGRAD_ST =  "Europe/Kaliningrad";
    public static final String TIME_ZONE_ARAB_ST =  "Asia/Riyadh";
    public static final String TIME_ZONE_IRAN_ST =  "Asia/Tehran";
    public static final String TIME_ZONE_ARABIAN_ST =  "Asia/Dubai";
    public static final String TIME_ZONE_AZERBAIJAN_ST =  "Asia/Baku";
    public static final String TIME_ZONE_RUSSIAN_ST =  "Europe/Moscow";
    public static final String TIME_ZONE_MAURITIUS_ST =  "Indian/Mauritius";
    public static final String TIME_ZONE_GEORGIAN_ST =  "Asia/Tbilisi";
    public static final String TIME_ZONE_CAUCASUS_ST =  "Asia/Yerevan";
    public static final String TIME_ZONE_AFGHANISTAN_ST =  "Asia/Kabul";
    public static final String TIME_ZONE_PAKISTAN_ST =  "Asia/Karachi";
    public static final String TIME_ZONE_WAST =  "Asia/Tashkent";
    public static final String TIME_ZONE_IST =  "Asia/Kolkata";
    public static final String TIME_ZONE_SLST =  "Asia/Colombo";
    public static final String TIME_ZONE_NEPAL_ST =  "Asia/Katmandu";
    public static final String TIME_ZONE_CENTRALASIA_ST =  "Asia/Almaty";
    public static final String TIME_ZONE_BANGLADESH_ST =  "Asia/Dhaka";
    public static final String TIME_ZONE_EKATERINBURG_ST =  "Asia/Yekaterinburg";
    public static final String TIME_ZONE_MYANMAR_ST =  "Asia/Rangoon";
    public static final String TIME_ZONE_SEASIA_ST =  "Asia/Bangkok";
    public static final String TIME_ZONE_NCENTRALASIA_ST =  "Asia/Novosibirsk";
    public static final String TIME_ZONE_CHINA_ST =  "Asia/Shanghai";
    public static final String TIME_ZONE_NORTHAASIA_ST =  "Asia/Krasnoyarsk";
    public static final String TIME_ZONE_SINGAPORE_ST =  "Asia/Singapore";
    public static final String TIME_ZONE_WAUSTRALIAST =  "Australia/Perth";
    public static final String TIME_ZONE_TAIPEIST =  "Asia/Taipei";
    public static final String TIME_ZONE_ULAANBATAAR_ST =  "Asia/Ulaanbaatar";
    public static final String TIME_ZONE_NORTHASIAEAST_ST =  "Asia/Irkutsk";
    public static final String TIME_ZONE_TOKYO_ST =  "Asia/Tokyo";
    public static final String TIME_ZONE_KOREA_ST =  "Asia/Seoul";
    public static final String TIME_ZONE_CENTRALASUTRALIA_ST =  "Australia/Adelaide";
    public static final String TIME_ZONE_AUSCENTRAL_ST =  "Australia/Darwin";
    public static final String TIME_ZONE_EAUSTRALIA_ST =  "Australia/Brisbane";
    public static final String TIME_ZONE_AUSEASTERN_ST =  "Australia/Sydney";
    public static final String TIME_ZONE_WESTPACIFIC_ST =  "Pacific/Port_Moresby";
    public static final String TIME_ZONE_TASMANIA_ST =  "Australia/Hobart";
    public static final String TIME_ZONE_YAKUTSK_ST =  "Asia/Yakutsk";
    public static final String TIME_ZONE_CENTRALPACIFIC_ST =  "Pacific/Guadalcanal";
    public static final String TIME_ZONE_VLADIVOSTOK_ST =  "Asia/Vladivostok";
    public static final String TIME_ZONE_NZST =  "Pacific/Auckland";
    /**
     * This is the fixed-offset string for code 96; its neighbours Pacific/Auckland and
     * Pacific/Fiji, codes 95 and 97, are region zones with their own rules.
     */
    public static final String TIME_ZONE_UTC12 =  "GMT+12";
    public static final String TIME_ZONE_FIJI_ST =  "Pacific/Fiji";
    public static final String TIME_ZONE_MAGADAN_ST =  "Asia/Magadan";
    public static final String TIME_ZONE_KAMCHATKA_ST =  "Asia/Kamchatka";
    public static final String TIME_ZONE_TONGA_ST =  "Pacific/Tongatapu";
    public static final String TIME_ZONE_SAMOA_ST  =  "Pacific/Apia";

    /**
     * Resolves a numeric code to its zone string purely by table lookup; it does no validation and
     * builds no TimeZone object, so the caller receives only the identifier string. For example,
     * 45 selects TIME_ZONE_GTBST and returns "Europe/Istanbul", and 96 returns "GMT+12". Both 0
     * and 102 fall to the default and return "America/Los_Angeles", the same as 6. The result is
     * never null, since every branch, the default included, assigns a non-null constant.
     */
    public static String getTimeZoneFromTimeZoneId(int timeZoneId) {
        // The null start value is overwritten on every path, because the default catches any code
        // without a case.
        String timeZoneStr = null;
        // Cases use bare numbers rather than the TIME_ZONE_ID constants, so renumbering a constant
        // does not move its case; update both together. Java rejects two case labels with the same
        // value at compile time, so an accidental duplicate code surfaces as a build error, but a
        // code paired with the wrong string does not.
        switch(timeZoneId) {

            // Cases are not in numeric order (5 comes before 3, and 35, 36, 49 and 57 jump ahead).
            // Java matches a switch by value, so the order does not change the result, only where
            // a reader must look.
            case 1: {
                timeZoneStr = TIME_ZONE_DST;
                break;
            }
            case 2: {
                timeZoneStr = TIME_ZONE_UTC11;
                break;
            }
            case 5: {
                timeZoneStr =TIME_ZONE_PSTMEXICO ;
                break;
            }
            case 3: {
                timeZoneStr =TIME_ZONE_HST ;
                break;
            }
            case 4: {
                timeZoneStr =TIME_ZONE_ALASKAN_ST ;
                break;
            }
            // Codes 35 and 36 appear here ahead of their neighbours; 35 gives the fixed "GMT" and
            // 36 the "Europe/London" region.
            case 35: {
                timeZoneStr =TIME_ZONE_UTC ;
                break;
            }
            case 36: {
                timeZoneStr =TIME_ZONE_GMT ;
                break;
            }
            case 49: {
                timeZoneStr =TIME_ZONE_SAST ;
                break;
            }
            // Code 57 returns "Africa/Nairobi"; its constant is declared among the low codes,
            // which makes it easy to miss when scanning for free numbers.
            case 57: {
                timeZoneStr =TIME_ZONE_EAST ;
                break;
            }
            case 58: {
                timeZoneStr =TIME_ZONE_IRAN_ST ;
                break;
            }
            case 59: {
                timeZoneStr =TIME_ZONE_ARABIAN_ST ;
                break;
            }
            case 60: {
                timeZoneStr =TIME_ZONE_AZERBAIJAN_ST ;
                break;
            }
            case 61: {
                timeZoneStr =TIME_ZONE_RUSSIAN_ST ;
                break;
            }
            case 62: {
                timeZoneStr =TIME_ZONE_MAURITIUS_ST ;
                break;
            }
            case 63: {
                timeZoneStr =TIME_ZONE_GEORGIAN_ST ;
                break;
            }
            case 64: {
                timeZoneStr =TIME_ZONE_CAUCASUS_ST ;
                break;
            }
            case 65: {
                timeZoneStr =TIME_ZONE_AFGHANISTAN_ST ;
                break;
            }
            case 66: {
                timeZoneStr =TIME_ZONE_PAKISTAN_ST ;
                break;
            }
            case 67: {
                timeZoneStr =TIME_ZONE_WAST ;
                break;
            }
            case 68: {
                timeZoneStr =TIME_ZONE_IST ;
                break;
            }
            case 69: {
                timeZoneStr =TIME_ZONE_SLST ;
                break;
            }
            case 70: {
                timeZoneStr =TIME_ZONE_NEPAL_ST ;
                break;
            }
            case 71: {
                timeZoneStr =TIME_ZONE_CENTRALASIA_ST ;
                break;
            }
            case 72: {
                timeZoneStr =TIME_ZONE_BANGLADESH_ST ;
                break;
            }
            case 73: {
                timeZoneStr =TIME_ZONE_EKATERINBURG_ST ;
                break;
            }
            case 74: {
                timeZoneStr =TIME_ZONE_MYANMAR_ST ;
                break;
            }
            case 75: {
                timeZoneStr =TIME_ZONE_SEASIA_ST ;
                break;
            }
            case 76: {
                timeZoneStr =TIME_ZONE_NCENTRALASIA_ST ;
                break;
            }
            case 77: {
                timeZoneStr =TIME_ZONE_CHINA_ST ;
                break;
            }
            case 78: {
                timeZoneStr =TIME_ZONE_NORTHAASIA_ST ;
                break;
            }
            case 79: {
                timeZoneStr =TIME_ZONE_SINGAPORE_ST ;
                break;
            }
            case 80: {
                timeZoneStr =TIME_ZONE_WAUSTRALIAST ;
                break;
            }
            case 81: {
                timeZoneStr =TIME_ZONE_TAIPEIST ;
                break;
            }
            case 82: {
                timeZoneStr =TIME_ZONE_ULAANBATAAR_ST ;
                break;
            }
            case 83: {
                timeZoneStr =TIME_ZONE_NORTHASIAEAST_ST ;
                break;
            }
            case 84: {
                timeZoneStr =TIME_ZONE_TOKYO_ST ;
                break;
            }
            case 85: {
                timeZoneStr =TIME_ZONE_KOREA_ST ;
                break;
            }
            case 86: {
                timeZoneStr =TIME_ZONE_CENTRALASUTRALIA_ST ;
                break;
            }
            case 87: {
                timeZoneStr =TIME_ZONE_AUSCENTRAL_ST ;
                break;
            }
            case 88: {
                timeZoneStr =TIME_ZONE_EAUSTRALIA_ST ;
                break;
            }
            case 89: {
                timeZoneStr =TIME_ZONE_AUSEASTERN_ST ;
                break;
            }
            case 90: {
                timeZoneStr =TIME_ZONE_WESTPACIFIC_ST ;
                break;
            }
            case 91: {
                timeZoneStr =TIME_ZONE_TASMANIA_ST ;
                break;
            }
            case 92: {
                timeZoneStr =TIME_ZONE_YAKUTSK_ST ;
                break;
            }
            case 93: {
                timeZoneStr =TIME_ZONE_CENTRALPACIFIC_ST ;
                break;
            }
            case 94: {
                timeZoneStr =TIME_ZONE_VLADIVOSTOK_ST ;
                break;
            }
            case 95: {
                timeZoneStr =TIME_ZONE_NZST ;
                break;
            }
            // Code 96 is one of the fixed-offset results, along with codes 1, 2, 3, 5, 29, 30, 35
            // and 51, and code 31 in its Etc form.
            case 96: {
                timeZoneStr =TIME_ZONE_UTC12 ;
                break;
            }
            case 97: {
                timeZoneStr =TIME_ZONE_FIJI_ST ;
                break;
            }
            case 98: {
                timeZoneStr =TIME_ZONE_MAGADAN_ST ;
                break;
            }
            case 99: {
                timeZoneStr =TIME_ZONE_KAMCHATKA_ST ;
                break;
            }
            case 100: {
                timeZoneStr =TIME_ZONE_TONGA_ST ;
                break;
            }
            case 101: {
                timeZoneStr =TIME_ZONE_SAMOA_ST ;
                break;
            }
            // From here the cases return to the low codes 6 to 29, again not in numeric order (15
            // and 13 come before their neighbours).
            case 15: {
                timeZoneStr =TIME_ZONE_EST;
                break;
            }
            // Code 6 is also what the default returns, so a caller cannot tell from the result
            // alone whether it passed 6 or a code with no case.
            case 6: {
                timeZoneStr =TIME_ZONE_PT;
                break;
            }
            case 7: {
                timeZoneStr =TIME_ZONE_USMST;
                break;
            }
            case 13: {
                timeZoneStr =TIME_ZONE_CCST;
                break;
            }
            case 8: {
                timeZoneStr =TIME_ZONE_MSTMEXICO;
                break;
            }
            case 9: {
                timeZoneStr =TIME_ZONE_MOUNTAIN_ST;
                break;
            }
            case 10: {
                timeZoneStr =TIME_ZONE_CAST;
                break;
            }
            case 11: {
                timeZoneStr =TIME_ZONE_CST;
                break;
            }
            case 12: {
                timeZoneStr =TIME_ZONE_CSTMEXICO;
                break;
            }
            case 14: {
                timeZoneStr =TIME_ZONE_SAPST;
                break;
            }
            case 16: {
                timeZoneStr =TIME_ZONE_USEST;
                break;
            }
            case 17: {
                timeZoneStr =TIME_ZONE_VST;
                break;
            }
            case 18: {
                timeZoneStr =TIME_ZONE_PARAGUAYST;
                break;
            }
            case 19: {
                timeZoneStr =TIME_ZONE_AST;
                break;
            }
            case 20: {
                timeZoneStr =TIME_ZONE_CBST;
                break;
            }
            case 21: {
                timeZoneStr =TIME_ZONE_SAWST;
                break;
            }
            case 22: {
                timeZoneStr =TIME_ZONE_PSAST;
                break;
            }
            case 23: {
                timeZoneStr =TIME_ZONE_NST;
                break;
            }
            case 24: {
                timeZoneStr =TIME_ZONE_ESAST;
                break;
            }
            case 25: {
                timeZoneStr =TIME_ZONE_ARGENTINA_ST;
                break;
            }
            case 26: {
                timeZoneStr =TIME_ZONE_SAEST;
                break;
            }
            case 27: {
                timeZoneStr =TIME_ZONE_GREENLAND_ST;
                break;
            }
            case 28: {
                timeZoneStr =TIME_ZONE_MST;
                break;
            }
            case 29: {
                timeZoneStr =TIME_ZONE_BST;
                break;
            }
            // Codes 30 and 31 give the same fixed offset, two hours behind GMT, written once as
            // "GMT-2" and once as "Etc/GMT+2".
            case 30: { timeZoneStr =TIME_ZONE_UTC02;
                break; }
            case 31: { timeZoneStr =TIME_ZONE_MIDATLANTIC_ST;
                break; }
            case 32: { timeZoneStr =TIME_ZONE_AZORES_ST;
                break; }
            case 33: { timeZoneStr =TIME_ZONE_CAPEVERDE_ST;
                break; }
            case 34: { timeZoneStr =TIME_ZONE_MOROCCO_ST;
                break; }
            case 37: {
                timeZoneStr =TIME_ZONE_GST;
                break;
            }

            case 42: {
                timeZoneStr =TIME_ZONE_WCAST;
                break;
            }
            case 43: { timeZoneStr = TIME_ZONE_NAMIBIA_ST;
                break;
            }
            case 44: {
                timeZoneStr =TIME_ZONE_JST;
                break;
            }
            // Code 45 returns "Europe/Istanbul", even though its constant is declared second in
            // the int list.
            case 45: {
                timeZoneStr =TIME_ZONE_GTBST;
                break;
            }
            case 46: { timeZoneStr =TIME_ZONE_MEST;
                break; }
            case 47: { timeZoneStr =TIME_ZONE_EGYPT_ST;
                break; }
            case 48: { timeZoneStr =TIME_ZONE_SST;
                break; }

            case 50: { timeZoneStr =TIME_ZONE_FLEST;
                break; }
            // Code 51 returns the fixed offset "GMT+2" rather than a region zone.
            case 51: { timeZoneStr =TIME_ZONE_TST;
                break; }
            case 52: { timeZoneStr =TIME_ZONE_ISRAEL_ST;
                break; }
            case 53: { timeZoneStr =TIME_ZONE_EEST;
                break; }
            case 54: { timeZoneStr =TIME_ZONE_ARABIC_ST;
                break; }
            case 55: { timeZoneStr =TIME_ZONE_KALININGRAD_ST;
                break; }
            case 56: { timeZoneStr =TIME_ZONE_ARAB_ST;
                break; }
            // Codes 38 to 41 are handled last, after 56; any new case should still go before the
            // default below.
            case 38: {
                timeZoneStr =TIME_ZONE_WEST;
                break;
            }
            case 39: {
                timeZoneStr =TIME_ZONE_CEST;
                break;
            }
            case 40: {
                timeZoneStr =TIME_ZONE_RST;
                break;
            }
            case 41: {

                timeZoneStr =TIME_ZONE_CENTRALEUROPEAN_ST;
                break;
            }
            // Reached for every code outside 1 to 101, including 0 and negatives. It has no break
            // and needs none while it is the last label. If a case were added after it, codes
            // reaching the default would fall through into that case and be overwritten.
            default:{
                timeZoneStr =TIME_ZONE_PT ;
            }

        }
        // Callers can test the result with equals against these constants; for instance,
        // equals(TIME_ZONE_PT) is true both for code 6 and for any unmapped code.
        return timeZoneStr;

    }

}
