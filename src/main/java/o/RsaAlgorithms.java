/*
 * JWS provider base fixed to six RSA algorithms: RS256, RS384 and RS512, plus the PS256, PS384 and
 * PS512 variants. Each subclass passes this same set to BaseJWSProvider.
 */
package o;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.crypto.impl.BaseJWSProvider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class RsaAlgorithms extends BaseJWSProvider {

    public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;

    static {
        // LinkedHashSet keeps insertion order, so the exposed set iterates RS before PS. The
        // unmodifiable wrapper rejects additions.
        Set<JWSAlgorithm> algorithms = new LinkedHashSet<>();
        algorithms.add(JWSAlgorithm.RS256);
        algorithms.add(JWSAlgorithm.RS384);
        algorithms.add(JWSAlgorithm.RS512);
        algorithms.add(JWSAlgorithm.PS256);
        algorithms.add(JWSAlgorithm.PS384);
        algorithms.add(JWSAlgorithm.PS512);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algorithms);

    }

    protected RsaAlgorithms() {
        super(SUPPORTED_ALGORITHMS);
    }
}
