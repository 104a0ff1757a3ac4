package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@setMinDurationBetweenContentChangeMillis
public class EmptyPacketDecoder implements createFromResourcesFamilyXml {
   @getCollectionItemRowTitle
   EmptyPacketDecoder() {
   }

   /**
    * Passes 0 with the flags and with the readable byte count to createFromResourcesFontFile, then
    * returns the shared Instrument value; no bytes are read.
    */
   public LocationManagerCompat$Api30Impl decodePacket(int flags, HapticFeedbackConstantsCompat buffer) throws MqttDecoderException {
      createFromResourcesFontFile.valueOf(0, flags);
      createFromResourcesFontFile.invoke(0, buffer.readableBytes());
      return LocationManagerCompat$Api30Impl.Instrument;
   }

   @Override
   public LocationManagerCompat CampaignStorageManager$storage$2(int flags, HapticFeedbackConstantsCompat buffer, TypefaceCompat context) throws MqttDecoderException {
      return this.decodePacket(flags, buffer);
   }
}
