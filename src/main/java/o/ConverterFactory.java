package o;

public interface ConverterFactory<T> {
    /**
     * Builds a serializer for the given type.
     */
    ValueSerializer<T> create(TypeInfo<Object> typeInfo);
}
