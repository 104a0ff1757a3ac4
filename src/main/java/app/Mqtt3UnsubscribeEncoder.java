/*
 * Encodes MQTT 3 UNSUBSCRIBE packets as a singleton, injected encoder. remainingLength sizes the
 * variable part from the packet identifier and the topic filters. encode then writes the fixed
 * header, that length, the identifier and each filter, in that wire order.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.encoder.mqtt3.Mqtt3MessageEncoder;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.message.unsubscribe.MqttStatefulUnsubscribe;
import com.hivemq.client.internal.mqtt.message.unsubscribe.MqttUnsubscribe;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.util.collections.ImmutableList;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@Singleton
public class Mqtt3UnsubscribeEncoder extends Mqtt3MessageEncoder {
    // packet type in the high nibble, fixed flags 0010 in the low nibble
    private static final int fixedHeader = (Mqtt3MessageType.UNSUBSCRIBE.getCode() << 4) | 0x2;

    @Inject
    Mqtt3UnsubscribeEncoder() {
    }

    @Override
    int remainingLength(MqttMessage message) {
        return calculateLength((MqttStatefulUnsubscribe) message);
    }

    @Override
    void encode(MqttMessage message, ByteBuf byteWriter, int i) {
        encode((MqttStatefulUnsubscribe) message, byteWriter, i);
    }

    int calculateLength(MqttStatefulUnsubscribe unsubscribeWrapper) {
        // Starts at 2 for the packet identifier, then adds each filter's encoded size; two filters
        // of 5 and 7 bytes give 14.
        int i = 2;
        ImmutableList<MqttTopicFilterImpl> immutableList = ((MqttUnsubscribe) unsubscribeWrapper.stateless()).getTopicFilters();
        for (int i2 = 0; i2 < immutableList.size(); i2++) {
            i += immutableList.get(i2).encodedLength();
        }
        return i;
    }

    void encode(MqttStatefulUnsubscribe unsubscribeWrapper, ByteBuf byteWriter, int i) {
        // The three writes must stay in this order, since the receiver reads the fixed header and
        // length before the identifier and the filters.
        writeHeader(byteWriter, i);
        writeLength(unsubscribeWrapper, byteWriter);
        writeTopics(unsubscribeWrapper, byteWriter);
    }

    private static void writeHeader(ByteBuf byteWriter, int i) {
        byteWriter.writeByte(fixedHeader);
        // The remaining length i is written as a variable byte integer: values below 128 take one
        // byte, and larger values take more.
        MqttVariableByteInteger.encode(i, byteWriter);
    }

    private static void writeLength(MqttStatefulUnsubscribe unsubscribeWrapper, ByteBuf byteWriter) {
        // writeShort writes the identifier as two big-endian bytes.
        byteWriter.writeShort(unsubscribeWrapper.getPacketIdentifier());
    }

    private static void writeTopics(MqttStatefulUnsubscribe unsubscribeWrapper, ByteBuf byteWriter) {
        ImmutableList<MqttTopicFilterImpl> immutableList = ((MqttUnsubscribe) unsubscribeWrapper.stateless()).getTopicFilters();
        for (int i = 0; i < immutableList.size(); i++) {
            // Filters are written in list order, the same order in which calculateLength summed
            // them.
            immutableList.get(i).encode(byteWriter);
        }
    }
}
