/*
 * Singleton MQTT decoder for packets whose body is just a packet identifier: decode forwards to
 * decodeMessage, which validates the header and wraps the identifier.
 */
package o;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class WeightStyleDecoder implements MqttMessageDecoder {

    @Inject
    WeightStyleDecoder() {
    }

    @Override
    public MqttMessage decode(int flags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        return decodeMessage(flags, in);
    }

    // The fixed header flags must be 0 and the body holds only a 2-byte packet identifier.
    public PacketIdOnlyMessage decodeMessage(int flags, ByteBuf in) throws MqttDecoderException {
        // Both checks come before the read, so a malformed packet is rejected before any bytes are
        // consumed.
        DecoderChecks.checkFixedHeaderFlags(0, flags);
        DecoderChecks.checkRemainingLength(2, in.readableBytes());
        // The identifier is read as an unsigned 16-bit value, 0 to 65535.
        return PacketIdOnlyMessageFactory.create(in.readUnsignedShort());
    }
}
