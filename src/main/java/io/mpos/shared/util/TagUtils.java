/*
 * Tells whether particular Terminal Verification Results flags are set in an EMV TLV field: one
 * method checks for a bypassed PIN entry, the other for an exceeded PIN try limit. Both delegate
 * to tvrContains. It wraps the TLV as a TVR tag, parses the tag's value into a flag collection and
 * tests membership. It answers false, with a warning logged, when the TLV is null or the flags
 * cannot be parsed.
 */
package io.mpos.shared.util;

import io.mpos.internal.processing.emv.kernel.tvr.TerminalVerificationResultFlag;
import io.mpos.shared.helper.Log;
import io.mpos.specs.bertlv.PrimitiveTlv;
import io.mpos.specs.emv.TagTerminalVerificationResults;

import java.util.AbstractCollection;

public class TagUtils {

    private static final String TAG = TagUtils.class.getSimpleName();

    public static boolean isPinBypassed(PrimitiveTlv field55) {
        return tvrContains(field55, TerminalVerificationResultFlag.PIN_ENTRY_REQUIRED_PIN_PAD_PRESENT_BUT_PIN_NOT_ENTERED);
    }

    public static boolean isPinTryLimitExceeded(PrimitiveTlv field55) {
        return tvrContains(field55, TerminalVerificationResultFlag.PIN_TRY_LIMIT_EXCEEDED);
    }

    private static boolean tvrContains(PrimitiveTlv field55, TerminalVerificationResultFlag toCheck) {
        if(field55 == null) {
            Log.w(TAG, "PrimitiveTlv for ARQC cannot be null");
            return false;
        }

        TagTerminalVerificationResults tvrTag = TagTerminalVerificationResults.wrap(field55);

        // A null result from parseFlags is treated as "flag not set" rather than as an error, so
        // callers only ever see true or false.
        AbstractCollection tvrFlags = TerminalVerificationResultFlag.parseFlags(tvrTag.getValue());
        if (tvrFlags == null) {
            Log.w(TAG, "Cannot calculate terminal verification results for provided ARQC");
            return false;
        }

        return tvrFlags.contains(toCheck);
    }
}
