/*
 * Holds a connection's settings as one snapshot in which every field is final except the expiry
 * interval, which setExpiryInterval can change later. Sixteen-bit values are stored narrowed to
 * short and widened back with a mask on read. The expiry interval is kept as an int and read back
 * as an unsigned 32-bit long. The ten boolean options are packed into one int bitmask that the
 * is-methods test bit by bit.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.publish.outgoing.MqttTopicAliasAutoMapping;
import com.hivemq.client.internal.mqtt.handler.publish.outgoing.MqttTopicAliasMapping;
import com.hivemq.client.mqtt.mqtt5.auth.Mqtt5EnhancedAuthMechanism;
import io.netty.channel.Channel;

public class MqttConnectionConfig {
    private final Channel authData;
    /**
     * Volatile, so a value written through setExpiryInterval on one thread is seen by readers on
     * another.
     */
    private volatile int expiryInterval;
    private final int flags;
    private final int messageExpiry;
    private final int packetIdLimit;
    private final short receiveMaximum;
    private final short sessionTimeout;
    private final short topicAliasMaximum;
    private final Mqtt5EnhancedAuthMechanism will;
    private final MqttTopicAliasMapping properties;
    private final short maxPacketSize;

    public MqttConnectionConfig(int maxPacketSize, boolean flag256, boolean flag512, long expiryInterval, boolean flag1, boolean flag2, Mqtt5EnhancedAuthMechanism will, int topicAliasMaximum, int messageExpiry, int receiveMaximum, boolean flag4, boolean flag8, int sessionTimeout, int packetIdLimit, int propertiesSize, boolean flag16, boolean flag32, boolean flag64, boolean flag128, Channel authData) {
        // The cast keeps only the low 16 bits, and the getter masks them back as unsigned, so
        // 65535 is stored as -1 and read as 65535.
        this.maxPacketSize = (short) maxPacketSize;
        this.expiryInterval = (int) expiryInterval;
        this.will = will;
        this.topicAliasMaximum = (short) topicAliasMaximum;
        this.messageExpiry = messageExpiry;
        this.receiveMaximum = (short) receiveMaximum;
        this.sessionTimeout = (short) sessionTimeout;
        this.packetIdLimit = packetIdLimit;
        // Zero leaves the mapping null, and getPropertiesCount then reports 0 instead of asking
        // the mapping.
        this.properties = propertiesSize == 0 ? null : new MqttTopicAliasAutoMapping(propertiesSize);
        this.authData = authData;
        // Each flagN sets the bit worth N, so flag1 and flag8 alone give 9; flag2 seeds the value
        // because it is taken first.
        int bits = flag2 ? 2 : 0;
        bits = flag1 ? bits | 1 : bits;
        bits = flag4 ? bits | 4 : bits;
        bits = flag8 ? bits | 8 : bits;
        bits = flag16 ? bits | 16 : bits;
        bits = flag32 ? bits | 32 : bits;
        bits = flag64 ? bits | 64 : bits;
        bits = flag128 ? bits | 128 : bits;
        bits = flag256 ? bits | 256 : bits;
        this.flags = flag512 ? bits | 512 : bits;
    }

    public int getMaxPacketSize() {
        return this.maxPacketSize & 65535;
    }

    public boolean isFlag512() {
        return (this.flags & 512) != 0;
    }

    public long getExpiryInterval() {
        // The mask reads the stored int as unsigned, so a stored -1 comes back as 4294967295.
        return this.expiryInterval & 4294967295L;
    }

    public void setExpiryInterval(long expiryInterval) {
        this.expiryInterval = (int) expiryInterval;
    }

    public Mqtt5EnhancedAuthMechanism getWill() {
        return this.will;
    }

    public int getTopicAliasMaximum() {
        return this.topicAliasMaximum & 65535;
    }

    public int getMessageExpiry() {
        return this.messageExpiry;
    }

    public int getReceiveMaximum() {
        return this.receiveMaximum & 65535;
    }

    public boolean isFlag4() {
        return (this.flags & 4) != 0;
    }

    public boolean isFlag8() {
        return (this.flags & 8) != 0;
    }

    public int getSessionTimeout() {
        return this.sessionTimeout & 65535;
    }

    public int getPacketIdLimit() {
        return this.packetIdLimit;
    }

    public int getPropertiesCount() {
        return this.properties == null ? 0 : this.properties.getTopicAliasMaximum();
    }

    public MqttTopicAliasMapping getProperties() {
        return this.properties;
    }

    public boolean isFlag128() {
        return (this.flags & 128) != 0;
    }

    public Channel getAuthData() {
        return this.authData;
    }
}
