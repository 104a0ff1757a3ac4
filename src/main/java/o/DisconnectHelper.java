/*
 * Turns the different ways of asking for a disconnect into a single DisconnectEvent, fired as a
 * user event through the connection channel's pipeline. Every overload ends in the three-argument
 * disconnect, which pairs an exception with a disconnect source. All the others pass the client as
 * the source. The reason-code variants first build an MQTT 5 disconnect message carrying the code
 * and a reason string, then wrap it in an Mqtt5DisconnectException.
 */
package o;

import com.hivemq.client.mqtt.exceptions.ConnectionClosedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public final class DisconnectHelper {
    static void fire(ConnectionChannel channel, DisconnectEvent cause) {
        channel.pipeline().fireUserEventTriggered(cause);
    }

    public static void disconnect(ConnectionChannel channel, Throwable exception) {
        disconnect(channel, exception, MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ConnectionChannel channel, String reason) {
        disconnect(channel, new ConnectionClosedException(reason), MqttDisconnectSource.CLIENT);
    }

    public static void disconnect(ConnectionChannel channel, Throwable exception, MqttDisconnectSource source) {
        fire(channel, new DisconnectEvent(exception, source));
    }

    public static void disconnect(ConnectionChannel channel, Mqtt5DisconnectReasonCode reasonCode, String reasonString) {
        // The same reasonString is used both as the message's reason string and as the exception's
        // message.
        disconnect(channel, new Mqtt5DisconnectException(((DisconnectMessageBuilder.Default) ((DisconnectMessageBuilder.Default) new DisconnectMessageBuilder.Default().reasonCode(reasonCode)).reasonString(reasonString)).build(), reasonString), MqttDisconnectSource.CLIENT);
    }

    public static void disconnectWithCause(ConnectionChannel channel, Mqtt5DisconnectReasonCode reasonCode, Throwable cause) {
        // The cause's message becomes the reason string and the cause itself stays on the
        // exception. A null cause throws here, before any event is fired.
        disconnect(channel, new Mqtt5DisconnectException(((DisconnectMessageBuilder.Default) ((DisconnectMessageBuilder.Default) new DisconnectMessageBuilder.Default().reasonCode(reasonCode)).reasonString(cause.getMessage())).build(), cause), MqttDisconnectSource.CLIENT);
    }
}
