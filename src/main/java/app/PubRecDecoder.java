package app;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.util.collections.ImmutableList;
import o.LocationManagerCompat$GpsStatusTransport;
import o.RoundedBitmapDrawable;
import io.netty.buffer.ByteBuf;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;

@Singleton
public class PubRecDecoder implements PacketDecoder {
    @Inject
    PubRecDecoder() {
    }

    @Override
    public MqttMessage decodeMessage(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        return decode(i, hapticFeedbackConstantsCompat, typefaceCompat);
    }

    /**
     * Body is a two-byte packet identifier, then an optional reason code, then optional
     * properties.
     */
    public LocationManagerCompat$GpsStatusTransport decode(int i, ByteBuf hapticFeedbackConstantsCompat, MqttDecoderContext typefaceCompat) throws MqttDecoderException {
        // PUBREC must have all fixed-header flags zero.
        DecoderChecks.checkFlags(0, i);
        // The packet identifier alone needs two bytes.
        if (hapticFeedbackConstantsCompat.readableBytes() < 2) {
            throw DecoderChecks.tooShort();
        }
        int readUnsignedShort = hapticFeedbackConstantsCompat.readUnsignedShort();
        // Used when the body ends right after the packet identifier.
        Mqtt5PubRecReasonCode mqtt5PubRecReasonCode = LocationManagerCompat$GpsStatusTransport.CampaignStorageManager$storage$2;
        ImmutableList.Builder<RoundedBitmapDrawable> userProperties = null;
        EncodedString reasonString = null;
        if (hapticFeedbackConstantsCompat.isReadable()) {
            mqtt5PubRecReasonCode = Mqtt5PubRecReasonCode.fromCode(hapticFeedbackConstantsCompat.readUnsignedByte());
            if (mqtt5PubRecReasonCode == null) {
                throw PropertyDecoding.wrongReasonCode();
            } else if (hapticFeedbackConstantsCompat.isReadable()) {
                // Properties run to the end of the packet, so the loop reads until nothing is
                // readable.
                PropertyDecoding.checkPropertyLength(hapticFeedbackConstantsCompat);
                EncodedString parsedReasonString = null;
                while (hapticFeedbackConstantsCompat.isReadable()) {
                    int propertyId = PropertyDecoding.readPropertyId(hapticFeedbackConstantsCompat);
                    // 31 is the MQTT 5 reason string id and 38 the user property id; any other id
                    // rejects the packet.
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
        return new LocationManagerCompat$GpsStatusTransport(readUnsignedShort, mqtt5PubRecReasonCode, reasonString, UserPropertyList.of(userProperties));
    }
}
