package app;

import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.nio.ByteBuffer;

@SingleInstance
public class AuthPacketDecoder implements PacketDecoder {
   @Injected
   AuthPacketDecoder() {
   }

   @Override
   public DecodedMessage decode(int flags, PacketBuffer in, DecoderContext context) throws MqttDecoderException {
      return this.decodeAuth(flags, in, context);
   }

   public AuthMessage decodeAuth(int flags, PacketBuffer in, DecoderContext context) throws MqttDecoderException {
      // The fixed header flags of this packet type must all be zero; any other value is rejected
      // before the body is read.
      DecoderChecks.checkFixedHeaderFlags(0, flags);
      // At least two bytes are needed: one for the reason code and at least one for the property
      // length that follows it.
      if (in.readableBytes() >= 2) {
         // fromCode yields null for a byte that is not a defined reason code, which is handled in
         // the else branch below.
         Mqtt5AuthReasonCode reasonCode = Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
         if (reasonCode != null) {
            PropertyDecoder.checkPropertiesLength(in);
            ImmutableList.Builder<UserProperty> userPropertiesBuilder = null;
            Utf8String method = null;
            ByteBuffer data = null;
            Utf8String reasonString = null;

            // property identifiers: 21 auth method, 22 auth data, 31 reason string, 38 user property
            while(in.isReadable()) {
               int propertyId = PropertyDecoder.decodePropertyId(in);
               switch(propertyId) {
               case 21:
                  method = PropertyDecoder.decodeAuthMethod(method, in);
                  break;
               case 22:
                  data = PropertyDecoder.decodeAuthData(data, in, context);
                  break;
               case 31:
                  reasonString = PropertyDecoder.decodeReasonString(reasonString, in, context);
                  break;
               case 38:
                  userPropertiesBuilder = PropertyDecoder.decodeUserProperty(userPropertiesBuilder, in, context);
                  break;
               // Any identifier outside the four listed ends decoding with an error instead of
               // being skipped.
               default:
                  throw PropertyDecoder.unknownProperty(propertyId);
               }
            }

            // The authentication method is the only required property; data, reason string and
            // user properties may all be absent and stay null.
            if (method != null) {
               // The builder is still null when no user property was seen, so of() receives null
               // in that case.
               UserProperties userProperties = UserProperties.of(userPropertiesBuilder);
               return new AuthMessage(reasonCode, method, data, reasonString, userProperties);
            } else {
               throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must not omit authentication method");
            }
         } else {
            throw PropertyDecoder.wrongReasonCode();
         }
      } else {
         throw DecoderChecks.remainingLengthTooShort();
      }
   }
}
