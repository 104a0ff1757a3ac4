/*
 * Exposes the MQTT 5 PUBREC message type through a static accessor.
 */
package core;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class PubRecMessageType {
    public static Mqtt5MessageType pubrecType() {
        return Mqtt5MessageType.PUBREC;
    }
}
