/*
 * MQTT subscription constants: QoS EXACTLY_ONCE and retain handling SEND, which are implicitly
 * public static final.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public interface SubscriptionDefaults {
    static final MqttQos qos = MqttQos.EXACTLY_ONCE;
    static final Mqtt5RetainHandling retainHandling = Mqtt5RetainHandling.SEND;
}
