/*
 * Encodes an MQTT UNSUBSCRIBE packet. write emits, in order, the fixed header with the remaining
 * length, the packet identifier, the encodeFlags value and the properties, and then each topic
 * filter. The envelope-typed overrides cast to Message and forward to the Message-typed methods. A
 * single injected instance is shared, and the class declares no instance fields.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.message.unsubscribe.MqttUnsubscribe;
import com.hivemq.client.internal.util.collections.ImmutableList;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;

@Singleton
public class UnsubscribeMessage extends MessageEncoder {

    // Packet type in the high nibble, reserved flags 0b0010 in the low nibble.
    private static final int FIXED_HEADER = (Mqtt5MessageType.UNSUBSCRIBE.getCode() << 4) | 2;

    @Override
    void write(
            Messages.Envelope envelope,
            Output out,
            int bodyLength,
            int encodeFlags,
            int maxPacketSize) {
        // The envelope must be a Message at runtime, otherwise the cast throws ClassCastException.
        write((Message) envelope, out, bodyLength, encodeFlags, maxPacketSize);
    }

    @Override
    int bodyLength(final Messages.Envelope encodable) {
        return contentLength((Message) encodable);
    }

    @Override
    int encodedLength(final Messages.Envelope encodable) {
        return bodyLength((Message) encodable);
    }

    @Inject
    UnsubscribeMessage() {
    }

    int bodyLength(final Message context) {
        final ImmutableList<MqttTopicFilterImpl> properties = ((MqttUnsubscribe) context.body()).getTopicFilters();
        // Starts at 2 for the two-byte packet identifier written by writeShort, then adds each
        // topic filter's encoded length.
        int length = 2;
        for (int i = 0; i < properties.size(); i++) {
            length += properties.get(i).encodedLength();
        }
        return length;
    }

    int contentLength(final Message context) {
        return propertiesLength(context);
    }

    void write(
            final Message context,
            final Output out,
            final int bodyLength,
            final int encodeFlags,
            final int maxPacketSize) {
        // The order follows the wire layout of fixed header, variable header and then topic filter
        // payload; reordering these calls would corrupt the packet.
        writeFixedHeader(out, bodyLength);
        writeBody(context, out, encodeFlags, maxPacketSize);
        writeEach(context, out);
    }

    private static void writeFixedHeader(final Output out, final int bodyLength) {
        out.writeByte(FIXED_HEADER);
        // The remaining length is a variable byte integer carrying 7 bits per byte, so 200 becomes
        // the two bytes 0xC8 0x01.
        MqttVariableByteInteger.encode(bodyLength, out);
    }

    private void writeBody(final Message context, final Output out, final int encodeFlags, final int maxPacketSize) {
        out.writeShort(context.packetId());
        writeSection(context, out, encodeFlags, maxPacketSize);
    }

    private void writeSection(
            final Message context, final Output out, final int encodeFlags, final int maxPacketSize) {
        // encodeFlags is written as a variable byte integer directly before the properties.
        MqttVariableByteInteger.encode(encodeFlags, out);
        writeProperties(context, out, maxPacketSize);
    }

    private static void writeEach(final Message context, final Output out) {
        final ImmutableList<MqttTopicFilterImpl> properties = ((MqttUnsubscribe) context.body()).getTopicFilters();
        for (int i = 0; i < properties.size(); i++) {
            properties.get(i).encode(out);
        }
    }
}
