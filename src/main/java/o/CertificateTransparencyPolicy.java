/*
 * Declares one check of an X509 certificate against a string-keyed map, yielding an
 * indexOfKeyframe.
 */
package o;

import java.security.cert.X509Certificate;
import java.util.Map;

public interface CertificateTransparencyPolicy {
    indexOfKeyframe verify(X509Certificate x509Certificate, Map<String, ? extends getKeyframeIdAt> map);
}
