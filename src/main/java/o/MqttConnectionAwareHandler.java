/*
 * Base Netty inbound handler that remembers its context when it is added and reacts once to a
 * disconnect event, leaving the reaction itself to subclasses.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public abstract class MqttConnectionAwareHandler extends ChannelInboundHandlerAdapter {
    protected ChannelHandlerContext ctx;

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        this.ctx = ctx;
    }

    // Handles the first matching event once, then passes every event on
    @Override
    public void userEventTriggered(ChannelHandlerContext context, Object event) {
        if ((event instanceof MqttDisconnectEvent) && this.ctx != null) {
            // Clearing ctx before calling handleEvent makes any later disconnect event skip the
            // callback.
            this.ctx = null;
            handleEvent(context, (MqttDisconnectEvent) event);
        }
        context.fireUserEventTriggered(event);
    }

    protected abstract void handleEvent(ChannelHandlerContext context, MqttDisconnectEvent event);

    @Override
    public boolean isSharable() {
        // Not sharable, because ctx holds state for a single pipeline.
        return false;
    }
}
