package o;

import javax.inject.Inject;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

@setMinDurationBetweenContentChangeMillis
public class PubRecFixedHeader extends addToShortcutIntent.Instrument.values.invoke {
    /**
     * The MQTT fixed header puts the packet type in the upper four bits and leaves the PUBREC
     * flags zero. For example, 5 << 4 = 0x50.
     */
    private static final int HEADER_FLAGS = (Mqtt5MessageType.PUBREC.getCode() << 4);

    @Override
    BuildCompat$Api30Impl valueOf() {
        return getReasonCode();
    }

    @Inject
    PubRecFixedHeader() {
    }

    @Override
    int Instrument() {
        return HEADER_FLAGS;
    }

    /**
     * Always returns the default reason code.
     */
    Mqtt5PubRecReasonCode getReasonCode() {
        return LocationManagerCompat$GpsStatusTransport.DEFAULT_REASON_CODE;
    }
}
