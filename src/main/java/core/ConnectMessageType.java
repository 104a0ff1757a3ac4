/*
 * Exposes the MQTT 5 CONNECT message type through a static accessor.
 */
package core;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class ConnectMessageType {
    public static Mqtt5MessageType connectType() {
        return Mqtt5MessageType.CONNECT;
    }
}
