/*
 * Holds an optional tag and description and converts them to and from kotlinx.serialization
 * formats through the nested Serializer. deserialize reads the two string elements, records which
 * ones it saw in a bitmask, and passes the values and the mask to the int-first constructor, which
 * sets every unseen field to null. serialize writes a field only when it is non-null or the
 * encoder asks for defaults, so a null field is normally omitted and reads back as null. equals,
 * hashCode and toString cover both fields and treat null as an ordinary value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class StoryGroupSponsoredData {
    public final String tag;
    public final String description;

    // Used by the serializer; bit 0 of seen marks tag as present, bit 1 description.
    public StoryGroupSponsoredData(int seen, String tag, String description) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // A clear bit discards the argument. For example, with seen = 2 (only description read),
        // tag becomes null even if a non-null tag was passed.
        if ((seen & 1) == 0) {
            this.tag = null;
        } else {
            this.tag = tag;
        }
        if ((seen & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
    }

    public StoryGroupSponsoredData(String tag, String description) {
        this.tag = tag;
        this.description = description;
    }

    /**
     * The byte argument is ignored; it only tells this overload apart, and the result has both
     * fields null.
     */
    public StoryGroupSponsoredData(byte unused) {
        this(null, null);
    }

    public StoryGroupSponsoredData() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryGroupSponsoredData)) {
            return false;
        }
        StoryGroupSponsoredData other = (StoryGroupSponsoredData) o;
        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String tag = this.tag;
        // A null field contributes 0. For example, tag null and description "a" give 0 * 31 + 97 =
        // 97.
        int result = tag == null ? 0 : tag.hashCode();
        String description = this.description;
        return result * 31 + (description != null ? description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StoryGroupSponsoredData(tag=" + tag + ", description=" + description + ')';
    }

    /**
     * Stateless singleton. The static block builds its descriptor with tag as element 0 and
     * description as element 1, and every index used below relies on that order.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public Object deserialize(Decoder decoder) {
            Preconditions.checkNotNull(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // When the format promises elements in declaration order, both are read by index
            // without a loop, and seen is set to 3 (both bits) because neither can be absent.
            boolean sequential = input.decodeSequentially();
            Object tag = null;
            Object description;
            int seen;
            if (sequential) {
                tag = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                description = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                seen = 3;
            } else {
                description = null;
                seen = 0;
                boolean reading = true;

                while(reading) {
                    // decodeElementIndex returns -1 once the structure has no more elements, which
                    // ends the loop.
                    int index = input.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a repeated
                            // element replaces or merges with what was read before.
                            tag = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, tag);
                            seen |= 1;
                            break;
                        case 1:
                            description = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
                            seen |= 2;
                            break;
                        default:
                            // Any index other than -1, 0 or 1 fails the whole decode rather than
                            // being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure before the object is built.
            input.endStructure(desc);
            return new StoryGroupSponsoredData(seen, (String) tag, (String) description);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            StoryGroupSponsoredData data = (StoryGroupSponsoredData) value;
            Preconditions.checkNotNull(encoder, "encoder");
            Preconditions.checkNotNull(data, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Preconditions.checkNotNull(data, "self");
            Preconditions.checkNotNull(output, "output");
            Preconditions.checkNotNull(serialDesc, "serialDesc");
            // The element is skipped only when tag is null and the encoder does not ask for
            // defaults, so a null tag is normally left out of the output.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || data.tag != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, data.tag);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || data.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, data.description);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both element serializers are nullable strings, listed in the same order as the
            // descriptor's elements.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StoryGroupSponsoredData", INSTANCE, 2);
            // The true flag marks each element optional, which matches the deserializer's null for
            // any element it did not see.
            generated.addElement("tag", true);
            generated.addElement("description", true);
            descriptor = generated;
        }
    }
}
