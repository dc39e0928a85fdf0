/*
 * Verifies a login response by SHA-512 hashing a string plus a salt and comparing the hex digest,
 * ignoring case, with an expected token.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.util.Trace;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginSecurityCheckUtils {

    public static boolean checkSHA512(String origString, String salt, String clientToken) {
        // A missing token or salt fails the check without hashing.
        if (clientToken == null) return  false;
        if (salt == null) return false;

        String outString = null;
        String origStringWithSalt = origString.concat(salt);

        try{
            MessageDigest sha512 = MessageDigest.getInstance("SHA-512");
            byte[] dataBytes = origStringWithSalt.getBytes();
            byte[] digest = sha512.digest(dataBytes);
            // Sign 1 keeps the number non-negative, but toString(16) drops leading zeros. The loop
            // pads back to 128 hex characters, i.e. 64 digest bytes times 2.
            BigInteger hash = new BigInteger(1, digest);
            outString = hash.toString(16);
            StringBuilder outStringBuilder = new StringBuilder(outString);
            while(outStringBuilder.length() < digest.length * 2 ){
                outStringBuilder.insert(0, "0");
            }
                return outStringBuilder.toString().equalsIgnoreCase(clientToken);
        } catch(NoSuchAlgorithmException exception){
            Trace.e(exception.getMessage());
            exception.printStackTrace();
        }

        // Reached only if SHA-512 is unavailable, which fails the check.
        return false;
    }
}
