/*
 * Converts between strings and bytes in ASCII and UTF-8, wrapping the checked
 * UnsupportedEncodingException in a RuntimeException and reporting UTF-8 decoding failures as a
 * CodedException.
 */
package encoding;

import app.errors.CodedException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class StringCodec {

    public static byte[] toAsciiBytes(String str) {
        try {
            // String.getBytes replaces characters outside ASCII with the charset's replacement
            // byte instead of failing.
            return str.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String fromAsciiBytes(byte[] buf, int pos, int len) {
        try {
            return new String(buf, pos, len, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Public and mutable: setting it to REPLACE or IGNORE makes decodeUtf8 substitute or drop bad
     * bytes instead of throwing.
     */
    public static CodingErrorAction reportAction = CodingErrorAction.REPORT;

    public static String decodeUtf8(ByteBuffer buf) throws CodedException {
        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        decoder.onMalformedInput(reportAction);
        decoder.onUnmappableCharacter(reportAction);
        try {
            // Decodes from position to limit; mark and reset put the position back on success, so
            // the caller's buffer looks unread.
            buf.mark();
            CharBuffer b = decoder.decode(buf);
            String result = b.toString();
            buf.reset();
            return result;
        } catch (CharacterCodingException e) {
            throw new CodedException(1007, e);
        }
    }

    public static byte[] toUtf8Bytes(String val) {
        byte[] utf8Bytes;
        try {
            utf8Bytes = val.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return utf8Bytes;
    }
}
