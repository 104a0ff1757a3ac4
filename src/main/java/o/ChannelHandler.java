/*
 * Callback contract for a selectable channel, called with its SelectionKey when ready and with a
 * Throwable when unregistered.
 */
package o;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;

public interface ChannelHandler<C extends SelectableChannel> {
    void channelReady(C c, SelectionKey selectionKey) throws Exception;

    void channelUnregistered(C c, Throwable th) throws Exception;
}
