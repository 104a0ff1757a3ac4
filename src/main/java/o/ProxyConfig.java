/*
 * Holder for proxy settings (protocol, socket address, optional credentials and port), with
 * equality and hashing over all five fields.
 */
package o;

import com.hivemq.client.mqtt.MqttProxyProtocol;

import java.net.InetSocketAddress;
import java.util.Objects;

public class ProxyConfig {
    private MqttProxyProtocol proxyProtocol;
    private InetSocketAddress address;
    private String username;
    private String password;
    private int port;

    public MqttProxyProtocol getProtocol() {
        return proxyProtocol;
    }

    public InetSocketAddress getAddress() {
        return this.address;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProxyConfig)) {
            return false;
        } else {
            ProxyConfig other = (ProxyConfig)obj;
            // Protocol is compared by reference, and address must be non-null; username and
            // password may be null because Objects.equals treats two nulls as equal.
            if (this.proxyProtocol != other.proxyProtocol) {
                return false;
            } else if (!this.address.equals(other.address)) {
                return false;
            } else if (!Objects.equals(this.username, other.username)) {
                return false;
            } else if (!Objects.equals(this.password, other.password)) {
                return false;
            } else {
                return this.port == other.port;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals checks them.
        // proxyProtocol and address are dereferenced directly and must be non-null, while null
        // credentials hash as 0 through Objects.hashCode. For example, a port of 1080 adds 1080 in
        // the last step.
        int result = this.proxyProtocol.hashCode();
        result = 31 * result + this.address.hashCode();
        result = 31 * result + Objects.hashCode(this.username);
        result = 31 * result + Objects.hashCode(this.password);
        result = 31 * result + this.port;
        return result;
    }
}
