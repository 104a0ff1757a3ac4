package o;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * Configuration information that may be required by cryptography service providers.
 */
public class CryptoConfig {
    private Provider provider;
    private SecureRandom random;

    /**
     * Create a {@link CryptoConfig} with default configuration.
     */
    public CryptoConfig() {
        this(null, null);
    }

    /**
     * Create a {@link CryptoConfig} with the given Java security {@link Provider} and
     * {@link SecureRandom}.
     * @param provider The security {@link Provider}, or {@code null}.
     * @param random The {@link SecureRandom}, or {@code null} to use a default.
     */
    public CryptoConfig(Provider provider, SecureRandom random) {
        this.provider = provider;
        this.random = random;
    }

    /**
     * A null here means no provider was given.
     */
    public Provider getProvider() {
        return provider;
    }

    public SecureRandom getRandom() {
        // When no random source was given, each call returns a new SecureRandom, so repeated calls
        // don't share one instance.
        if(random == null) return new SecureRandom();
        return random;
    }
}
