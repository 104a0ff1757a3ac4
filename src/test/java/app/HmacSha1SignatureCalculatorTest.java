/*
 * Checks HmacSha1SignatureCalculator against a known HMAC-SHA1 vector: the constructor's string is
 * the key and computeSignature's bytes are the message.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HmacSha1SignatureCalculatorTest {

    @Test
    public void signsWithHmacSha1OfTheApiKey() {
        // RFC 2202 test case 2.
        byte[] signature = new HmacSha1SignatureCalculator("Jefe")
                .computeSignature("what do ya want for nothing?".getBytes(StandardCharsets.UTF_8));
        // Each byte becomes two lowercase hex digits; %02x on a negative byte prints its low 8
        // bits, so -1 gives ff, not a sign.
        StringBuilder hex = new StringBuilder();
        for (byte b : signature) {
            hex.append(String.format("%02x", b));
        }
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex.toString());
    }
}
