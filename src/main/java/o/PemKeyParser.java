/*
 * Turns a PEM text into a list of KeyPairs, one per recognised object, in the order they appear.
 * parseKeys reads objects one at a time and sends each to a helper that fits its type, and all
 * helpers share one static JcaPEMKeyConverter. Public keys and certificates give pairs with only a
 * public half. Full PEM key pairs give both halves. Bare private keys give a private half, plus a
 * public half rebuilt from the key when it is an RSA CRT key. Objects of any other type are
 * skipped, and any parsing or conversion error stops the whole parse.
 */
package o;

import com.nimbusds.jose.JOSEException;

import java.io.StringReader;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

public class PemKeyParser {
    private static final JcaPEMKeyConverter converter;

    public static List<KeyPair> parseKeys(String pem) throws JOSEException {
        StringReader reader = new StringReader(pem);
        PEMParser parser = new PEMParser(reader);
        List<KeyPair> keys = new ArrayList<>();
        while (true) {
            Object object;
            try {
                // readObject returns null at end of input; null matches none of the instanceof
                // checks, so it is added to nothing and the loop exits at the check below.
                object = parser.readObject();
                if (object instanceof SubjectPublicKeyInfo) {
                    keys.add(publicKeyPair((SubjectPublicKeyInfo) object));
                } else if (object instanceof X509CertificateHolder) {
                    keys.add(certificatePair((X509CertificateHolder) object));
                } else if (object instanceof PEMKeyPair) {
                    keys.add(pemKeyPair((PEMKeyPair) object));
                } else if (object instanceof PrivateKeyInfo) {
                    keys.add(privateKeyPair((PrivateKeyInfo) object));
                }
            } catch (Exception e) {
                // Every exception, whether from the PEM reader or from a conversion helper, is
                // wrapped with its message and cause, so partial results are discarded.
                throw new JOSEException(e.getMessage(), e);
            }
            // The end test comes after the type dispatch, so an unrecognised but non-null object
            // only skips one turn of the loop.
            if (object == null) {
                return keys;
            }
        }
    }

    private static KeyPair publicKeyPair(SubjectPublicKeyInfo object) throws PEMException {
        // A public key alone gives a pair whose private half is null.
        return new KeyPair(converter.getPublicKey(object), null);
    }

    private static KeyPair certificatePair(X509CertificateHolder object) throws PEMException {
        // Only the certificate's subject public key is kept; the rest of the certificate is
        // dropped.
        return new KeyPair(converter.getPublicKey(object.getSubjectPublicKeyInfo()), null);
    }

    private static KeyPair pemKeyPair(PEMKeyPair object) throws PEMException {
        return converter.getKeyPair(object);
    }

    private static KeyPair privateKeyPair(PrivateKeyInfo object) throws PEMException, NoSuchAlgorithmException, InvalidKeySpecException {
        PrivateKey key = converter.getPrivateKey(object);
        // Private keys that are not RSA CRT keys carry no public parts here, so their public half
        // is left null.
        if (!(key instanceof RSAPrivateCrtKey)) {
            return new KeyPair(null, key);
        }
        RSAPrivateCrtKey rsaPrivateKey = (RSAPrivateCrtKey) key;
        // An RSA CRT key holds the modulus and public exponent, which are enough to rebuild the
        // matching public key through the RSA KeyFactory.
        return new KeyPair(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(rsaPrivateKey.getModulus(), rsaPrivateKey.getPublicExponent())), key);
    }

    static {
        converter = new JcaPEMKeyConverter();
    }
}
