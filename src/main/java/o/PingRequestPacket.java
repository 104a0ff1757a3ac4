/*
 * Encodes MQTT PINGREQ packets from one shared two-byte buffer. The first byte holds the packet
 * type code shifted into the high four bits, and the second byte is a zero remaining length.
 */
package o;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.message.ping.MqttPingReq;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;

@Singleton
public class PingRequestPacket extends MqttMessageEncoder<MqttPingReq> {
    private static final ByteBuf PING_REQUEST = ByteBufAllocator.DEFAULT
            .ioBuffer(2).writeByte(Mqtt5MessageType.PINGREQ.getCode() << 4).writeByte(0);

    @Override
    protected ByteBuf encode(MqttPingReq connection, MqttEncoderContext verifier) {
        return newPingRequest();
    }

    @Inject
    PingRequestPacket() {
    }

    /**
     * retainedDuplicate gives each caller its own indexes and increments the shared reference
     * count. Releasing a sent copy therefore leaves the constant intact for later pings.
     */
    protected ByteBuf newPingRequest() {
        return PING_REQUEST.retainedDuplicate();
    }
}
