package o;

/**
 * Base type of the MQTT message results, such as ConnAckResult.
 */
public interface MqttMessageInfo {
}
