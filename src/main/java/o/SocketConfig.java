/*
 * Extends Netty's ChannelConfig with socket options; each setter returns SocketConfig so calls can
 * be chained.
 */
package o;

import io.netty.channel.ChannelConfig;

public interface SocketConfig extends ChannelConfig {
  int getSoLinger();

  boolean isAllowHalfClosure();

  SocketConfig setAutoClose(boolean autoClose);

  SocketConfig setConnectTimeoutMillis(int connectTimeoutMillis);

  SocketConfig setKeepAlive(boolean keepAlive);

  SocketConfig setTcpNoDelay(boolean tcpNoDelay);
}
