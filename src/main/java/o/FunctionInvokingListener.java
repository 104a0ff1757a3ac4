/*
 * Netty future listener that, once the future completes, calls the stored MqttDisconnectHandler's
 * handle with the stored Channel and MqttDisconnectEvent.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;
import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class FunctionInvokingListener implements GenericFutureListener {
  public final MqttDisconnectHandler function;
  public final Channel authData;
  public final MqttDisconnectEvent argument;

  public FunctionInvokingListener(MqttDisconnectHandler function, Channel authData, MqttDisconnectEvent argument) {
    this.function = function;
    this.authData = authData;
    this.argument = argument;
  }

  @Override
  public final void operationComplete(Future future) throws Exception {
    // The future is not inspected, so this runs whether it succeeded, failed or was cancelled.
    function.handle(authData, argument);
  }
}
