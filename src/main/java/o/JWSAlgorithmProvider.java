/*
 * Base for JWS providers that fixes the supported algorithm set at construction and gives each
 * instance its own CryptoConfig.
 */
package o;

import com.nimbusds.jose.JWSProvider;
import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.Set;

public abstract class JWSAlgorithmProvider implements JWSProvider {
    private final CryptoConfig cryptoConfig = new CryptoConfig();
    private final Set<JWSAlgorithm> algorithms;

    public JWSAlgorithmProvider(Set<JWSAlgorithm> set) {
        if (set != null) {
            // The set is wrapped unmodifiable, so callers of supportedJWSAlgorithms cannot change
            // it, though later changes to the passed set still show through.
            this.algorithms = Collections.unmodifiableSet(set);
            return;
        }
        throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
    }

    @Override
    public Set<JWSAlgorithm> supportedJWSAlgorithms() {
        return this.algorithms;
    }

    public CryptoConfig getCryptoConfig() {
        return this.cryptoConfig;
    }
}
