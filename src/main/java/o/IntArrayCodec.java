package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Codec for int arrays; decoding goes through a builder and encoding writes element by element.
 */
public final class IntArrayCodec extends getViewForResource {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec();

    @Override
    public Object $values(Object array) {
        return builderOf((int[]) array);
    }

    @Override
    public void $values(CompositeDecoder decoder, int index, Object builder, boolean flag) {
        // The flag is ignored; each call appends one decoded element to the builder.
        readElement(decoder, index, (AdapterViewBindingAdapter$OnNothingSelected) builder);
    }

    @Override
    public void $values(CompositeEncoder encoder, Object content, int size) {
        writeElements(encoder, (int[]) content, size);
    }

    @Override
    public Object CampaignStorageManager$storage$2() {
        // A fresh zero-length array is returned on every call.
        return empty();
    }

    @Override
    public int invoke(Object array) {
        return sizeOf((int[]) array);
    }

    private IntArrayCodec() {
        super(invalidateAll.CampaignStorageManager$storage$2(EdgeEffectCompat$Api31Impl.invoke));
    }

    protected static int sizeOf(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static AdapterViewBindingAdapter$OnNothingSelected builderOf(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new AdapterViewBindingAdapter$OnNothingSelected(array);
    }

    protected static int[] empty() {
        return new int[0];
    }

    protected void readElement(CompositeDecoder decoder, int i, AdapterViewBindingAdapter$OnNothingSelected builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.valueOf(decoder.ah$a(getDescriptor(), i));
    }

    /**
     * Only the first i elements are written, so i must not exceed content.length or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    protected void writeElements(CompositeEncoder encoder, int[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int index = 0; index < i; index++) {
            // The element index is passed with each value so the encoder can place it.
            encoder.invoke(getDescriptor(), index, content[index]);
        }
    }
}
