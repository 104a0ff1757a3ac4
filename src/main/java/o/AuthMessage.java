package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * Provides the message type for AUTH messages.
 */
public final class AuthMessage {

    /**
     * @return {@link Mqtt5MessageType#AUTH}.
     */
    public static Mqtt5MessageType authType() {
        // Returns the same constant every time; the class holds no state.
        return Mqtt5MessageType.AUTH;
    }
}
