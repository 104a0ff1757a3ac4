/*
 * Wraps an MQTT publish with per-connection state: the packet identifier, the duplicate flag, the
 * topic alias and the subscription identifiers.
 */
package o;

import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;
import com.hivemq.client.internal.util.collections.ImmutableIntList;

public class StatefulPublishMessage extends MqttStatefulMessage.WithId<MqttPublish> {
    public static final ImmutableIntList EMPTY = ImmutableIntList.of();
    private final boolean dup;
    private final ImmutableIntList subscriptionIdentifiers;
    /**
     * Packs the alias into the low 16 bits and a flag into bit 16. For example, 0x10005 means
     * alias 5 with the flag set.
     */
    private final int topicAlias;

    StatefulPublishMessage(MqttPublish publish, int packetIdentifier, boolean dup, int topicAlias, ImmutableIntList subscriptionIdentifiers) {
        super(publish, packetIdentifier);
        this.dup = dup;
        this.topicAlias = topicAlias;
        this.subscriptionIdentifiers = subscriptionIdentifiers;
    }

    public boolean isDup() {
        return this.dup;
    }

    public int getTopicAlias() {
        // Masks off the flag bit, so 0x10005 yields 5.
        return this.topicAlias & 65535;
    }

    public boolean isFlagSet() {
        return (this.topicAlias & 65536) != 0;
    }

    public ImmutableIntList getSubscriptionIds() {
        return this.subscriptionIdentifiers;
    }

    @Override
    protected String toAttributeString() {
        // Prints the raw packed value, not the masked alias.
        return super.toAttributeString() + ", dup=" + this.dup + ", topicAlias=" + this.topicAlias + ", subscriptionIdentifiers=" + this.subscriptionIdentifiers;
    }

    @Override
    public String toString() {
        return "MqttStatefulPublish{" + toAttributeString() + '}';
    }
}
