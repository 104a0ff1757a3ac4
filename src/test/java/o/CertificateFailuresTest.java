/*
 * Checks the two certificate failure wrappers: toString starts with a fixed phrase followed by the
 * wrapped exception's own toString, and equality follows the wrapped exception.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.security.cert.CertificateParsingException;
import org.junit.Test;

public class CertificateFailuresTest {
    @Test
    public void failuresCarryTheirExceptionAndDescribeIt() {
        CertificateParsingException parsing = new CertificateParsingException("bad der");
        CertParsingError parseError = new CertParsingError(parsing);
        assertTrue(parseError.toString().startsWith("Error parsing cert with: java.security.cert.CertificateParsingException: bad der"));
        assertEquals(parseError, new CertParsingError(parsing));
        // Java exceptions do not override equals, so a different CertificateParsingException
        // instance makes the wrappers unequal whatever its message; the equal pair above shares
        // one instance.
        assertNotEquals(parseError, new CertParsingError(new CertificateParsingException("other")));

        Exception encoding = new IllegalStateException("no encoding");
        CertificateEncodingFailure encodeError = new CertificateEncodingFailure(encoding);
        assertTrue(encodeError.toString().startsWith("Certificate could not be encoded with: java.lang.IllegalStateException: no encoding"));
        assertEquals(encodeError, new CertificateEncodingFailure(encoding));
    }
}
