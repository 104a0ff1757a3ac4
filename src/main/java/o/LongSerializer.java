package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton serializer for boxed Long values.
 */
public final class LongSerializer implements ValueSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    /**
     * Describes the value as the primitive type named kotlin.Long.
     */
    private static final ValueDescriptor DESCRIPTOR = (ValueDescriptor) new PrimitiveDescriptor("kotlin.Long", (PrimitiveType) PrimitiveType.LongType.INSTANCE);

    private LongSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decodeLong(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and truncates it to a long.
        encodeLong(encoder, ((Number) value).longValue());
    }

    @Override
    public ValueDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void encodeLong(ValueEncoder encoder, long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeLong(value);
    }

    public static Long decodeLong(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeLong();
    }
}
