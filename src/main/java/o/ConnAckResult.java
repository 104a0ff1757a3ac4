/*
 * Exposes a connection acknowledgement's MQTT 5 reason code and an optional ConnAckOption.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

import java.util.Optional;

public interface ConnAckResult extends MqttMessageInfo
{
    Optional<ConnAckOption> findOption();
    
    Mqtt5ConnAckReasonCode getInfo();
}
