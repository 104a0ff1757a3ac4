package o;

/**
 * The MQTT message data types that {@link HasMessageType} tags; no caller reads a member of it.
 */
public interface MqttMessageData {
}
