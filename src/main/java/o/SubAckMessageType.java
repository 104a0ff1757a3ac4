/*
 * Gives the MQTT 5 SUBACK message type.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class SubAckMessageType {
    public static Mqtt5MessageType getType() {
        return Mqtt5MessageType.SUBACK;
    }
}
