package o;

import javax.inject.Provider;

/**
 * Each get creates a new ChannelCompletionHandler; nothing is cached.
 */
public final class NodeDrawableFactory implements dagger.internal.Factory {
  private final Provider<ChannelNode> nodeProvider;

  private final Provider<WrappedDrawable> drawableProvider;

  public NodeDrawableFactory(
      Provider<ChannelNode> nodeProvider,
      Provider<WrappedDrawable> drawableProvider) {
    this.nodeProvider = nodeProvider;
    this.drawableProvider = drawableProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public ChannelCompletionHandler provideInstance() {
    return newInstance(nodeProvider.get(), drawableProvider.get());
  }

  public static NodeDrawableFactory create(
      Provider<ChannelNode> nodeProvider,
      Provider<WrappedDrawable> drawableProvider) {
    return new NodeDrawableFactory(nodeProvider, drawableProvider);
  }

  /**
   * The static form builds the handler from values already obtained, without going through
   * providers.
   */
  public static ChannelCompletionHandler newInstance(ChannelNode node,
      WrappedDrawable drawable) {
    return new ChannelCompletionHandler(node, drawable);
  }
}
