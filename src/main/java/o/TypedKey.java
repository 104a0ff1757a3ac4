package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A typed view of a base key that converts elements to E through the given converter.
 */
public abstract class TypedKey<B extends EditorInfoCompat$Api30Impl._2, E extends B>
        implements EditorInfoCompat$Api30Impl.valueOf<E> {

  private final EditorInfoCompat$Api30Impl.valueOf<?>              rootKey;
  private final ValueConverter<EditorInfoCompat$Api30Impl._2, E> converter;

  public TypedKey(EditorInfoCompat$Api30Impl.valueOf<B> baseKey,
      ValueConverter<? super EditorInfoCompat$Api30Impl._2, ? extends E> converter) {
    Intrinsics.checkNotNull(baseKey, "baseKey");
    Intrinsics.checkNotNull(converter, "safeCast");

    // Unchecked cast; reads stay sound because the converter accepts any _2 and yields an E.
    this.converter = (ValueConverter<EditorInfoCompat$Api30Impl._2, E>) converter;

    // Nested typed keys share the root key of the key they were derived from
    this.rootKey = baseKey instanceof TypedKey
        ? ((TypedKey<?, ?>) baseKey).rootKey
        : baseKey;
  }

  public final E get(EditorInfoCompat$Api30Impl._2 element) {
    Intrinsics.checkNotNull(element, "element");

    return converter.convert(element);
  }

  public final boolean matches(EditorInfoCompat$Api30Impl.valueOf<?> key) {
    Intrinsics.checkNotNull(key, "key");

    // Also matches the root key, so keys derived from one base all match it.
    return key == this || rootKey == key;
  }
}
