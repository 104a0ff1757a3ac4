/*
 * Decodes an MQTT 5 PUBCOMP body from a Netty buffer into an MqttPubComp. Only the packet
 * identifier is mandatory; a reason code byte and a property block may follow, and each is read
 * only when bytes remain. Properties are consumed until the buffer is empty, accepting only reason
 * strings and user properties, so the property block must end the packet.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt5.Mqtt5MessageDecoderUtil;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class PubCompDecoder implements MqttMessageDecoder {
    @Inject
    PubCompDecoder() {
    }

    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    public MqttPubComp decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, i);
        // Two bytes hold the packet identifier; fewer means a truncated packet.
        if (hapticFeedbackConstantsCompat.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        // Defaults apply when the packet ends right after the identifier: remaining bytes 0x00
        // 0x07 give identifier 7, the default reason code and no properties.
        Mqtt5PubCompReasonCode mqtt5PubCompReasonCode = MqttPubComp.DEFAULT_REASON_CODE;
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
        MqttUtf8StringImpl reasonString = null;
        if (hapticFeedbackConstantsCompat.isReadable()) {
            mqtt5PubCompReasonCode = Mqtt5PubCompReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
            if (mqtt5PubCompReasonCode == null) {
                // A byte that maps to no PUBCOMP reason code is rejected instead of being coerced
                // to a default.
                throw Mqtt5MessageDecoderUtil.wrongReasonCode();
            } else if (hapticFeedbackConstantsCompat.isReadable()) {
                // Reads the property length and checks it against the bytes left, since PUBCOMP
                // carries no payload after its properties.
                Mqtt5MessageDecoderUtil.checkPropertyLengthNoPayload(hapticFeedbackConstantsCompat);
                MqttUtf8StringImpl parsedReasonString = null;
                while (hapticFeedbackConstantsCompat.isReadable()) {
                    int propertyId = Mqtt5MessageDecoderUtil.decodePropertyIdentifier(hapticFeedbackConstantsCompat);
                    // Identifier 31 is decoded as the reason string and 38 as a user property
                    // appended to the builder; anything else is a protocol error.
                    if (propertyId != 31) {
                        if (propertyId == 38) {
                            userProperties = Mqtt5MessageDecoderUtil.decodeUserPropertyIfRequested(userProperties, hapticFeedbackConstantsCompat, typefaceCompat);
                        } else {
                            throw Mqtt5MessageDecoderUtil.wrongProperty(propertyId);
                        }
                    } else {
                        // The previous value is passed back in and replaced by the helper's
                        // result.
                        parsedReasonString = Mqtt5MessageDecoderUtil.decodeReasonStringIfRequested(parsedReasonString, hapticFeedbackConstantsCompat, typefaceCompat);
                    }
                }
                reasonString = parsedReasonString;
            }
        }
        return new MqttPubComp(readUnsignedShort, mqtt5PubCompReasonCode, reasonString, MqttUserPropertiesImpl.build(userProperties));
    }
}
