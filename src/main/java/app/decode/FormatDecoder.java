/*
 * Decodes a symbol's bit matrix. BitMatrixParser reads the codewords, and Reed-Solomon over
 * ZXing's MaxiCode 64-element field corrects the primary block, then the secondary block in two
 * interleaved halves. DecodedBitStreamParser then decodes the corrected data using the mode read
 * from the primary block. A failed correction surfaces as ChecksumException and an unsupported
 * mode as FormatException.
 */
package app.decode;

import java.util.Map;












public final class FormatDecoder {

    private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder decoder = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.MAXICODE_FIELD_64);

    private void correctBlock(byte[] codewordBytes, int offset, int dataCodewords, int ecCodewords, int step) throws com.google.zxing.ChecksumException {
        int length = dataCodewords + ecCodewords;
        // step 0 corrects the whole span; step 1 takes the even positions and step 2 the odd ones,
        // and each half gets half the EC codewords.
        int limit = (step == 0) ? 1 : 2;
        // For the secondary block, 124 codewords split into halves of 62; with step 2, position 1
        // lands in block[0].
        int[] block = new int[length / limit];
        
        for (int i = 0; i < length; i++) {
            if (step == 0 || i % 2 == step - 1) {
                block[i / limit] = codewordBytes[i + offset] & 255;
            }
        }
        
        try {
            // Reed-Solomon failure is reported as a com.google.zxing.ChecksumException.
            decoder.decode(block, ecCodewords / limit);
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException ignored) {
            throw com.google.zxing.ChecksumException.getChecksumInstance();
        }
        
        // Only data positions are written back; EC codewords in the array stay as read.
        for (int i = 0; i < dataCodewords; i++) {
            if (step == 0 || i % 2 == step - 1) {
                codewordBytes[i + offset] = (byte)block[i / limit];
            }
        }
    }

    public com.google.zxing.common.DecoderResult decode(com.google.zxing.common.BitMatrix bitMatrix, Map<com.google.zxing.DecodeHintType, ?> hints) throws com.google.zxing.FormatException, com.google.zxing.ChecksumException {
        BitMatrixParser parser = new BitMatrixParser(bitMatrix);
        byte[] codewordBytes = parser.readCodewords();
        
        correctBlock(codewordBytes, 0, 10, 10, 0);
        // The mode is the low four bits of the corrected first codeword.
        int dataMask = codewordBytes[0] & 15;
        byte[] correctedBytes;
        
        switch (dataMask) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default:
                throw com.google.zxing.FormatException.getFormatInstance();
                
            case 2:
            case 3:
            case 4:
                correctBlock(codewordBytes, 20, 84, 40, 1);
                correctBlock(codewordBytes, 20, 84, 40, 2);
                // 10 primary data codewords plus 84 secondary ones; mode 5 below gives 10 plus 68.
                correctedBytes = new byte[94];
                break;
                
            case 5:
                correctBlock(codewordBytes, 20, 68, 56, 1);
                correctBlock(codewordBytes, 20, 68, 56, 2);
                correctedBytes = new byte[78];
                break;
        }
        
        System.arraycopy(codewordBytes, 0, correctedBytes, 0, 10);
        // Secondary data starts at index 20, skipping the 10 primary EC codewords.
        System.arraycopy(codewordBytes, 20, correctedBytes, 10, correctedBytes.length - 10);
        
        return DecodedBitStreamParser.decode(correctedBytes, dataMask);
    }
}
