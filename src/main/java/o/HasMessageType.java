package o;

/**
 * Subtype of MqttMessageData that declares no members of its own.
 */
public interface HasMessageType extends MqttMessageData {}
