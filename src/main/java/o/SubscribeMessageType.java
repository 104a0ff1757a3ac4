/*
 * Gives the MQTT 5 SUBSCRIBE message type.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class SubscribeMessageType {
    public static Mqtt5MessageType getSubscribeType() {
        return Mqtt5MessageType.SUBSCRIBE;
    }
}
