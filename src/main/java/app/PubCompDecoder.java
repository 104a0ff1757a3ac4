package app;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import o.RoundedBitmapDrawable;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class PubCompDecoder implements PacketDecoder {
    @Inject
    PubCompDecoder() {
    }

    @Override
    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    /**
     * Same layout as PUBREC: packet identifier, then an optional reason code and optional
     * properties.
     */
    public PubCompMessage decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        DecoderChecks.checkFlags(0, i);
        if (hapticFeedbackConstantsCompat.readableBytes() < 2) {
            throw DecoderChecks.tooShort();
        }
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        // Kept when the body holds only the packet identifier.
        Mqtt5PubCompReasonCode mqtt5PubCompReasonCode = PubCompMessage.DEFAULT_REASON_CODE;
        ImmutableList.Builder<RoundedBitmapDrawable> userProperties = null;
        EncodedString reasonString = null;
        if (hapticFeedbackConstantsCompat.isReadable()) {
            mqtt5PubCompReasonCode = Mqtt5PubCompReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
            if (mqtt5PubCompReasonCode == null) {
                throw PropertyDecoding.wrongReasonCode();
            } else if (hapticFeedbackConstantsCompat.isReadable()) {
                // Properties extend to the end of the packet, so the loop below stops when nothing
                // is readable.
                PropertyDecoding.checkPropertyLength(hapticFeedbackConstantsCompat);
                EncodedString parsedReasonString = null;
                while (hapticFeedbackConstantsCompat.isReadable()) {
                    int propertyId = PropertyDecoding.readPropertyId(hapticFeedbackConstantsCompat);
                    // 31 is the reason string and 38 a user property; any other id throws.
                    if (propertyId != 31) {
                        if (propertyId == 38) {
                            userProperties = PropertyDecoding.readUserProperty(userProperties, hapticFeedbackConstantsCompat, typefaceCompat);
                        } else {
                            throw PropertyDecoding.unknownProperty(propertyId);
                        }
                    } else {
                        parsedReasonString = PropertyDecoding.readReasonString(parsedReasonString, hapticFeedbackConstantsCompat, typefaceCompat);
                    }
                }
                reasonString = parsedReasonString;
            }
        }
        return new PubCompMessage(readUnsignedShort, mqtt5PubCompReasonCode, reasonString, UserPropertyList.of(userProperties));
    }
}
