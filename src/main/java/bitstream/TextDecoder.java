/*
 * Turns a BitArray into text by reading it in three modes: numeric pairs, alphanumeric characters
 * and ISO characters. A ModeCursor holds the current bit position and mode. decode calls
 * decodeSegment over and over, which clears the shared result builder, seeds it with any carried
 * digit and runs readSegment. readSegment calls the run method for the current mode until a run
 * finishes or stops advancing. Each run method reads characters while its canDecode check passes
 * and appends them to result, then handles a terminator or latch that moves the cursor and
 * switches mode.
 */
package bitstream;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitArray;
import com.google.zxing.NotFoundException;

/**
 * Decodes a bit stream of numeric pairs, alphanumeric and ISO characters into text,
 * switching between the three modes on terminators and latches.
 */
final class TextDecoder {
    /**
     * Text built up by the run methods for the current segment; decodeSegment clears it before
     * each segment, so one instance decodes one segment at a time.
     */
    private final StringBuilder result = new StringBuilder();
    /**
     * Current bit offset and mode, shared by every reader; run methods advance it as they consume
     * bits and switch its mode on terminators and latches.
     */
    private final ModeCursor cursor = new ModeCursor();
    private final BitArray bits;

    TextDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Reads one alphanumeric character at offset and returns it with the offset just past its
     * bits: 5 bits for digits and the value 15, otherwise 6 bits. Callers check canDecodeAlpha
     * first; a 6-bit value with no mapping throws IllegalStateException.
     */
    private DecodedChar readAlphaChar(int offset) {
        int chunk = readBits(offset, 5);
        switch (chunk) {
            case 15:
                return new DecodedChar(offset + 5, '$');
        }

        // 5-bit values 5 to 14 are digits: for example 7 gives 7 + 48 - 5 = 50, the character '2'.
        if (chunk >= 5 && chunk < 15) {
            return new DecodedChar(offset + 5, (char) (chunk + 48 - 5));
        } else if ((chunk = readBits(offset, 6)) >= 32 && chunk < 58) {
            return new DecodedChar(offset + 6, (char) (chunk + 33));
        } else {
            // The remaining 6-bit values 58 to 62 map in order to '*', ',', '-', '.' and '/'.
            char c;
            switch (chunk) {
                case 58:
                    c = 42;
                    break;
                case 59:
                    c = 44;
                    break;
                case 60:
                    c = 45;
                    break;
                case 61:
                    c = 46;
                    break;
                case 62:
                    c = 47;
                    break;
                default:
                    throw new IllegalStateException("Decoding invalid alphanumeric value: " + chunk);
            }

            return new DecodedChar(offset + 6, c);
        }
    }

    /**
     * Reads one ISO character, trying 5, 7 and then 8 bits from the same offset, and returns the
     * offset past the bits used; an 8-bit value outside 232 to 252 throws FormatException.
     */
    private DecodedChar readIsoChar(int offset) throws FormatException {
        int chunk = readBits(offset, 5);
        switch (chunk) {
            case 15:
                return new DecodedChar(offset + 5, '$');
        }

        if (chunk >= 5 && chunk < 15) {
            return new DecodedChar(offset + 5, (char) (chunk + 48 - 5));
        } else if ((chunk = readBits(offset, 7)) >= 64 && chunk < 90) {
            return new DecodedChar(offset + 7, (char) (chunk + 1));
        } else if (chunk >= 90 && chunk < 116) {
            return new DecodedChar(offset + 7, (char) (chunk + 7));
        } else {
            char c;
            // 8-bit values 232 to 252 map to punctuation, ending with 251 as '_' and 252 as a
            // space.
            switch (readBits(offset, 8)) {
                case 232:
                    c = 33;
                    break;
                case 233:
                    c = 34;
                    break;
                case 234:
                    c = 37;
                    break;
                case 235:
                    c = 38;
                    break;
                case 236:
                    c = 39;
                    break;
                case 237:
                    c = 40;
                    break;
                case 238:
                    c = 41;
                    break;
                case 239:
                    c = 42;
                    break;
                case 240:
                    c = 43;
                    break;
                case 241:
                    c = 44;
                    break;
                case 242:
                    c = 45;
                    break;
                case 243:
                    c = 46;
                    break;
                case 244:
                    c = 47;
                    break;
                case 245:
                    c = 58;
                    break;
                case 246:
                    c = 59;
                    break;
                case 247:
                    c = 60;
                    break;
                case 248:
                    c = 61;
                    break;
                case 249:
                    c = 62;
                    break;
                case 250:
                    c = 63;
                    break;
                case 251:
                    c = 95;
                    break;
                case 252:
                    c = 32;
                    break;
                default:
                    throw FormatException.getFormatInstance();
            }

            return new DecodedChar(offset + 8, c);
        }
    }

    /**
     * Reads a numeric pair at offset: normally 7 bits holding two values, or 4 bits when fewer
     * than 7 remain. The returned position is offset plus 7, or the array size in the short case,
     * where the second value is always 10.
     */
    private NumericPair readNumericPair(int offset) throws FormatException {
        offset += 7;
        // Fewer than 7 bits left: a 4-bit value of 0 yields (10, 10), and any other value v yields
        // (v - 1, 10), so 0101 gives first 4.
        if (offset > bits.getSize()) {
            int chunk = readBits(offset - 7, 4);
            if (chunk == 0) {
                return new NumericPair(bits.getSize(), 10, 10);
            }

            return new NumericPair(bits.getSize(), chunk - 1, 10);
        } else {
            // Subtracts 8 and splits by 11: 0100101 is 37, 37 - 8 = 29, giving 29 / 11 = 2 and 29
            // % 11 = 7.
            int chunk = readBits(offset - 7, 7) - 8;
            return new NumericPair(offset, chunk / 11, chunk % 11);
        }
    }

    /**
     * Packs numBits bits starting at offset into an int, first bit most significant, so bits 1, 0,
     * 1 give 5; unset bits add nothing.
     */
    static int extractBits(BitArray bits, int offset, int numBits) {
        int result = 0;

        for (int i = 0; i < numBits; ++i) {
            if (bits.get(offset + i)) {
                // Shift binds looser than subtraction, so this is 1 << (numBits - i - 1).
                result |= 1 << numBits - i - 1;
            }
        }

        return result;
    }

    /**
     * True only when three bits remain from position and all three are zero; with fewer than three
     * bits left it returns false.
     */
    private boolean isTerminator(int position) {
        int end = position + 3;
        if (end > bits.getSize()) {
            return false;
        }
        while (position < end) {
            if (bits.get(position)) {
                return false;
            }
            position++;
        }

        return true;
    }

    /**
     * Checks for the pattern 00100 and needs only one bit to remain; bits past the end of the
     * array are not checked, so a tail of 00 also counts as a latch.
     */
    private boolean isLatchToBinary(int currentPosition) {
        if (currentPosition + 1 > bits.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 5 && i + currentPosition < bits.getSize(); ++i) {
                if (i == 2) {
                    if (!bits.get(currentPosition + 2)) {
                        return false;
                    }
                } else if (bits.get(currentPosition + i)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * True when the next four bits are zero, or all remaining bits when fewer than four are left,
     * and false when none remain; with at least seven bits left it is exactly the opposite of
     * canDecodeNumeric.
     */
    private boolean isLatchToDigit(int currentPosition) {
        if (currentPosition + 1 > bits.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 4 && i + currentPosition < bits.getSize(); ++i) {
                if (bits.get(currentPosition + i)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * True when a whole alphanumeric character fits: a 5-bit value of 5 to 15, or else a 6-bit
     * value of 16 to 62, each inside the array. The local int named bits hides the field, which is
     * why the later size check uses this.bits.
     */
    private boolean canDecodeAlpha(int pos) {
        int end = pos + 5;
        if (end > bits.getSize()) {
            return false;
        } else {
            int bits = readBits(pos, 5);
            if (bits >= 5 && bits < 16) {
                return true;
            } else {
                end = pos + 6;
                if (end > this.bits.getSize()) {
                    return false;
                } else {
                    bits = readBits(pos, 6);
                    return bits >= 16 && bits < 63;
                }
            }
        }
    }

    /**
     * Accepts a 5-bit value of 5 to 15, then a 7-bit value of 64 to 115, then an 8-bit value of
     * 232 to 252, checking at each width that enough bits remain; these ranges match what
     * readIsoChar decodes.
     */
    private boolean canDecodeIso(int pos) {
        int end = pos + 5;
        if (end > bits.getSize()) {
            return false;
        } else {
            int bits = readBits(pos, 5);
            if (bits >= 5 && bits < 16) {
                return true;
            } else if ((end = pos + 7) > this.bits.getSize()) {
                return false;
            } else if ((bits = readBits(pos, 7)) >= 64 && bits < 116) {
                return true;
            } else if ((end = pos + 8) > this.bits.getSize()) {
                return false;
            } else {
                bits = readBits(pos, 8);

                return bits >= 232 && bits < 253;
            }
        }
    }

    private boolean canDecodeNumeric(int pos) {
        int end = pos + 7;
        if (end > bits.getSize()) {
            // Near the end, any 4 remaining bits are enough for the short pair form that
            // readNumericPair reads.
            return pos + 4 <= bits.getSize();
        } else {
            int iterator = pos;

            while (iterator < pos + 3) {
                if (bits.get(iterator)) {
                    return true;
                }

                ++iterator;
            }

            // With seven bits available, true when any of the first four bits is set, meaning the
            // prefix is not the 0000 that isLatchToDigit treats as a latch.
            return bits.get(pos + 3);
        }
    }

    /**
     * Decodes alphanumeric characters into result until one cannot be read or one reports an end,
     * which closes the segment as done. After that, a terminator 000 switches to numeric mode and
     * a latch 00100 switches to ISO mode. With neither, the cursor keeps its place, so the next
     * pass of readSegment makes no progress and ends the segment.
     */
    private RunResult readAlphaRun() {
        while (canDecodeAlpha(cursor.getPosition())) {
            DecodedChar retval = readAlphaChar(cursor.getPosition());
            cursor.setPosition(retval.getPosition());
            if (retval.isEnd()) {
                return new RunResult(new DecodedSegment(cursor.getPosition(), result.toString()), true);
            }

            result.append(retval.getValue());
        }

        // no more alpha to decode, check for terminator or latch to ISO
        if (isTerminator(cursor.getPosition())) {
            cursor.skipBits(3);
            cursor.toNumericMode();
        } else if (isLatchToBinary(cursor.getPosition())) {
            // Skips the whole latch only when more than five bits remain; otherwise it jumps to
            // the end of the array, since the latch may be cut short there.
            if (cursor.getPosition() + 5 < bits.getSize()) {
                cursor.skipBits(5);
            } else {
                cursor.setPosition(bits.getSize());
            }

            cursor.toIsoMode();
        }

        return new RunResult();
    }

    /**
     * Calls the reader for the current mode again and again, following mode switches, and returns
     * once a run is done or leaves the cursor where it started.
     */
    private DecodedSegment readSegment() throws FormatException {
        while (true) {
            int oldPosition = cursor.getPosition();
            RunResult decodedSegment;
            if (cursor.isAlphaMode()) {
                decodedSegment = readAlphaRun();
            } else if (cursor.isIsoMode()) {
                decodedSegment = readIsoRun();
            } else {
                decodedSegment = readNumericRun();
            }

            // A pass that neither moved the cursor nor finished would repeat forever, so it ends
            // the loop with whatever segment the run holds.
            if (oldPosition == cursor.getPosition() && !decodedSegment.isDone()) {
                return decodedSegment.getSegment();
            }

            if (decodedSegment.isDone()) {
                return decodedSegment.getSegment();
            }
        }
    }

    /**
     * Works like readAlphaRun but for ISO characters: a terminator switches to numeric mode and
     * the 00100 latch switches back to alphanumeric mode.
     */
    private RunResult readIsoRun() throws FormatException {
        while (canDecodeIso(cursor.getPosition())) {
            DecodedChar retval = readIsoChar(cursor.getPosition());
            cursor.setPosition(retval.getPosition());
            if (retval.isEnd()) {
                return new RunResult(new DecodedSegment(cursor.getPosition(), result.toString()), true);
            }

            result.append(retval.getValue());
        }

        // no more bits to decode, check for terminator or shift to alpha
        if (isTerminator(cursor.getPosition())) {
            cursor.skipBits(3);
            cursor.toNumericMode();
        } else if (isLatchToBinary(cursor.getPosition())) {
            if (cursor.getPosition() + 5 < bits.getSize()) {
                cursor.skipBits(5);
            } else {
                cursor.setPosition(bits.getSize());
            }

            cursor.toAlphaMode();
        }

        return new RunResult();
    }

    /**
     * Appends both values of each pair to result while canDecodeNumeric passes. If a pair reports
     * an end, the segment closes and carries the pair's second value as a remainder unless
     * hasNoRemainder is true. Otherwise, when hasNoRemainder is true, only the first value is
     * appended before the segment closes.
     */
    private RunResult readNumericRun() throws FormatException {
        while (canDecodeNumeric(cursor.getPosition())) {
            NumericPair decodedNumeric = readNumericPair(cursor.getPosition());
            cursor.setPosition(decodedNumeric.getPosition());
            if (decodedNumeric.isEnd()) {
                DecodedSegment decodedSegment = !decodedNumeric.hasNoRemainder()
                        ? new DecodedSegment(cursor.getPosition(), result.toString(), decodedNumeric.getSecond())
                        : new DecodedSegment(cursor.getPosition(), result.toString());
                return new RunResult(decodedSegment, true);
            }

            result.append(decodedNumeric.getFirst());
            if (decodedNumeric.hasNoRemainder()) {
                DecodedSegment decodedSegment = new DecodedSegment(cursor.getPosition(), result.toString());
                return new RunResult(decodedSegment, true);
            }

            result.append(decodedNumeric.getSecond());
        }

        // no more bits to decode, check for latch to alpha
        if (isLatchToDigit(cursor.getPosition())) {
            // Four zero bits where no pair can start latch to alphanumeric mode and are consumed.
            cursor.toAlphaMode();
            cursor.skipBits(4);
        }

        return new RunResult();
    }

    /**
     * Decodes segment after segment from codeNumber and appends each segment's text mapped through
     * SelectedOption.lookup when the lookup returns non-null. A segment's remainder becomes the
     * starting text of the next one. The loop stops when a segment ends at the offset it began
     * from, so a segment that makes no progress cannot repeat forever.
     */
    String decode(StringBuilder resultBuffer, int codeNumber) throws NotFoundException, FormatException {
        String lastPart = null;

        DecodedSegment decodedSegment;
        while (true) {
            decodedSegment = decodeSegment(codeNumber, lastPart);
            String value = SelectedOption.lookup(decodedSegment.getText());
            if (null != value) {
                resultBuffer.append(value);
            }

            // A leftover value such as 7 is carried as the string "7", which the next
            // decodeSegment puts at the front of its result.
            lastPart = decodedSegment.hasRemainder() ? String.valueOf(decodedSegment.getRemainder()) : null;
            if (codeNumber == decodedSegment.getPosition()) {
                break;
            }

            codeNumber = decodedSegment.getPosition();
        }

        return resultBuffer.toString();
    }

    /**
     * Decodes one segment from offset and builds the returned segment from the cursor's final
     * position and the builder's text, so the text always includes the seed. The remainder is kept
     * only when readSegment returned a non-null segment that has one.
     */
    DecodedSegment decodeSegment(int offset, String remainingChars) throws FormatException {
        // Clears the previous segment's text; without this, earlier output would appear again in
        // later segments.
        result.setLength(0);
        if (null != remainingChars) {
            result.append(remainingChars);
        }

        cursor.setPosition(offset);
        DecodedSegment decodedSegment = readSegment();
        return decodedSegment != null && decodedSegment.hasRemainder()
                ? new DecodedSegment(cursor.getPosition(), result.toString(), decodedSegment.getRemainder())
                : new DecodedSegment(cursor.getPosition(), result.toString());
    }

    /**
     * Reads length bits from offset in this decoder's array, most significant first.
     */
    int readBits(int offset, int length) {
        return TextDecoder.extractBits(bits, offset, length);
    }
}
