package app;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import o.LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2;
import o.RoundedBitmapDrawable;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class SubAckDecoder implements PacketDecoder {
    @Inject
    SubAckDecoder() {
    }

    @Override
    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    /**
     * Body is packet identifier, property length, properties, then one reason code per remaining
     * byte.
     */
    public LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2 decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        DecoderChecks.checkFlags(0, i);
        // Minimum is two bytes of packet identifier plus at least one byte of property length.
        if (hapticFeedbackConstantsCompat.readableBytes() < 3) {
            throw DecoderChecks.tooShort();
        }
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        int propertyLength = PropertyDecoding.readPropertyLength(hapticFeedbackConstantsCompat);
        int readerIndex = hapticFeedbackConstantsCompat.readerIndex();
        ImmutableList.Builder<RoundedBitmapDrawable> userProperties = null;
        EncodedString reasonString = null;
        int readerIndex2;
        while (true) {
            // Bytes consumed by properties so far, counted from where the properties begin.
            readerIndex2 = hapticFeedbackConstantsCompat.readerIndex() - readerIndex;
            if (readerIndex2 >= propertyLength) {
                break;
            }
            int propertyId = PropertyDecoding.readPropertyId(hapticFeedbackConstantsCompat);
            if (propertyId == 31) {
                reasonString = PropertyDecoding.readReasonString(reasonString, hapticFeedbackConstantsCompat, typefaceCompat);
            } else if (propertyId == 38) {
                userProperties = PropertyDecoding.readUserProperty(userProperties, hapticFeedbackConstantsCompat, typefaceCompat);
            } else {
                throw PropertyDecoding.unknownProperty(propertyId);
            }
        }
        // A last property that reads past the declared length leaves this unequal and fails as
        // malformed.
        if (readerIndex2 == propertyLength) {
            int readableBytes = hapticFeedbackConstantsCompat.readableBytes();
            // SUBACK must carry at least one reason code; an empty tail throws noReasonCodes.
            if (readableBytes != 0) {
                ImmutableList.Builder reasonCodes = ImmutableList.builder(readableBytes);
                // Every remaining byte is a reason code; for example, 4 bytes give 4 codes, and
                // one unknown code rejects the whole packet.
                for (int index = 0; index < readableBytes; index++) {
                    Mqtt5SubAckReasonCode fromCode = Mqtt5SubAckReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
                    if (fromCode != null) {
                        reasonCodes.add(fromCode);
                    } else {
                        throw PropertyDecoding.wrongReasonCode();
                    }
                }
                return new LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2(readUnsignedShort, reasonCodes.build(), reasonString, UserPropertyList.of(userProperties));
            }
            throw PropertyDecoding.noReasonCodes();
        }
        throw PropertyDecoding.malformedPropertyLength();
    }
}
