/*
 * Self-typed builder that collects a text value, a transport kind, executor settings and lists of
 * connected and disconnected listeners, then packs them into a ClientConfig through createNode.
 * Name, level and clear calls go through the Internal variants, which also drop the local kind so
 * that getKind falls back to the parent builder's value. Listener lists are created only when the
 * first listener is added, and they default to empty.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientTransportConfigImpl;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.MqttVersion;

/**
 * B is the concrete subclass, and self() returns it so that chained calls keep the subclass type.
 */
public abstract class ListenerConfigBuilder<B extends ListenerConfigBuilder<B>> extends ConfigBuilder
{
    private TextValue text;
    /**
     * Null means no local override, and getKind then asks the superclass.
     */
    private MqttClientTransportConfigImpl kind;
    private ExecutorSettings settings;
    private ImmutableList.Builder<ConnectedListener> connectedBuilder;
    private ImmutableList.Builder<DisconnectedListener> disconnectedBuilder;
    private FallbackDisconnectedListener fallbackBuilder;
    
    protected ListenerConfigBuilder() {
        this.text = TextValue.DEFAULT;
        this.kind = MqttClientTransportConfigImpl.DEFAULT;
        this.settings = ExecutorSettings.DEFAULT;
    }
    
    public B setText(final String text) {
        this.text = TextValue.of(text);
        return this.self();
    }

    /**
     * Dropping the local kind makes later getKind calls defer to super.getKind().
     */
    public B setNameInternal(String name) {
        this.kind = null;
        return (B) super.setName(name);
    }

    /**
     * The parent's setter is routed through setNameInternal so that the kind reset is not skipped.
     */
    @Override
    public ConfigBuilder setName(String name) {
        return this.setNameInternal(name);
    }

    @Override
    public ConfigBuilder setLevel(final int level) {
        return this.setLevelInternal(level);
    }

    public B setLevelInternal(int level) {
        this.kind = null;
        return (B) super.setLevel(level);
    }

    /**
     * Follows the same routing as setName, so clear also nulls the local kind.
     */
    @Override
    public ConfigBuilder clear() {
        return this.resetDefaults();
    }

    public B resetDefaults() {
        this.kind = null;
        return (B) super.clear();
    }

    /**
     * Checks.notNull refuses a null listener; adding the same listener twice adds it twice.
     */
    public B addConnectedListener(final ConnectedListener listener) {
        Checks.notNull(listener, "Connected listener");
        if (this.connectedBuilder == null) {
            this.connectedBuilder = ImmutableList.builder();
        }
        this.connectedBuilder.add(listener);
        return this.self();
    }
    
    public B addDisconnectedListener(final DisconnectedListener listener) {
        Checks.notNull(listener, "Disconnected listener");
        if (this.disconnectedBuilder == null) {
            this.disconnectedBuilder = ImmutableList.builder();
        }
        this.disconnectedBuilder.add(listener);
        return this.self();
    }
    
    @Override
    MqttClientTransportConfigImpl getKind() {
        final MqttClientTransportConfigImpl kind = this.kind;
        return (kind == null) ? super.getKind() : kind;
    }
    
    protected abstract B self();
    
    @Override
    protected ConfigBuilder build() {
        return this.self();
    }
    
    /**
     * Returns an empty list when no connected listener was ever added; otherwise it builds from
     * the collected ones.
     */
    private ImmutableList<ConnectedListener> connectedListeners() {
        final ImmutableList.Builder<ConnectedListener> connectedBuilder = this.connectedBuilder;
        if (connectedBuilder == null) {
            return ImmutableList.of();
        }
        return connectedBuilder.build();
    }
    
    /**
     * Merges the fallback with the added listeners: with neither the list is empty, with only the
     * fallback it has one item, and with both the fallback comes first, so fallback F plus added A
     * and B gives [F, A, B].
     */
    private ImmutableList<DisconnectedListener> disconnectedListeners() {
        final ImmutableList.Builder<DisconnectedListener> disconnectedBuilder = this.disconnectedBuilder;
        if (disconnectedBuilder == null) {
            final FallbackDisconnectedListener fallbackBuilder = this.fallbackBuilder;
            if (fallbackBuilder == null) {
                return ImmutableList.of();
            }
            return ImmutableList.of(fallbackBuilder);
        }
        else {
            if (this.fallbackBuilder == null) {
                return disconnectedBuilder.build();
            }
            return ImmutableList.<DisconnectedListener>builder().add(this.fallbackBuilder).addAll(this.disconnectedBuilder.build()).build();
        }
    }

    /**
     * Combines the stored settings with the given version, transport settings and handlers; the
     * kind comes from getKind, so after a reset it is the parent's value.
     */
    protected ClientConfig createNode(final MqttVersion mqttVersion, final TransportSettings transportSettings, final ClientConfig.Handlers handlers) {
        return new ClientConfig(mqttVersion, this.text, this.getKind(), this.settings, transportSettings, handlers, this.connectedListeners(), this.disconnectedListeners());
    }
}
