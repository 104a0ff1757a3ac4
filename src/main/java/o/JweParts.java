/*
 * Holds the five parts of a JSON Web Encryption message, namely the header, encrypted key,
 * initialization vector, cipher text and authentication tag, as Nimbus Base64URL values with
 * read-only getters. Only the cipher text is checked when the object is built.
 */
package o;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

public final class JweParts {
   private final Base64URL authTag;
   private final Base64URL cipherText;
   private final Base64URL encryptedKey;
   private final JWEHeader header;
   private final Base64URL initializationVector;

   public JweParts(JWEHeader header, Base64URL encryptedKey, Base64URL initializationVector, Base64URL cipherText, Base64URL authTag) {
      this.header = header;
      this.encryptedKey = encryptedKey;
      this.initializationVector = initializationVector;
      // A null cipher text stops construction with an exception, while the header, key, vector and
      // tag are accepted as null and their getters then return null.
      if (cipherText == null) {
         throw new IllegalArgumentException("The cipher text must not be null");
      } else {
         this.cipherText = cipherText;
         this.authTag = authTag;
      }
   }

   public JWEHeader getHeader() {
      return this.header;
   }

   public Base64URL getEncryptedKey() {
      return this.encryptedKey;
   }

   public Base64URL getInitializationVector() {
      return this.initializationVector;
   }

   public Base64URL getCipherText() {
      return this.cipherText;
   }

   public Base64URL getAuthenticationTag() {
      return this.authTag;
   }
}
