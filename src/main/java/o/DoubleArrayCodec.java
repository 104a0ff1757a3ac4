/*
 * Encodes and decodes double arrays for a primitive-array serializer base class. Decoding appends
 * each element to a DoubleListBuilder created from the array, and encoding writes array elements
 * in order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleArrayCodec extends PrimitiveArrayCodec {
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec();

    @Override
    public Object emptyCollection() {
        return emptyArray();
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((double[]) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return newBuilder((double[]) obj);
    }

    @Override
    public void readElement(ElementDecoder elementDecoder, int i, Object obj, boolean z) {
        // The boolean flag is not used; each decoded value is appended, so elements must arrive in
        // index order.
        decodeInto(elementDecoder, i, (DoubleListBuilder) obj);
    }

    @Override
    public void writeContent(ElementEncoder elementEncoder, Object obj, int i) {
        encodeInto(elementEncoder, (double[]) obj, i);
    }

    private DoubleArrayCodec() {
        // The element descriptor comes from the primitive serializer registered for doubles.
        super(PrimitiveSerializers.serializerFor(DoubleCompanion.INSTANCE));
    }

    protected static int sizeOf(double[] content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        return content.length;
    }

    protected static DoubleListBuilder newBuilder(double[] dArr) {
        Intrinsics.checkNotNullParameter(dArr, "<this>");
        return new DoubleListBuilder(dArr);
    }

    protected void decodeInto(ElementDecoder decoder, int index, DoubleListBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(decoder.decodeDoubleElement(getDescriptor(), index));
    }

    protected void encodeInto(ElementEncoder encoder, double[] content, int index) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // The parameter named index is the element count: 3 writes content[0], content[1] and
        // content[2]. A count above content.length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < index; i++) {
            encoder.encodeDoubleElement(getDescriptor(), i, content[i]);
        }
    }

    protected static double[] emptyArray() {
        return new double[0];
    }
}
