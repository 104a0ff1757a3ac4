/*
 * Builds new MqttClientStateException instances with fixed messages, one for a client that is not
 * connected and one for a client that is already connected or connecting.
 */
package internal;

import com.hivemq.client.mqtt.exceptions.MqttClientStateException;

public final class ClientStateExceptions {

    public static MqttClientStateException notConnected() {
        return new MqttClientStateException("MQTT client is not connected.");
    }

    public static MqttClientStateException alreadyConnected() {
        return new MqttClientStateException("MQTT client is already connected or connecting.");
    }
}
