/*
 * Decodes an MQTT packet type that has no payload. Both the fixed-header flags and the remaining
 * length must be zero, and the result is always the single shared MqttPingResp instance.
 */
package o;

import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.ping.MqttPingResp;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import javax.inject.Inject;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

/**
 * One instance is injected and shared, which works because the decoder holds no state.
 */
@Singleton
public class EmptyPacketDecoder implements MqttMessageDecoder {
   @Inject
   EmptyPacketDecoder() {
   }

   /**
    * Passes 0 with the flags and with the readable byte count to MqttMessageDecoderUtil, then
    * returns the shared Instrument value; no bytes are read.
    */
   public MqttPingResp decodePacket(int flags, ByteBuf buffer) throws MqttDecoderException {
      MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
      // Any readable byte fails the length check, so a body of any size is rejected before it is
      // read.
      MqttMessageDecoderUtil.checkRemainingLength(0, buffer.readableBytes());
      return MqttPingResp.INSTANCE;
   }

   @Override
   public MqttMessage decode(int flags, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
      // The context is ignored; the result does not depend on it.
      return this.decodePacket(flags, buffer);
   }
}
