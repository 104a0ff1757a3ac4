/*
 * Appends an MQTT proxy adapter handler named "proxy.adapter" to a Netty channel pipeline, using
 * the client's event loop and passing on the success and failure callbacks.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.handler.proxy.MqttProxyAdapterHandler;
import io.netty.channel.Channel;

import java.util.function.BiConsumer;

public final class ProxyInitializer {
    public static void install(Channel authData, MqttClientConfig channelHolder, ProxyConfig proxyConfig, java.util.function.Consumer<Channel> consumer, BiConsumer<Channel, Throwable> biConsumer) {
        authData.pipeline().addLast("proxy.adapter", new MqttProxyAdapterHandler(proxyConfig, channelHolder.getProperties().eventLoop(), consumer, biConsumer));
    }
}
