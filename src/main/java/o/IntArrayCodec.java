/*
 * A kotlinx.serialization serializer for int arrays, built on PrimitiveArraySerializer and given
 * the Int element serializer. Each overridden hook casts its Object argument to int[] or
 * IntArrayBuilder and forwards it to a typed helper. Decoding hands each element to the builder
 * one at a time, and encoding writes elements through encodeIntElement. The constructor is
 * private, so INSTANCE is the only instance.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlin.jvm.internal.IntCompanionObject;

public final class IntArrayCodec extends PrimitiveArraySerializer {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec();

    @Override
    public Object toBuilder(Object array) {
        return builderOf((int[]) array);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean flag) {
        readElement(decoder, index, (IntArrayBuilder) builder);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        writeElements(encoder, (int[]) content, size);
    }

    @Override
    public Object empty() {
        return emptyIntArray();
    }

    @Override
    public int collectionSize(Object array) {
        return sizeOf((int[]) array);
    }

    private IntArrayCodec() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }

    protected static int sizeOf(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static IntArrayBuilder builderOf(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new IntArrayBuilder(array);
    }

    protected static int[] emptyIntArray() {
        return new int[0];
    }

    protected void readElement(CompositeDecoder decoder, int i, IntArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index i only tells decodeIntElement which element of the descriptor to read; the
        // decoded int then goes to the builder.
        builder.valueOf(decoder.decodeIntElement(getDescriptor(), i));
    }

    protected void writeElements(CompositeEncoder encoder, int[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only indices 0 through size-1 are written. With a size of 2 and an array of length 4,
        // content[2] and content[3] are not encoded. A size larger than content.length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            encoder.encodeIntElement(getDescriptor(), index, content[index]);
        }
    }
}
