/*
 * Decodes an MQTT 5 SUBACK body from a Netty buffer into an MqttSubAck, in order: packet
 * identifier, property block, then one reason code per remaining byte. The property block is
 * bounded by its declared length, measured from the reader index right after that length is read;
 * only reason string and user property entries are accepted. Any other property, unknown reason
 * code, overrun of the declared length or empty reason-code list throws MqttDecoderException.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5MessageDecoderUtil;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class SubAckDecoder implements MqttMessageDecoder {
    @Inject
    SubAckDecoder() {
    }

    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    public MqttSubAck decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        // The fixed-header flags value i must be 0; otherwise the packet is rejected.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, i);
        // Three bytes is the minimum: two for the packet identifier and at least one for the
        // property length.
        if (hapticFeedbackConstantsCompat.readableBytes() < 3) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        int propertyLength = Mqtt5MessageDecoderUtil.decodePropertyLength(hapticFeedbackConstantsCompat);
        int readerIndex = hapticFeedbackConstantsCompat.readerIndex();
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
        MqttUtf8StringImpl reasonString = null;
        int readerIndex2;
        while (true) {
            // Bytes consumed so far in the property block; the loop ends once this reaches or
            // passes propertyLength.
            readerIndex2 = hapticFeedbackConstantsCompat.readerIndex() - readerIndex;
            if (readerIndex2 >= propertyLength) {
                break;
            }
            int propertyId = Mqtt5MessageDecoderUtil.decodePropertyIdentifier(hapticFeedbackConstantsCompat);
            if (propertyId == 31) {
                reasonString = Mqtt5MessageDecoderUtil.decodeReasonStringIfRequested(reasonString, hapticFeedbackConstantsCompat, typefaceCompat);
            } else if (propertyId == 38) {
                userProperties = Mqtt5MessageDecoderUtil.decodeUserPropertyIfRequested(userProperties, hapticFeedbackConstantsCompat, typefaceCompat);
            } else {
                throw Mqtt5MessageDecoderUtil.wrongProperty(propertyId);
            }
        }
        // A property that ran past the declared length leaves readerIndex2 above propertyLength
        // and ends in malformedPropertyLength.
        if (readerIndex2 == propertyLength) {
            int readableBytes = hapticFeedbackConstantsCompat.readableBytes();
            if (readableBytes != 0) {
                // Example: propertyLength 0 with two bytes left yields a list of two reason codes,
                // one per subscription.
                ImmutableList.Builder reasonCodes = ImmutableList.builder(readableBytes);
                for (int index = 0; index < readableBytes; index++) {
                    Mqtt5SubAckReasonCode fromCode = Mqtt5SubAckReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
                    if (fromCode != null) {
                        reasonCodes.add(fromCode);
                    } else {
                        throw Mqtt5MessageDecoderUtil.wrongReasonCode();
                    }
                }
                return new MqttSubAck(readUnsignedShort, reasonCodes.build(), reasonString, MqttUserPropertiesImpl.build(userProperties));
            }
            // A SUBACK with no reason codes after the properties is rejected.
            throw Mqtt5MessageDecoderUtil.noReasonCodes();
        }
        throw Mqtt5MessageDecoderUtil.malformedPropertyLength();
    }
}
