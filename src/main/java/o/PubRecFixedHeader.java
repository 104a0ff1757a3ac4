/*
 * Injected singleton MQTT 5 PUBREC encoder supplying the fixed header and the reason code.
 */
package o;

import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.encoder.mqtt5.Mqtt5MessageWithUserPropertiesEncoder;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;

import javax.inject.Inject;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

@Singleton
public class PubRecFixedHeader extends Mqtt5MessageWithUserPropertiesEncoder.WithReason.WithOmissibleCode.WithId {
    /**
     * The MQTT packet type sits in the upper four bits of the first header byte, with the flag
     * bits left zero; PUBREC's type code 5 gives 0x50.
     */
    private static final int HEADER_FLAGS = (Mqtt5MessageType.PUBREC.getCode() << 4);

    @Override
    Mqtt5ReasonCode getDefaultReasonCode() {
        return getReasonCode();
    }

    @Inject
    PubRecFixedHeader() {
    }

    @Override
    int getFixedHeader() {
        return HEADER_FLAGS;
    }

    Mqtt5PubRecReasonCode getReasonCode() {
        return LocationManagerCompat$GpsStatusTransport.DEFAULT_REASON_CODE;
    }
}
