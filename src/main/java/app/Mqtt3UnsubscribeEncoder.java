package app;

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
    int remainingLength(EncodableMessage message) {
        return calculateLength((UnsubscribeWrapper) message);
    }

    @Override
    void encodeMessage(EncodableMessage message, ByteWriter byteWriter, int i) {
        encode((UnsubscribeWrapper) message, byteWriter, i);
    }

    /**
     * The 2 is the packet identifier. Each topic filter adds its own encoded length, so filters of
     * 5 and 7 bytes give 14.
     */
    int calculateLength(UnsubscribeWrapper unsubscribeWrapper) {
        int i = 2;
        ImmutableList<TopicFilter> immutableList = ((Unsubscribe) unsubscribeWrapper.getUnsubscribe()).getTopicFilters();
        for (int i2 = 0; i2 < immutableList.size(); i2++) {
            i += immutableList.get(i2).encodedLength();
        }
        return i;
    }

    /**
     * The byte order follows the UNSUBSCRIBE layout: fixed header, remaining length, packet
     * identifier, then the topic filters in list order.
     */
    void encode(UnsubscribeWrapper unsubscribeWrapper, ByteWriter byteWriter, int i) {
        writeHeader(byteWriter, i);
        writeLength(unsubscribeWrapper, byteWriter);
        writeTopics(unsubscribeWrapper, byteWriter);
    }

    private static void writeHeader(ByteWriter byteWriter, int i) {
        byteWriter.writeByte(fixedHeader);
        RemainingLength.encode(i, byteWriter);
    }

    private static void writeLength(UnsubscribeWrapper unsubscribeWrapper, ByteWriter byteWriter) {
        // Writes the 2-byte packet identifier counted in calculateLength.
        byteWriter.writeShort(unsubscribeWrapper.getPacketIdentifier());
    }

    private static void writeTopics(UnsubscribeWrapper unsubscribeWrapper, ByteWriter byteWriter) {
        ImmutableList<TopicFilter> immutableList = ((Unsubscribe) unsubscribeWrapper.getUnsubscribe()).getTopicFilters();
        for (int i = 0; i < immutableList.size(); i++) {
            immutableList.get(i).writeTo(byteWriter);
        }
    }
}
