/*
 * Checks that ExceptionMapper.mapThrowable turns MQTT 5 exceptions from the HiveMQ client into
 * their MQTT 3 forms and keeps the message. A session expiry is rebuilt with its cause converted.
 * Any other throwable comes back as the same instance.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnectBuilder;
import com.hivemq.client.mqtt.exceptions.MqttSessionExpiredException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3DisconnectException;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;

import java.io.IOException;

import org.junit.Test;

public class ExceptionMapperTest {
    /**
     * Builds an MQTT 5 disconnect exception from a default disconnect message, carrying the given
     * text.
     */
    private static Mqtt5DisconnectException disconnect(String message) {
        return new Mqtt5DisconnectException(new MqttDisconnectBuilder.Default().build(), message);
    }

    @Test
    public void mqtt5ExceptionsBecomeTheirMqtt3FormAndOthersPassThrough() {
        Throwable mapped = ExceptionMapper.mapThrowable(disconnect("server went away"));
        assertTrue(mapped instanceof Mqtt3DisconnectException);
        assertEquals("server went away", mapped.getMessage());

        // A session expiry is rebuilt around the converted cause.
        Throwable expired = ExceptionMapper.mapThrowable(new MqttSessionExpiredException("expired", disconnect("gone")));
        // The outer type stays a session expiry; only its cause changes form.
        assertTrue(expired instanceof MqttSessionExpiredException);
        assertTrue(expired.getCause() instanceof Mqtt3DisconnectException);

        // Checked throwables and unrelated runtime exceptions come back unchanged.
        IOException io = new IOException("io");
        // assertSame checks identity: the same object comes back, not a copy.
        assertSame(io, ExceptionMapper.mapThrowable(io));
        IllegalStateException other = new IllegalStateException();
        assertSame(other, ExceptionMapper.mapThrowable(other));
    }
}
