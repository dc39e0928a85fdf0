/*
 * Derives card facts from magnetic-stripe track 2 strings and account numbers. One regular
 * expression splits track 2, and masking hides everything except the first six and last four
 * account digits, along with the discretionary data. Four-character expiry strings are split into
 * halves. Scheme detection reads each scheme's configuration through
 * PaymentDetailsSchemesContainer and tests the first six account digits against co-branded bins,
 * inclusive BIN ranges and exclusion ranges. Chip AIDs are matched by prefix, and when an AID fits
 * several schemes the account number or track 2 chooses among them. All methods are static and the
 * class holds only constant fields.
 */
package io.mpos.shared.provider;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.shared.helper.Helper;
import io.mpos.shared.helper.Log;
import io.mpos.shared.paymentdetails.PaymentDetailsSchemesContainer;
import io.mpos.specs.helper.ByteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardHelper {

    private static final String TAG = "CardHelper";

    private static final String ACCOUNT_NUMBER_MASKED_CHAR = "X";
    /**
     * Group 2 is the first six digits and group 3 is the shortest possible middle. Group 4 is an
     * optional last four digits before the '=' or 'D' separator. Group 5 is four expiry digits or
     * a lone '=', group 6 is three service-code digits or '=', and group 7 is the discretionary
     * rest. An optional leading ';', a trailing 'F' and a '?' plus one character are matched but
     * stay outside group 1.
     */
    private static final Pattern TRACK2_REGEX = Pattern.compile("^;?(([0-9]{6})(.*?)([0-9]{4})?[=D]([0-9]{4}|=)([0-9]{3}|=)(.*?))F?(\\?.?)?$");
    /**
     * Six leading digits, a lazily matched middle and an optional four trailing digits. Group 3
     * takes the last four digits only when at least four follow the first six. For "123456789"
     * group 3 is null and group 2 is "789".
     */
    private static final Pattern ACCOUNT_NUMBER_REGEX = Pattern.compile("^([0-9]{6})(.*?)([0-9]{4})?$");

    /**
     * Returns the last two characters of a four-character expiry date, so "2512" gives "12". Null
     * or any other length gives null.
     */
    public static String expiryMonthFromExpiryDate(String expiryDate) {
        if (expiryDate != null && expiryDate.length() == 4) {
            String expiryYear = expiryDate.substring(2);
            Log.d(TAG, "found expiry year :" + expiryYear + " from expiryDate" + expiryDate);
            return expiryYear;
        }
        return null;
    }

    /**
     * Returns the first two characters, so "2512" gives "25". Null or a length other than four
     * gives null.
     */
    public static String expiryYearFromExpiryDate(String expiryDate) {
        if (expiryDate != null && expiryDate.length() == 4) {
            String expiryYear = expiryDate.substring(0, 2);
            Log.d(TAG, "found expiry year :" + expiryYear + " from expiryDate" + expiryDate);
            return expiryYear;
        }
        return null;
    }

    /**
     * Returns the first six digits as an int: "4111111111111111" gives 411111 and "012345..."
     * gives 12345. Null, fewer than six characters, or a non-digit among the first six yields 0,
     * which callers then compare like any other prefix.
     */
    private static int firstSixDigitsFromAccountNumber(String accountNumber) {
        if (accountNumber == null || accountNumber.length() < 6) {
            return 0;
        }

        Matcher matcher = ACCOUNT_NUMBER_REGEX.matcher(accountNumber);
        if (!matcher.matches()) {
            return 0;
        }

        String first6Digits = matcher.group(1);
        if (first6Digits.length() != 6) {
            return 0;
        }

        return Integer.parseInt(first6Digits);
    }

    /**
     * Each row is an inclusive [start, end] pair. The first row containing the value returns true,
     * and an empty table returns false.
     */
    private static boolean isNumberInRange(int[][] ranges, int value) {
        for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++) {
            int[] range = ranges[rangeIndex];
            int rangeStart = range[0];
            int rangeEnd = range[1];
            if (rangeStart <= value && value <= rangeEnd) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the account prefix with the scheme's co-branded bins, which may be four, five or
     * six digits long. The prefix is cut to the bin's length before comparing, and the first equal
     * bin returns true.
     */
    public static boolean isSchemeCoBrandCompatibleWithAccountNumber(PaymentDetailsScheme scheme, String accountNumber) {
        int accountNumberFirst6Digits = firstSixDigitsFromAccountNumber(accountNumber);

        // scheme coBrand matching is done based on bins, not binNumberRanges
        PaymentDetailsSchemesContainer specifiedScheme = new PaymentDetailsSchemesContainer(scheme);
        for (int bin : specifiedScheme.getMagstripeCoBrandedBins()) {
            // Reset from the full six-digit prefix on every pass, so one bin's truncation never
            // carries into the next bin.
            int schemeBin = accountNumberFirst6Digits;
            // Example: prefix 123456 against bin 1234 becomes 123456 / 100 = 1234 and matches.
            // Against bin 12345 the next branch gives 12345.
            if (bin < 10000) {      // 4 digit bins
                schemeBin /= 100;
            } else if (bin < 100000) { // 5 digit bins
                schemeBin /= 10;
            } // else: 6 digit bins

            if (schemeBin == bin) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the co-brand check on the account number parsed from track 2. An unparseable track
     * yields "" and therefore prefix 0.
     */
    public static boolean isSchemeCoBrandCompatibleWithTrack2(PaymentDetailsScheme scheme, String track2) {
        // string form is computed but not used
        Objects.toString(scheme);
        return isSchemeCoBrandCompatibleWithAccountNumber(scheme, parseAccountNumberFromTrack2(track2));
    }

    /**
     * Compatible only when the prefix lies inside one of the scheme's BIN ranges and inside none
     * of its exclusion ranges.
     */
    public static boolean isSchemeCompatibleWithAccountNumber(PaymentDetailsScheme scheme, String accountNumber) {
        int accountNumberFirst6Digits = firstSixDigitsFromAccountNumber(accountNumber);

        PaymentDetailsSchemesContainer specifiedScheme = new PaymentDetailsSchemesContainer(scheme);
        int[][] binNumberRanges = specifiedScheme.getBINNumberRanges();
        int[][] binNumberExcludes = specifiedScheme.getBINNumberExcludes();

        // scheme: is not excluded and is contained in bin range
        PaymentDetailsScheme matchingScheme = null;
        boolean containedInBinRange = false;
        // A scheme without ranges never matches, and one without exclusions excludes nothing.
        // Example: ranges {{400000, 499999}} with excludes {{450000, 450999}} accept 411111 but
        // reject 450123.
        if (binNumberRanges != null) {
            containedInBinRange = isNumberInRange(binNumberRanges, accountNumberFirst6Digits);
        }

        boolean excluded = false;
        if (binNumberExcludes != null) {
            excluded = isNumberInRange(binNumberExcludes, accountNumberFirst6Digits);
        }

        if (containedInBinRange && !excluded) {
            matchingScheme = scheme;
        }

        // compatible if the scheme matched
        return matchingScheme != null;
    }

    /**
     * Parses the account number from track 2 first. A null or unmatched track gives "" and prefix
     * 0, which then goes through the range check.
     */
    public static boolean isSchemeCompatibleWithTrack2(PaymentDetailsScheme scheme, String track2) {
        // string form is computed but not used
        Objects.toString(scheme);
        return isSchemeCompatibleWithAccountNumber(scheme, parseAccountNumberFromTrack2(track2));
    }

    /**
     * Parses the passed account number into a masked account number with the digits between the first six
     * and the last four replaced with 'X'
     */
    public static String maskAccountNumber(String accountNumber) {
        String maskedAccountNumber;
        // Null in gives null out. Input whose first six characters are not all digits is returned
        // unmasked.
        if (accountNumber == null) {
            maskedAccountNumber = null;
        } else {
            Matcher accountNumberMatcher = ACCOUNT_NUMBER_REGEX.matcher(accountNumber);
            if (!accountNumberMatcher.matches()) {
                maskedAccountNumber = accountNumber;
            } else {
                String bin = accountNumberMatcher.group(1);
                String rawMaskedPan = accountNumberMatcher.group(2);
                String last4Digits = accountNumberMatcher.group(3);

                // Each middle character becomes one 'X', so the length is kept: "4111111111111111"
                // gives "411111XXXXXX1111". "123456789", which has no group 3, gives "123456XXX".
                maskedAccountNumber = bin + Helper.fillStringWithCharacter(rawMaskedPan.length(), ACCOUNT_NUMBER_MASKED_CHAR) + (last4Digits != null ? last4Digits : "");

                Log.d(TAG, "got converted to: " + maskedAccountNumber);
            }
        }
        return maskedAccountNumber;
    }

    /**
     * Parses the passed track2 data into a masked track2 with the account number and the discretionary data
     * masked with 'X'
     */
    public static String maskTrack2Data(String track2) {
        Log.d(TAG, "generating masked track2");
        String maskedTrack2;
        if (track2 == null) {
            maskedTrack2 = null;
        } else {
            // A track that does not match the pattern is returned unchanged, and null returns
            // null.
            Matcher trackMatcher = TRACK2_REGEX.matcher(track2);
            if (!trackMatcher.matches()) {
                maskedTrack2 = track2;
            } else {

                // Rebuilds the full account number so maskAccountNumber masks it by the same rule
                // used for bare account numbers.
                String accountNumber = trackMatcher.group(2) + trackMatcher.group(3) + (trackMatcher.group(4) != null ? trackMatcher.group(4) : "");
                String expiryDate = trackMatcher.group(5);
                String serviceCode = trackMatcher.group(6);
                // Example: ";4111111111111111=2512101123?" becomes "411111XXXXXX1111D2512101XXX".
                // The sentinels are dropped, and expiry and service code stay exactly as matched,
                // including a lone '=' when absent.
                String rawDiscretionary = trackMatcher.group(7);

                String maskedAccountNumber = maskAccountNumber(accountNumber);

                // Replaced character for character, so the masked track keeps the discretionary
                // length.
                String maskedDiscretionary = Helper.fillStringWithCharacter(rawDiscretionary.length(), ACCOUNT_NUMBER_MASKED_CHAR);

                // the separator is always written as 'D'
                maskedTrack2 = maskedAccountNumber + "D" + expiryDate + serviceCode + maskedDiscretionary;
                Log.d(TAG, "got converted to: " + maskedTrack2);
            }
        }

        return maskedTrack2;
    }

    /**
     * Returns name() of the scheme that schemeForAid picks, which is UNKNOWN's name when no
     * configured AID prefixes the given one.
     */
    public static String nameForAID(byte[] aid, String accountNumber, String track2) {
        return schemeForAid(aid, accountNumber, track2).name();
    }

    /**
     * Returns "" rather than null for a null or unmatched track, so the result can go straight
     * into the prefix checks.
     */
    public static String parseAccountNumberFromTrack2(String track2) {
        String accountNumber = "";
        if (track2 == null) {
            accountNumber = "";
        } else {
            Matcher trackMatcher = TRACK2_REGEX.matcher(track2);
            if (!trackMatcher.matches()) {
                accountNumber = "";
            } else {
                accountNumber = trackMatcher.group(2) + trackMatcher.group(3) + (trackMatcher.group(4) != null ? trackMatcher.group(4) : "");
            }
        }
        return accountNumber;
    }

    /**
     * Returns group 5, which is "=" when the track carries no expiry digits. Returns null for a
     * null or unmatched track.
     */
    public static String parseExpiryDateFromTrack2(String track2) {
        String expiryDate = null;
        if (track2 == null) {
            expiryDate = null;
        } else {
            Matcher trackMatcher = TRACK2_REGEX.matcher(track2);
            if (!trackMatcher.matches()) {
                expiryDate = null;
            } else {
                expiryDate = trackMatcher.group(5);
            }
        }
        return expiryDate;
    }

    /**
     * Returns group 6, which is "=" when the service code is absent. Returns null for null or
     * unmatched input.
     */
    public static String parseServiceCodeFromTrack2(String track2) {
        String serviceCode = null;
        if (track2 == null) {
            serviceCode = null;
        } else {
            Matcher trackMatcher = TRACK2_REGEX.matcher(track2);
            if (!trackMatcher.matches()) {
                serviceCode = null;
            } else {
                serviceCode = trackMatcher.group(6);
            }
        }
        return serviceCode;
    }

    /**
     * For magstripe entry, a co-brand pass over all valid schemes runs first and its first hit
     * wins. Otherwise, or when nothing hits, the first scheme whose BIN ranges fit is returned, so
     * the order of getAllValidSchemes decides between overlapping schemes. UNKNOWN is returned
     * when neither pass matches.
     */
    public static PaymentDetailsScheme schemeForAccountNumber(String accountNumber, boolean isMagstripeEntry) {
        List<PaymentDetailsScheme> validSchemes = PaymentDetailsSchemesContainer.getAllValidSchemes();
        if (isMagstripeEntry) {
            for (PaymentDetailsScheme scheme : validSchemes) {
                if (isSchemeCoBrandCompatibleWithAccountNumber(scheme, accountNumber)) {
                    return scheme;
                }
            }
        }

        for (PaymentDetailsScheme scheme : validSchemes) {
            if (isSchemeCompatibleWithAccountNumber(scheme, accountNumber)) {
                return scheme;
            }
        }

        return PaymentDetailsScheme.UNKNOWN;
    }

    /**
     * A single AID match is returned without looking at the account number or track. With several
     * matches, each is tested against the account number, then track 2, and the first compatible
     * one wins. If none is compatible, the first AID match is the fallback, and no match at all
     * gives UNKNOWN.
     */
    public static PaymentDetailsScheme schemeForAid(byte[] aid, String accountNumber, String track2) {
        PaymentDetailsScheme scheme = PaymentDetailsScheme.UNKNOWN;
        List<PaymentDetailsScheme> schemes = schemesForAid(aid);
        if (!schemes.isEmpty()) {
            if (schemes.size() == 1) {
                scheme = schemes.get(0);
            } else {
                for (PaymentDetailsScheme currentScheme : schemes) {
                    if (accountNumber != null && isSchemeCompatibleWithAccountNumber(currentScheme, accountNumber)) {
                        return currentScheme;
                    } else if (track2 != null && isSchemeCompatibleWithTrack2(currentScheme, track2)) {
                        return currentScheme;
                    }
                }
                scheme = schemes.get(0);
            }
        }
        return scheme;
    }

    /**
     * Converts the AID to a hex string and keeps every valid scheme that has a configured AID
     * which is a prefix of it. For example, a configured "A0B1" matches card AID "A0B1C2", and
     * null entries are skipped.
     */
    public static List<PaymentDetailsScheme> schemesForAid(byte[] aid) {

        String aidAsHexString = ByteHelper.toHexShortString(aid);

        List<PaymentDetailsScheme> matchingSchemes = new ArrayList<PaymentDetailsScheme>();
        for (PaymentDetailsScheme scheme : PaymentDetailsSchemesContainer.getAllValidSchemes()) {
            PaymentDetailsSchemesContainer container = new PaymentDetailsSchemesContainer(scheme);
            for (String predefinedAID : container.getAids()) {
                if (predefinedAID != null && aidAsHexString.startsWith(predefinedAID)) {
                    // A scheme is added once per matching configured AID. A scheme with two
                    // matching prefixes therefore appears twice, which sends schemeForAid down its
                    // several-match path.
                    matchingSchemes.add(scheme);
                }
            }
        }
        return matchingSchemes;
    }

}
