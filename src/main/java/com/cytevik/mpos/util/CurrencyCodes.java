/*
 * Maps a numeric currency id to the short string shown for that currency, either a three-letter
 * code such as "AFN" or a symbol such as "€". All of the mapping is one switch in getCurrencyCode.
 * Any id without a case falls through to "$", and getDefaultCurrencyId supplies the id to use when
 * none is chosen. Several ids share one string, so an id cannot be recovered from the string it
 * maps to.
 */
package com.cytevik.mpos.util;

public class CurrencyCodes {

    /**
     * Returns a fixed id. getCurrencyCode has no case for 148, so the default id goes to the
     * switch's default branch, and getCurrencyCode(getDefaultCurrencyId()) gives "$".
     */
    public static int getDefaultCurrencyId() {
        return 148;
    }

    /**
     * Looks the id up in one switch and returns the string chosen there. No int throws. Ids
     * missing from the case list, zero, negatives and any value above 155 all reach the default
     * and return "$"; for example 5, 8, 10 and 148 do. The results are display strings and not
     * unique keys, because some are codes and some are symbols.
     */
    public static String getCurrencyCode(int id) {
        String code = "₩";
        // Case labels must be unique ints, and a duplicate label does not compile. To move an id
        // from one group to another, delete it from its old group.
        switch (id) {
            case 1:
                code = "AFN";
                break;
            case 2:
                code = "ALL";
                break;
            case 3:
                code = "DZD";
                break;
            case 4:
                code = "AOA";
                break;
            case 6:
                code = "AMD";
                break;
            // Stacked labels fall through to the same assignment, so both 7 and 96 return "ƒ". Any
            // id added to a group like this shares that group's string.
            case 7:
            case 96:
                code = "ƒ";
                break;
            case 9:
                code = "AZN";
                break;
            case 11:
                code = "BHD";
                break;
            case 12:
                code = "BDT";
                break;
            // Each three-letter entry belongs to exactly one id. Only symbols and one-letter
            // strings are shared across ids.
            case 14:
                code = "BYR";
                break;
            case 17:
                code = "BTN";
                break;
            case 19:
                code = "BWP";
                break;
            // 20 and 126 both map to "R", which is one character long, unlike the three-letter
            // entries.
            case 20:
            case 126:
                code = "R";
                break;
            case 22:
                code = "BGN";
                break;
            case 23:
                code = "BIF";
                break;
            case 24:
                code = "៛";
                break;
            case 26:
                code = "CVE";
                break;
            case 29:
                // 29 and 30 return two different one-character strings, "元" and "圓".
                code = "元";
                break;
            case 30:
                code = "圓";
                break;
            // Five ids, 31, 37, 42, 109 and 149, share "₱". Numerically 149 sits between 147 and
            // 150, yet its label is here, so search every group before reusing an id.
            case 31:
            case 37:
            case 42:
            case 109:
            case 149:
                code = "₱";
                break;
            case 32:
                code = "KMF";
                break;
            case 33:
                code = "CDF";
                break;
            case 34:
                code = "₡";
                break;
            case 35:
                code = "HRK";
                break;
            case 36:
                code = "CUC";
                break;
            // Seven ids return "£": 38, 47, 52, 75, 111, 116 and 135.
            case 38:
            case 47:
            case 52:
            case 75:
            case 111:
            case 116:
            case 135:
                code = "£";
                break;
            case 39:
                code = "CZK";
                break;
            case 40:
                code = "DKK";
                break;
            case 41:
                code = "DJF";
                break;
            // 43, 108 and 112 each return a single letter ("E", "S" and "Q") and not a
            // three-letter code.
            case 43:
                code = "E";
                break;
            case 44:
                code = "ERN";
                break;
            case 45:
                code = "ETB";
                break;
            case 46:
                code = "€";
                break;
            case 49:
                code = "GMD";
                break;
            case 50:
                code = "GEL";
                break;
            case 51:
                code = "GHS";
                break;
            case 53:
                code = "GTQ";
                break;
            case 54:
                code = "GNF";
                break;
            case 56:
                code = "HTG";
                break;
            case 57:
                code = "HNL";
                break;
            case 59:
                code = "HUF";
                break;
            case 60:
                code = "ISK";
                break;
            case 61:
                code = "₹";
                break;
            case 62:
                code = "IDR";
                break;
            // 63, 115 and 154 share "﷼".
            case 63:
            case 115:
            case 154:
                code = "﷼";
                break;
            case 64:
                code = "IQD";
                break;
            case 65:
                code = "₪";
                break;
            case 67:
                code = "¥";
                break;
            case 68:
                code = "JOD";
                break;
            case 69:
                code = "KZT";
                break;
            case 70:
                code = "KES";
                break;
            case 71:
                code = "KWD";
                break;
            case 72:
                code = "KGS";
                break;
            case 73:
                code = "₭";
                break;
            case 74:
                code = "LVL";
                break;
            case 76:
                code = "LSL";
                break;
            case 78:
                code = "LYD";
                break;
            case 79:
                code = "LTL";
                break;
            case 80:
                code = "MOP";
                break;
            case 81:
                code = "MKD";
                break;
            case 82:
                code = "MGA";
                break;
            case 83:
                code = "MWK";
                break;
            case 84:
                code = "MYR";
                break;
            case 85:
                code = "MVR";
                break;
            case 86:
                code = "MRO";
                break;
            // 87, 95, 104 and 121 share "₨".
            case 87:
            case 95:
            case 104:
            case 121:
                code = "₨";
                break;
            case 89:
                code = "MDL";
                break;
            case 90:
                code = "₮";
                break;
            case 91:
                code = "MAD";
                break;
            case 92:
                code = "MZN";
                break;
            case 93:
                code = "MMK";
                break;
            case 99:
                code = "NIO";
                break;
            case 100:
                code = "₦";
                break;
            // 101 and 127 are the only ids that return the same string that code is first set to.
            case 101:
            case 127:
                code = "₩";
                break;
            case 102:
                code = "NOK";
                break;
            case 103:
                code = "OMR";
                break;
            case 105:
                code = "PAB";
                break;
            case 106:
                code = "PGK";
                break;
            case 107:
                code = "PYG";
                break;
            case 108:
                code = "S";
                break;
            case 110:
                code = "PLN";
                break;
            case 112:
                code = "Q";
                break;
            case 113:
                code = "RON";
                break;
            case 117:
                code = "WST";
                break;
            case 118:
                code = "STD";
                break;
            case 119:
                code = "SAR";
                break;
            case 120:
                code = "RSD";
                break;
            case 122:
                code = "SLL";
                break;
            case 125:
                code = "SOS";
                break;
            case 128:
                code = "SSP";
                break;
            case 129:
                code = "LKR";
                break;
            case 130:
                code = "SDG";
                break;
            case 132:
                code = "SZL";
                break;
            case 133:
                code = "SEK";
                break;
            case 134:
                code = "CHF";
                break;
            case 136:
                code = "TJS";
                break;
            case 137:
                code = "TZS";
                break;
            case 138:
                code = "฿";
                break;
            case 139:
                code = "TOP";
                break;
            case 141:
                code = "TND";
                break;
            case 142:
                code = "₤";
                break;
            case 143:
                code = "TMT";
                break;
            case 144:
                code = "UGX";
                break;
            case 145:
                code = "UAH";
                break;
            case 146:
                code = "COU";
                break;
            case 147:
                code = "AED";
                break;
            case 150:
                code = "UZS";
                break;
            case 151:
                code = "VUV";
                break;
            case 152:
                code = "VEF";
                break;
            case 153:
                code = "₫";
                break;
            case 155:
                code = "ZMK";
                break;
            // Every id without a case above reaches this branch, so an unknown or out-of-range id
            // gets "$" and never null.
            default:
                code = "$";
                break;
        }
        return code;
    }

}
