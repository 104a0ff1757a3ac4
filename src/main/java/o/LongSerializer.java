/*
 * Stateless singleton KSerializer for Long values, described as primitive kind LONG under the
 * serial name "kotlin.Long"; encoding and decoding go straight to the Encoder's and Decoder's long
 * methods.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    private static final SerialDescriptor DESCRIPTOR = (SerialDescriptor) new PrimitiveSerialDescriptor("kotlin.Long", (PrimitiveKind) PrimitiveKind.LONG.INSTANCE);

    private LongSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeLong(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and converted through longValue, so an Integer 5 is written as
        // 5L; a non-Number fails the cast.
        encodeLong(encoder, ((Number) value).longValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void encodeLong(Encoder encoder, long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeLong(value);
    }

    public static Long decodeLong(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded primitive is boxed into a Long for the return type.
        return decoder.decodeLong();
    }
}
