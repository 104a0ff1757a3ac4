/*
 * Holds one MQTT 5 user property as a name and value string pair and reads it from and writes it
 * to a Netty buffer. Comparing, ordering and hashing use the name first, then the value.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.mqtt.datatypes.MqttUtf8String;
import com.hivemq.client.mqtt.mqtt5.datatypes.Mqtt5UserProperty;

import io.netty.buffer.ByteBuf;

public class MqttUserPropertyImpl implements Mqtt5UserProperty {
    private final MqttUtf8StringImpl first;
    private final MqttUtf8StringImpl second;

    @Override
    public MqttUtf8String getName() {
        return first();
    }

    @Override
    public MqttUtf8String getValue() {
        return second();
    }

    @Override
    public int compareTo(Mqtt5UserProperty obj) {
        // Delegates to compareToPair, which reads the other side only through getName and
        // getValue, so any Mqtt5UserProperty can be compared.
        return compareToPair((Mqtt5UserProperty) obj);
    }

    public static MqttUserPropertyImpl read(ByteBuf hapticFeedbackConstantsCompat) {
        // The name and then the value are decoded from the same buffer. A null from either decode
        // makes the whole read return null.
        MqttUtf8StringImpl apply = MqttUtf8StringImpl.decode(hapticFeedbackConstantsCompat);
        if (apply == null) {
            return null;
        }
        MqttUtf8StringImpl read = MqttUtf8StringImpl.decode(hapticFeedbackConstantsCompat);
        if (read == null) {
            return null;
        }
        return new MqttUserPropertyImpl(apply, read);
    }

    public MqttUserPropertyImpl(MqttUtf8StringImpl first, MqttUtf8StringImpl second) {
        this.first = first;
        this.second = second;
    }

    public MqttUtf8StringImpl first() {
        return this.first;
    }

    public MqttUtf8StringImpl second() {
        return this.second;
    }

    void write(ByteBuf hapticFeedbackConstantsCompat) {
        // One identifier byte is written before the two encoded strings, and getSerializedSize
        // counts it as the extra 1.
        hapticFeedbackConstantsCompat.writeByte(38);
        this.first.encode(hapticFeedbackConstantsCompat);
        this.second.encode(hapticFeedbackConstantsCompat);
    }

    int getSerializedSize() {
        // A name that encodes to 5 bytes and a value that encodes to 7 give 13.
        return this.first.encodedLength() + 1 + this.second.encodedLength();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttUserPropertyImpl)) {
            return false;
        }
        MqttUserPropertyImpl property = (MqttUserPropertyImpl) obj;
        if (this.first.equals(property.first) && this.second.equals(property.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a name hash of 2 and a value hash of 3, this gives 2 * 31 + 3 = 65.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    public int compareToPair(Mqtt5UserProperty other) {
        int compareTo = this.first.compareTo(other.getName());
        // The value decides the order only when the names compare equal.
        return compareTo == 0 ? this.second.compareTo(other.getValue()) : compareTo;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
