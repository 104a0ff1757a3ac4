package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * Interface for objects that expose a {@link Mqtt5MessageType}.
 */
public interface MessageTyped {

    /**
     * @return the type of this message.
     */
    public Mqtt5MessageType getMessageType();

}
