/*
 * Dagger-style factory that builds an MqttDisconnectHandler from a client config and a session
 * taken from two providers; static create and newInstance serve generated wiring.
 */
package o;

import javax.inject.Provider;
import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.handler.MqttSession;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;

public final class NodeDrawableFactory implements dagger.internal.Factory {
  private final Provider<MqttClientConfig> nodeProvider;

  private final Provider<MqttSession> drawableProvider;

  public NodeDrawableFactory(
      Provider<MqttClientConfig> nodeProvider,
      Provider<MqttSession> drawableProvider) {
    this.nodeProvider = nodeProvider;
    this.drawableProvider = drawableProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public MqttDisconnectHandler provideInstance() {
    // Each call fetches the config and session from the providers and constructs a new handler; no
    // instance is reused.
    return newInstance(nodeProvider.get(), drawableProvider.get());
  }

  public static NodeDrawableFactory create(
      Provider<MqttClientConfig> nodeProvider,
      Provider<MqttSession> drawableProvider) {
    return new NodeDrawableFactory(nodeProvider, drawableProvider);
  }

  public static MqttDisconnectHandler newInstance(MqttClientConfig node,
      MqttSession drawable) {
    return new MqttDisconnectHandler(node, drawable);
  }
}
