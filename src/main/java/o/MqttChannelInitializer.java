/*
 * Single-use Netty handler that configures a new MQTT client socket and then builds its pipeline
 * in a fixed order: optional proxy, then optional TLS, then optional WebSocket, then the encoder,
 * auth, connect and disconnect handlers. Each optional stage is skipped when the transport config
 * has no entry for it. Otherwise that stage moves on to the next one from its success callback.
 * Any stage failure closes the channel and hands a ConnectionFailedException to
 * MqttConnAckSingle.reconnect.
 */
package o;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import javax.inject.Inject;

import com.hivemq.client.mqtt.exceptions.ConnectionFailedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import dagger.Lazy;
import io.netty.channel.socket.SocketChannel;
import com.hivemq.client.internal.mqtt.MqttClientSslConfigImpl;
import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;
import com.hivemq.client.internal.mqtt.MqttWebSocketConfigImpl;
import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.handler.connect.MqttConnAckSingle;
import com.hivemq.client.internal.mqtt.handler.ssl.MqttSslInitializer;

public class MqttChannelInitializer extends ChannelInboundHandlerAdapter {
    private final package_info connAckFlow;
    private final TypefaceCompatBaseImpl$StyleExtractor encoder;
    private final SupportSubMenu connectHandler;
    private final getBasebandCn0DbHz disconnectHandler;
    private final getDirtyBounds authHandler;
    private final Lazy<LocationCompat$Api29Impl> webSocketInitializer;
    private final registerGnssStatusCallback connect;
    private final MqttClientConfig node;

    @Inject
    MqttChannelInitializer(MqttClientConfig node,
              registerGnssStatusCallback connect,
              package_info connAckFlow,
              TypefaceCompatBaseImpl$StyleExtractor encoder,
              SupportSubMenu connectHandler,
              getBasebandCn0DbHz disconnectHandler,
              getDirtyBounds authHandler,
              Lazy<LocationCompat$Api29Impl> webSocketInitializer) {
        this.node = node;
        this.connect = connect;
        this.connAckFlow = connAckFlow;
        this.encoder = encoder;
        this.connectHandler = connectHandler;
        this.disconnectHandler = disconnectHandler;
        this.authHandler = authHandler;
        this.webSocketInitializer = webSocketInitializer;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext context) {
        // Removes itself first so setup runs once, then sets the socket to stay open on write
        // failure, keep-alive, no Nagle delay and the configured connect timeout.
        context.pipeline().remove(this);
        ((SocketChannel) context.channel()).config().setAutoClose(false).setKeepAlive(true).setTcpNoDelay(true).setConnectTimeoutMillis(this.node.getCurrentTransportConfig().getSocketConnectTimeoutMs());
        setUpProxy(context.channel());
    }

    private void setUpProxy(Channel cc) {
        MqttProxyConfigImpl point = this.node.getCurrentTransportConfig().getRawProxyConfig();
        if (point == null) {
            setUpTls(cc);
        } else {
            // After the proxy succeeds the TLS stage follows; a proxy failure fails the connect.
            ProxyInitializer.install(cc, this.node, point,
                    channel -> continueWithTls(this, channel),
                    (channel, cause) -> handleFailure(this, channel, cause));
        }
    }

    private void setUpTls(Channel cc) {
        MqttClientSslConfigImpl approximate = this.node.getCurrentTransportConfig().getRawSslConfig();
        if (approximate == null) {
            setUpWebSocket(cc);
        } else {
            // After the TLS handshake the WebSocket stage follows.
            MqttSslInitializer.initChannel(cc, this.node, approximate,
                    channel -> setUpWebSocket(channel),
                    (channel, cause) -> handleFailure(this, channel, cause));
        }
    }

    private void setUpWebSocket(Channel cc) {
        MqttWebSocketConfigImpl region = this.node.getCurrentTransportConfig().getRawWebSocketConfig();
        if (region == null) {
            setUpMqttHandlers(cc);
            return;
        }
        // The WebSocket initializer is obtained from the Lazy only when a WebSocket config exists.
        this.webSocketInitializer.CampaignStorageManager$storage$2().invoke(cc, this.node, region,
                channel -> setUpMqttHandlers(channel),
                (channel, cause) -> handleFailure(this, channel, cause));
    }

    private void setUpMqttHandlers(Channel cc) {
        // Inbound events pass these handlers as encoder, auth, connect, disconnect, and outbound
        // events pass them in reverse.
        cc.pipeline().addLast("encoder", this.encoder).addLast("auth", this.authHandler).addLast("connect", this.connectHandler).addLast("disconnect", this.disconnectHandler);
    }

    private void failConnect(Channel cc, Throwable th) {
        cc.close();
        // Reconnect is requested with CLIENT as the disconnect source and runs on the channel's
        // event loop.
        MqttConnAckSingle.reconnect(this.node, MqttDisconnectSource.CLIENT, new ConnectionFailedException(th), this.connect, this.connAckFlow, cc.eventLoop());
    }

    /**
     * Static bridges used by the proxy callbacks above.
     */
    public static void continueWithTls(MqttChannelInitializer map, Channel cc) {
        map.setUpTls(cc);
    }

    public static void handleFailure(MqttChannelInitializer map, Channel cc, Throwable e) {
        map.failConnect(cc, e);
    }

    @Override
    public boolean isSharable() {
        // Netty refuses to add a non-sharable instance to more than one pipeline, so each channel
        // needs its own initializer.
        return false;
    }
}
