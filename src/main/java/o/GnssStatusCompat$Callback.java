package o;

import java.util.function.BiConsumer;

public final class GnssStatusCompat$Callback {
    /**
     * Appends the proxy adapter at the end of the pipeline, running on the channel holder's event
     * loop; consumer and biConsumer receive success and failure.
     */
    public static void install(AuthData authData, ChannelHolder channelHolder, ProxyConfig proxyConfig, java.util.function.Consumer<AuthData> consumer, BiConsumer<AuthData, Throwable> biConsumer) {
        authData.pipeline().addLast("proxy.adapter", new ProxyAdapter(proxyConfig, channelHolder.getProperties().eventLoop(), consumer, biConsumer));
    }
}
