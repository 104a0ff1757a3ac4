/*
 * Encodes MQTT 3 PUBLISH packets for the HiveMQ client as a singleton, injected encoder. The
 * base-class hooks cast the generic message to a stateful publish and delegate, and
 * calculateLength supplies the remaining-length value.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.encoder.mqtt3.Mqtt3MessageEncoder;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

import java.nio.ByteBuffer;

@Singleton
public class Mqtt3PublishEncoder extends Mqtt3MessageEncoder {
    /**
     * Puts the PUBLISH type code in the high nibble and leaves the low flag bits at zero.
     */
    private static final int fixedHeader = Mqtt3MessageType.PUBLISH.getCode() << 4;

    @Inject
    Mqtt3PublishEncoder() {
    }

    @Override
    int remainingLength(MqttMessage fullMqttMessage) {
        return calculateLength((MqttStatefulPublish) fullMqttMessage);
    }

    @Override
    void encode(MqttMessage fullMqttMessage, ByteBuf byteWriter, int i) {
        writeTo((MqttStatefulPublish) fullMqttMessage, byteWriter, i);
    }

    @Override
    ByteBuf encode(MqttMessage fullMqttMessage, MqttEncoderContext byteBufAllocator, int i, int i2) {
        return encodeBuffer((MqttStatefulPublish) fullMqttMessage, byteBufAllocator, i, i2);
    }

    int calculateLength(MqttStatefulPublish publishWrapper) {
        MqttPublish internalPublish = publishWrapper.stateless();
        int i = internalPublish.getTopic().encodedLength();
        // Only QoS 1 and QoS 2 publishes carry a 2-byte packet identifier.
        if (internalPublish.getQos() != MqttQos.AT_MOST_ONCE) {
            i += 2;
        }
        ByteBuffer payload =  internalPublish.getRawPayload();
        // remaining() counts bytes without moving the buffer's position. For example, a topic of
        // encoded length 5 at QoS 1 with 10 payload bytes gives 5 + 2 + 10 = 17, and a null
        // payload adds nothing.
        return payload != null ? i + payload.remaining() : i;
    }

    HapticBufferGuard unused;
}
