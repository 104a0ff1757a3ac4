package app;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

import java.nio.ByteBuffer;

@Singleton
public class Mqtt3PublishEncoder extends Mqtt3MessageEncoder {
    /**
     * Only the packet type is set here. The low nibble, which holds the dup, QoS and retain flags,
     * is left as zero.
     */
    private static final int fixedHeader = Mqtt3MessageType.PUBLISH.getCode() << 4;

    @Inject
    Mqtt3PublishEncoder() {
    }

    @Override
    int remainingLength(EncodableMessage fullMqttMessage) {
        return calculateLength((PublishWrapper) fullMqttMessage);
    }

    @Override
    void encodeMessage(EncodableMessage fullMqttMessage, ByteWriter byteWriter, int i) {
        writeTo((PublishWrapper) fullMqttMessage, byteWriter, i);
    }

    @Override
    ByteWriter encodeToBuffer(EncodableMessage fullMqttMessage, EncoderContext byteBufAllocator, int i, int i2) {
        return encodeBuffer((PublishWrapper) fullMqttMessage, byteBufAllocator, i, i2);
    }

    int calculateLength(PublishWrapper publishWrapper) {
        Publish internalPublish = publishWrapper.getPublish();
        int i = internalPublish.getTopic().encodedLength();
        // A packet identifier is only present for QoS 1 and 2.
        if (internalPublish.getQos() != MqttQos.AT_MOST_ONCE) {
            i += 2;
        }
        ByteBuffer payload =  internalPublish.getPayload();
        // A 10-byte topic at QoS 1 with a 20-byte payload gives 32. The remaining() count depends
        // on the buffer's current position, and a null payload adds nothing.
        return payload != null ? i + payload.remaining() : i;
    }

    HapticBufferGuard unused;
}
