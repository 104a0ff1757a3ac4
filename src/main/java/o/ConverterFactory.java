/*
 * Supplies a kotlinx.serialization serializer for the type described by the given type
 * information.
 */
package o;
import kotlinx.serialization.KSerializer;

public interface ConverterFactory<T> {
    KSerializer<T> create(TypeInfo<Object> typeInfo);
}
