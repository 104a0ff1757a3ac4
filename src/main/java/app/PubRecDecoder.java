/*
 * Turns the variable header and properties of an MQTT 5 PUBREC into an MqttPubRec, reading from
 * the buffer's reader index. The packet identifier is required; the reason code and the properties
 * are optional trailing parts read only while bytes remain. The property loop runs until the
 * buffer is exhausted, so properties must be the last bytes of the packet.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5MessageDecoderUtil;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class PubRecDecoder implements MqttMessageDecoder {
    @Inject
    PubRecDecoder() {
    }

    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    public MqttPubRec decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        // Any fixed-header flags value other than 0 makes the packet invalid.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, i);
        if (hapticFeedbackConstantsCompat.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        // Read as an unsigned 16-bit value, so identifiers from 0 to 65535 are kept without sign
        // errors.
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        // Kept when no reason code byte follows the identifier, as in a body of exactly two bytes.
        Mqtt5PubRecReasonCode mqtt5PubRecReasonCode = MqttPubRec.DEFAULT_REASON_CODE;
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
        MqttUtf8StringImpl reasonString = null;
        // Reason code, user properties and reason string stay at their defaults unless bytes
        // remain after the identifier.
        if (hapticFeedbackConstantsCompat.isReadable()) {
            mqtt5PubRecReasonCode = Mqtt5PubRecReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
            if (mqtt5PubRecReasonCode == null) {
                // An unrecognised reason code byte fails decoding.
                throw Mqtt5MessageDecoderUtil.wrongReasonCode();
            } else if (hapticFeedbackConstantsCompat.isReadable()) {
                // Validates the declared property length against the remaining bytes before the
                // loop treats the buffer end as the block end.
                Mqtt5MessageDecoderUtil.checkPropertyLengthNoPayload(hapticFeedbackConstantsCompat);
                MqttUtf8StringImpl parsedReasonString = null;
                while (hapticFeedbackConstantsCompat.isReadable()) {
                    int propertyId = Mqtt5MessageDecoderUtil.decodePropertyIdentifier(hapticFeedbackConstantsCompat);
                    // Only identifiers 31 (reason string) and 38 (user property) are accepted
                    // here; any other ends decoding with an exception.
                    if (propertyId != 31) {
                        if (propertyId == 38) {
                            userProperties = Mqtt5MessageDecoderUtil.decodeUserPropertyIfRequested(userProperties, hapticFeedbackConstantsCompat, typefaceCompat);
                        } else {
                            throw Mqtt5MessageDecoderUtil.wrongProperty(propertyId);
                        }
                    } else {
                        parsedReasonString = Mqtt5MessageDecoderUtil.decodeReasonStringIfRequested(parsedReasonString, hapticFeedbackConstantsCompat, typefaceCompat);
                    }
                }
                reasonString = parsedReasonString;
            }
        }
        return new MqttPubRec(readUnsignedShort, mqtt5PubRecReasonCode, reasonString, MqttUserPropertiesImpl.build(userProperties));
    }
}
