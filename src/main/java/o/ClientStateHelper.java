/*
 * Reads an MQTT client's current connection state from its configuration through
 * getConfig().getState().
 */
package o;

import com.hivemq.client.mqtt.MqttClient;

import com.hivemq.client.mqtt.MqttClientState;

public final class ClientStateHelper {
    public static MqttClientState clientState(MqttClient context) {
        return context.getConfig().getState();
    }
}
