/*
 * Decodes an MQTT 5 AUTH packet from a buffer that starts after the fixed header. It reads a
 * reason code, then a property block that must fill the rest of the packet, and returns an
 * MqttAuth. decode is the generic entry point and forwards to decodeAuth. decodeAuth checks each
 * step in order and throws MqttDecoderException at the first violation. The authentication method
 * property is required; auth data, reason string and user properties are optional.
 */
package app;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5MessageDecoderUtil;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.nio.ByteBuffer;

/**
 * One shared instance is made by the injector; the class has no fields, so concurrent decode calls
 * share no state.
 */
@Singleton
public class AuthPacketDecoder implements MqttMessageDecoder {
   @Inject
   AuthPacketDecoder() {
   }

   @Override
   public MqttMessage decode(int flags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
      return this.decodeAuth(flags, in, context);
   }

   public MqttAuth decodeAuth(int flags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
      // AUTH packets must carry fixed header flags of zero, and this is checked before any byte of
      // the body is read.
      MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
      // Two bytes is the minimum, one for the reason code and at least one for the property
      // length; an empty or one-byte body fails here with remainingLengthTooShort.
      if (in.readableBytes() >= 2) {
         Mqtt5AuthReasonCode reasonCode = Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
         // A reason byte that maps to no known AUTH reason code gives null and is rejected below
         // with wrongReasonCode.
         if (reasonCode != null) {
            // AUTH has no payload after the properties, so the declared property length is checked
            // against the bytes still readable before the loop consumes them to the end.
            Mqtt5MessageDecoderUtil.checkPropertyLengthNoPayload(in);
            ImmutableList.Builder<MqttUserPropertyImpl> userPropertiesBuilder = null;
            MqttUtf8StringImpl method = null;
            ByteBuffer data = null;
            MqttUtf8StringImpl reasonString = null;

            // property identifiers: 21 auth method, 22 auth data, 31 reason string, 38 user property
            while(in.isReadable()) {
               // Each helper receives the value decoded so far, so it can see a repeated property;
               // reason string and user properties also get the context, which decides whether
               // they are kept.
               int propertyId = Mqtt5MessageDecoderUtil.decodePropertyIdentifier(in);
               switch(propertyId) {
               case 21:
                  method = Mqtt5MessageDecoderUtil.decodeAuthMethod(method, in);
                  break;
               case 22:
                  data = Mqtt5MessageDecoderUtil.decodeAuthData(data, in, context);
                  break;
               case 31:
                  reasonString = Mqtt5MessageDecoderUtil.decodeReasonStringIfRequested(reasonString, in, context);
                  break;
               case 38:
                  userPropertiesBuilder = Mqtt5MessageDecoderUtil.decodeUserPropertyIfRequested(userPropertiesBuilder, in, context);
                  break;
               default:
                  // Any identifier other than the four listed stops decoding with an exception
                  // instead of being skipped.
                  throw Mqtt5MessageDecoderUtil.wrongProperty(propertyId);
               }
            }

            // Example: a body of two bytes, reason 0 and property length 0, skips the loop, leaves
            // method null and ends in a protocol error.
            if (method != null) {
               // The builder is still null if no user property arrived, and it is passed on as is.
               MqttUserPropertiesImpl userProperties = MqttUserPropertiesImpl.build(userPropertiesBuilder);
               return new MqttAuth(reasonCode, method, data, reasonString, userProperties);
            } else {
               throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must not omit authentication method");
            }
         } else {
            throw Mqtt5MessageDecoderUtil.wrongReasonCode();
         }
      } else {
         throw MqttMessageDecoderUtil.remainingLengthTooShort();
      }
   }
}
