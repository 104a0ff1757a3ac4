/*
 * Reports DISCONNECT as the MQTT 5 message type, and reads the library's default disconnect reason
 * code when the class is loaded.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5Disconnect;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public final class DisconnectMessageInfo {
    // Reading the field initializes DisconnectDefaults together with this class
    static {
        Mqtt5DisconnectReasonCode mqtt5DisconnectReasonCode = Mqtt5Disconnect.DEFAULT_REASON_CODE;
    }

    public static Mqtt5MessageType messageType() {
        return Mqtt5MessageType.DISCONNECT;
    }
}
