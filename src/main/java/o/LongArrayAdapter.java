/*
 * Serializer for long[] built on kotlinx.serialization's primitive array support. When decoding,
 * each element is appended to a LongArrayBuilder seeded from an array; when encoding, elements are
 * written one by one. The public overrides cast their untyped arguments and delegate to typed
 * helpers. Only the single INSTANCE exists, because the constructor is private.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.LongCompanionObject;

public final class LongArrayAdapter extends PrimitiveArraySerializer {
    public static final LongArrayAdapter INSTANCE = new LongArrayAdapter();

    @Override
    public Object toBuilder(Object obj) {
        return newBuilder((long[]) obj);
    }

    @Override
    public void readElement(CompositeDecoder arrayDecoder, int i, Object obj, boolean z) {
        readInto(arrayDecoder, i, (LongArrayBuilder) obj);
    }

    @Override
    public void writeContent(CompositeEncoder arrayEncoder, Object obj, int i) {
        write(arrayEncoder, (long[]) obj, i);
    }

    @Override
    public Object empty() {
        return newEmptyArray();
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((long[]) obj);
    }

    private LongArrayAdapter() {
        // The element descriptor comes from the built-in Long serializer.
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }

    protected static int sizeOf(long[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static LongArrayBuilder newBuilder(long[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new LongArrayBuilder(array);
    }

    protected void readInto(CompositeDecoder decoder, int i, LongArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // i is used only to tell the decoder which element to read. The decoded long is always
        // appended to the end of the builder.
        builder.add(decoder.decodeLongElement(getDescriptor(), i));
    }

    protected void write(CompositeEncoder encoder, long[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only the first i elements are written, so i must not exceed content.length. For example,
        // i = 2 on {5, 6, 7} encodes 5 at index 0 and 6 at index 1.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeLongElement(getDescriptor(), i2, content[i2]);
        }
    }

    protected static long[] newEmptyArray() {
        // Returns a new zero-length array on each call.
        return new long[0];
    }
}
