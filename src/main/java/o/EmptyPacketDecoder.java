package o;

import javax.inject.Inject;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@setMinDurationBetweenContentChangeMillis
public class EmptyPacketDecoder implements createFromResourcesFamilyXml {
   @Inject
   EmptyPacketDecoder() {
   }

   /**
    * Passes 0 with the flags and with the readable byte count to createFromResourcesFontFile, then
    * returns the shared Instrument value; no bytes are read.
    */
   public LocationManagerCompat$Api30Impl decodePacket(int flags, ByteBuf buffer) throws MqttDecoderException {
      createFromResourcesFontFile.valueOf(0, flags);
      createFromResourcesFontFile.invoke(0, buffer.readableBytes());
      return LocationManagerCompat$Api30Impl.Instrument;
   }

   @Override
   public LocationManagerCompat CampaignStorageManager$storage$2(int flags, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
      return this.decodePacket(flags, buffer);
   }
}
