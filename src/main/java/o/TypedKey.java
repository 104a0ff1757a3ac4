package o;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A typed view of a base key that converts elements to E through the given converter.
 */
public abstract class TypedKey<B extends CoroutineContext.Element, E extends B>
        implements CoroutineContext.Key<E> {

  private final CoroutineContext.Key<?>              rootKey;
  private final Function1<CoroutineContext.Element, E> converter;

  public TypedKey(CoroutineContext.Key<B> baseKey,
      Function1<? super CoroutineContext.Element, ? extends E> converter) {
    Intrinsics.checkNotNull(baseKey, "baseKey");
    Intrinsics.checkNotNull(converter, "safeCast");

    // Unchecked cast; reads stay sound because the converter accepts any Element and yields an E.
    this.converter = (Function1<CoroutineContext.Element, E>) converter;

    // Nested typed keys share the root key of the key they were derived from
    this.rootKey = baseKey instanceof TypedKey
        ? ((TypedKey<?, ?>) baseKey).rootKey
        : baseKey;
  }

  public final E get(CoroutineContext.Element element) {
    Intrinsics.checkNotNull(element, "element");

    return converter.invoke(element);
  }

  public final boolean matches(CoroutineContext.Key<?> key) {
    Intrinsics.checkNotNull(key, "key");

    // Also matches the root key, so keys derived from one base all match it.
    return key == this || rootKey == key;
  }
}
