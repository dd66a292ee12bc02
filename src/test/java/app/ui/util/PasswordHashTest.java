package app.ui.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

/** The app sends, and compares, passwords as the hash the server stores: MD5 as 32 lower-case hex digits. */
public class PasswordHashTest {

    /** How the server's stand-in writes a password it makes (UserApi.requestPassword). */
    private static String serverHash(String password) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the bytes as unsigned, so a leading 1 bit cannot give a negative number.
        // BigInteger drops leading zero bytes, so "%032x" pads back to 32 digits. A hash starting
        // 00 would otherwise print as 30 digits.
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    public void md5IsTheServersHashIncludingLeadingZeroDigits() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", UIUtility.md5(""));
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", UIUtility.md5("secret"));
        // the MD5 of "363" starts with a zero byte: 00411460f7c92d2124a67ea0f4cb5f85
        assertEquals(serverHash("363"), UIUtility.md5("363"));
    }
}
