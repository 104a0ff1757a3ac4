package o;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.MemoizedSentinel;

/**
 * Memoizes a provider: the wrapped provider is called at most once and its result is returned on
 * every later get().
 */
public final class LazyProvider<T> implements Provider<T> {

  /** The runtime representation of the absent value. */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object value = UNINITIALIZED;
  private volatile Provider<T> provider;

  private LazyProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    // Double-checked locking. The volatile read lets callers skip the lock once a value is cached.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // The current value is passed rather than UNINITIALIZED, so a recursive get() on the
          // same thread that already cached a different result is caught.
          value = resolve(value, result);
          // Null out the reference to the provider. There's no reason to call it again, and we
          // allow it to be garbage collected.
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked") // T is the only parameterization of this class
    T typedResult = (T) result;
    return typedResult;
  }

  /**
   * Returns itemToCache, failing if a different value was already resolved.
   */
  public static Object resolve(Object definitelyNotT, Object itemToCache) {
    // Finding a sentinel counts as not yet resolved.
    boolean firstTimeResolvingItem = definitelyNotT == UNINITIALIZED
        || definitelyNotT instanceof MemoizedSentinel;

    if (!firstTimeResolvingItem && definitelyNotT != itemToCache) {
      String dataType = "Scoped";
      throw new IllegalStateException(dataType + " provider was invoked recursively "
          + "returning different results: " + definitelyNotT + " & " + itemToCache + ". "
          + "This is likely due to a circular dependency.");
    }

    return itemToCache;
  }

  public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
    // Wrapping an already memoizing provider returns it unchanged.
    if (provider instanceof LazyProvider) {
      // avoid repeated memoization
      return provider;
    }

    return new LazyProvider<T>(provider);
  }
}
