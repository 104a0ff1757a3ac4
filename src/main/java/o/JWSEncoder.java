package o;

import com.nimbusds.jose.JWSProvider;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.Base64URL;

/**
 * Produces a {@link Base64URL} encoded output.
 */
public interface JWSEncoder extends JWSProvider {

    /**
     * Gets the encoded output.
     *
     * @return The Base64URL encoded output.
     * @throws JOSEException If the encoding fails.
     */
    Base64URL encode() throws JOSEException;
}
