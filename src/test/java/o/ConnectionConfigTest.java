/*
 * Holds three separate checks. First, the values of ConnectionConfig.DEFAULT and equality by
 * value. Second, ClientStateHelper reading an MQTT client's state. Third, ContentEncryptor
 * wrapping a content key with AES-GCM so that decrypting with the wrapping key gives the same key
 * bytes back.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.nimbusds.jose.crypto.impl.AESGCM;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.util.Container;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class ConnectionConfigTest {
    @Test
    public void defaultHasNoHostsAndATenSecondTimeout() {
        assertEquals(10_000L, ConnectionConfig.DEFAULT.getTimeoutMillis());
        assertNull(ConnectionConfig.DEFAULT.getPrimaryHosts());
        // Configs compare by value: one built with the same null fields, the same 10 000 ms
        // timeout and DEFAULT's hostname verifier equals DEFAULT, while one with a 5 000 ms
        // timeout does not.
        assertEquals(ConnectionConfig.DEFAULT,
                new ConnectionConfig(null, null, null, null, 10_000, ConnectionConfig.DEFAULT.getHostnameVerifier()));
        assertNotEquals(ConnectionConfig.DEFAULT, new ConnectionConfig(null, null, null, null, 5_000, null));
    }

    @Test
    public void clientStateIsReadFromTheClientsConfig() {
        // A client that was built but never connected must report DISCONNECTED.
        MqttClient client = MqttClient.builder().identifier("test").serverHost("localhost").useMqttVersion5().build();
        assertEquals(MqttClientState.DISCONNECTED, ClientStateHelper.clientState(client));
    }

    @Test
    public void wrappedContentKeyUnwrapsWithTheWrappingKey() throws Exception {
        SecretKey contentKey = new SecretKeySpec(new byte[16], "AES");
        byte[] wrapping = new byte[16];
        wrapping[0] = 9;
        SecretKey wrappingKey = new SecretKeySpec(wrapping, "AES");
        // The IV is held in a Container that is passed to encrypt; the test later reads the IV
        // from that same container with iv.get() to decrypt.
        Container<byte[]> iv = new Container<>(AESGCM.generateIV(new java.security.SecureRandom()));

        // The content key is the plaintext and the wrapping key is the AES-GCM key, with no
        // provider given.
        AuthenticatedCipherText wrapped = ContentEncryptor.encrypt(contentKey, iv, wrappingKey, null);

        // Decryption needs the same IV and an empty array of additional authenticated data, with
        // the tag passed separately from the ciphertext.
        byte[] plain = AESGCM.decrypt(wrappingKey, iv.get(), wrapped.getCipherText(), new byte[0],
                wrapped.getAuthenticationTag(), null);
        assertArrayEquals(contentKey.getEncoded(), plain);
    }
}
