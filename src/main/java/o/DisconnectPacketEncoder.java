/*
 * Encodes the MQTT 5 DISCONNECT packet's fixed header and its two optional properties. The
 * overridden hooks supply the header byte, the default reason code, the property length and the
 * property bytes. Each hook casts its message to DisconnectMessage, so any other message type
 * fails with a ClassCastException.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;
import com.hivemq.client.internal.mqtt.codec.encoder.mqtt5.Mqtt5MessageEncoderUtil;

@SingletonScope
public class DisconnectPacketEncoder extends PropertiesMessageEncoder.ReasonMessageEncoder.CodedReasonMessageEncoder {
    // Packet type code shifted into the upper four bits of the fixed header byte.
    private static final int FIXED_HEADER = (Mqtt5MessageType.DISCONNECT.getCode() << 4);

    @Override
    int propertiesLength(PropertiesMessage.ReasonMessage.CodedReasonMessage message) {
        return disconnectPropertiesLength((DisconnectMessage) message);
    }

    @Override
    void encodeProperties(PropertiesMessage.ReasonMessage.CodedReasonMessage message, PacketBuffer buffer) {
        encodeDisconnectProperties((DisconnectMessage) message, buffer);
    }

    @Override
    EncodableReasonCode defaultReasonCode() {
        return disconnectDefaultReasonCode();
    }

    @InjectedConstructor
    DisconnectPacketEncoder() {
    }

    @Override
    int fixedHeader() {
        // DISCONNECT has type code 14 in MQTT 5, so this is 14 << 4 = 224 (0xE0), with the low
        // flag bits left zero.
        return FIXED_HEADER;
    }

    Mqtt5DisconnectReasonCode disconnectDefaultReasonCode() {
        return DisconnectMessage.DEFAULT_REASON_CODE;
    }

    int disconnectPropertiesLength(DisconnectMessage message) {
        // Adds up the sizes of the two optional properties, using the same -1 default for the
        // expiry interval as encodeDisconnectProperties so both methods treat that value alike.
        return Mqtt5MessageEncoderUtil.intPropertyEncodedLength(message.getSessionExpiryInterval(), -1L) + Mqtt5MessageEncoderUtil.nullablePropertyEncodedLength(message.getServerReference());
    }

    void encodeDisconnectProperties(DisconnectMessage message, PacketBuffer buffer) {
        // 17 and 28 are the MQTT 5 property identifiers for session expiry interval and server
        // reference.
        Mqtt5MessageEncoderUtil.encodeIntProperty(17, message.getSessionExpiryInterval(), -1L, buffer);
        Mqtt5MessageEncoderUtil.encodeNullableProperty(28, message.getServerReference(), buffer);
    }
}
