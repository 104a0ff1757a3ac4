/*
 * Collects MQTT transport settings through chained setters and turns them into an
 * MqttClientTransportConfigImpl in build. Subclasses supply self() so each setter returns the
 * concrete builder type. The server endpoint is held either as a host plus optional port or as a
 * full remoteAddress. host and port fold any remoteAddress back into the host-and-port form, and
 * resolveAddress combines them only at build time.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientSslConfigImpl;
import com.hivemq.client.internal.mqtt.MqttClientTransportConfigImpl;
import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;
import com.hivemq.client.internal.mqtt.MqttWebSocketConfigImpl;
import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.internal.util.InetSocketAddressUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class PathUtils<B extends PathUtils<B>> {
    private InetSocketAddress boundAddress;
    private MqttProxyConfigImpl socketFactory;
    private MqttWebSocketConfigImpl webSocketConfig;
    private MqttClientSslConfigImpl security;
    private Object host = "localhost";
    /**
     * -1 means no port was set, leaving resolvePort to pick a default.
     */
    private int explicitPort = -1;
    private int timeout = 10000;
    private int keepAliveMillis = 60000;
    private InetSocketAddress remoteAddress;

    PathUtils() {
    }

    abstract B self();

    public B host(String serverHost) {
        setHost(Checks.notEmpty(serverHost, "Server host"));
        return self();
    }

    private void setHost(Object newHost) {
        this.host = newHost;
        if (this.remoteAddress != null) {
            // Changing the host keeps the port of a previously set full address before discarding
            // that address.
            this.explicitPort = this.remoteAddress.getPort();
            this.remoteAddress = null;
        }
    }

    public B port(int port) {
        this.explicitPort = Checks.unsignedShort(port, "Server port");
        if (this.remoteAddress != null) {
            InetAddress address = this.remoteAddress.getAddress();
            if (address != null) {
                this.host = address;
            } else {
                // An unresolved address keeps only its host string.
                this.host = this.remoteAddress.getHostString();
            }
            this.remoteAddress = null;
        }
        return self();
    }

    public B enableSecurity() {
        this.security = MqttClientSslConfigImpl.DEFAULT;
        return self();
    }

    private InetSocketAddress resolveAddress() {
        if (this.remoteAddress != null) {
            return this.remoteAddress;
        }
        if (this.host instanceof InetAddress) {
            return new InetSocketAddress((InetAddress) this.host, resolvePort());
        }
        return InetSocketAddressUtil.create((String) this.host, resolvePort());
    }

    // Without an explicit port, the default depends on whether security and a WebSocket config are set.
    private int resolvePort() {
        if (this.explicitPort != -1) {
            return this.explicitPort;
        }
        if (this.security == null) {
            if (this.webSocketConfig == null) {
                // For example, security enabled with no WebSocket config gives 8883, and both set
                // gives 443.
                return 1883;
            }
            return 80;
        } else if (this.webSocketConfig == null) {
            return 8883;
        } else {
            return 443;
        }
    }

    MqttClientTransportConfigImpl build() {
        return new MqttClientTransportConfigImpl(resolveAddress(), this.boundAddress, this.security, this.webSocketConfig, this.socketFactory, this.timeout, this.keepAliveMillis);
    }
}
