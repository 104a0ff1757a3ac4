package o;

import com.nimbusds.jose.crypto.impl.AESGCM;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.util.Container;

import com.nimbusds.jose.JOSEException;

import java.security.Provider;

import javax.crypto.SecretKey;

/**
 * Wraps keys only: the plaintext is the content key's raw bytes, never a message payload.
 */
public class ContentEncryptor {
   // Encrypts the encoded bytes of contentKey with wrappingKey and empty additional data.
   public static AuthenticatedCipherText encrypt(SecretKey contentKey, Container<byte[]> ivHolder, SecretKey wrappingKey, Provider provider) throws JOSEException {
      return AESGCM.encrypt(wrappingKey, ivHolder, contentKey.getEncoded(), new byte[0], provider);
   }
}
