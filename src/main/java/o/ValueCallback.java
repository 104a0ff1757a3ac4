/*
 * Narrows Netty's ChannelFactory to a named interface, adding no members.
 */
package o;

import io.netty.channel.Channel;

public interface ValueCallback<T extends Channel> extends io.netty.bootstrap.ChannelFactory<T> {
}
