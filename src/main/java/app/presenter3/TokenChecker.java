/*
 * Verifies a server-supplied token by hashing the expected text with a timestamp appended using
 * SHA-512 and comparing the hex digest to the token without regard to case.
 */
package app.presenter3;

import com.cytevik.mpos.util.AppLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenChecker {

    public static boolean matchesHash(String textToMatch, String createdOn, String clientToken) {
        // A null clientToken or createdOn, or a missing SHA-512 implementation, makes the method
        // return false.
        if (clientToken != null) {
            if (createdOn != null) {
                String message = textToMatch.concat(createdOn);
                MessageDigest digest;
                try {
                    digest = MessageDigest.getInstance("SHA-512");
                    byte[] messageDigest = digest.digest(message.getBytes());
                    // Signum 1 reads the digest bytes as unsigned, and toString(16) drops leading
                    // zeros, so the loop pads back to two hex digits per byte, 128 characters for
                    // SHA-512's 64 bytes; a digest starting with byte 0x0a gives "a..." before
                    // padding and "0a..." after.
                    BigInteger number = new BigInteger(1, messageDigest);
                    StringBuilder hashText = new StringBuilder(number.toString(16));
                    while (hashText.length() < messageDigest.length * 2) {
                        hashText.insert(0, "0");
                    }
                    return hashText.toString().equalsIgnoreCase(clientToken);
                } catch (NoSuchAlgorithmException e) {
                    AppLog.error(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

}
