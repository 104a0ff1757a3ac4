package o;

/**
 * The type that a converter factory is asked to build a serializer for.
 */
public final class TypeInfo<T> {
}
