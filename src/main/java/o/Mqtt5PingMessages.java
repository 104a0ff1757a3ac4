/*
 * Static lookup that returns the MQTT 5 ping response message type constant.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class Mqtt5PingMessages {
    public static Mqtt5MessageType getPingResponseType() {
        return Mqtt5MessageType.PINGRESP;
    }
}
