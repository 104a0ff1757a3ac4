/*
 * Holds three nullable float coordinates whose defaults are 50, 50 and 1, and serializes them with
 * kotlinx.serialization through the nested serializer. Decoding records in a bit mask which
 * elements appeared (1 for x, 2 for y, 4 for z). It passes that mask to the mask-taking
 * constructor, which gives missing elements their defaults. Encoding leaves out any element equal
 * to its default unless the format asks for defaults, so a round trip gets omitted values back
 * from the same defaults. equals, hashCode and toString all cover the three fields together.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FocalData {
    public final Float x;

    public final Float y;

    public final Float z;

    /**
     * Used by the serializer. A set bit in seen keeps the decoded value, even a null, and a clear
     * bit applies the default. For example, seen=2 with y=20 gives (50, 20, 1).
     */
    public FocalData(int seen, Float x, Float y, Float z) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, FocalDataSerializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.x = Float.valueOf(50.0f);
        } else {
            this.x = x;
        }
        if ((seen & 2) == 0) {
            this.y = Float.valueOf(50.0f);
        } else {
            this.y = y;
        }
        if ((seen & 4) == 0) {
            this.z = Float.valueOf(1.0f);
        } else {
            this.z = z;
        }
    }

    /**
     * Stores the values exactly as given, nulls included; no defaults are applied here.
     */
    public FocalData(Float x, Float y, Float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Each set bit of the mask selects the default value for that coordinate.
    public FocalData(int defaults) {
        // A clear bit leaves that coordinate null rather than defaulted, so defaults=5 gives (50,
        // null, 1).
        this((defaults & 1) != 0 ? Float.valueOf(50.0f) : null,
                (defaults & 2) == 0 ? null : Float.valueOf(50.0f),
                (defaults & 4) != 0 ? Float.valueOf(1.0f) : null);
    }

    /**
     * Mask 7 sets all three bits, giving (50, 50, 1).
     */
    public FocalData() {
        this(7);
    }

    /**
     * Equal only to another FocalData whose coordinates match pairwise; Intrinsics.areEqual counts
     * two nulls as equal and otherwise uses Float.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocalData)) {
            return false;
        }
        FocalData other = (FocalData) obj;
        if (!Intrinsics.areEqual(this.x, other.x)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.y, other.y)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.z, other.z)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as (hx*31 + hy)*31 + hz, with a null field counting as 0, which keeps it
     * consistent with equals; an all-null instance hashes to 0.
     */
    @Override
    public int hashCode() {
        int zHash = 0;
        Float f = this.x;
        int result = f == null ? 0 : f.hashCode();
        Float f2 = this.y;
        result = result * 31 + (f2 == null ? 0 : f2.hashCode());
        Float f3 = this.z;
        if (f3 != null) {
            zHash = f3.hashCode();
        }
        return result * 31 + zHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FocalData(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", z=");
        sb.append(this.z);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stateless singleton. Both deserialize and serialize rely on element indices 0, 1 and 2
     * following the order in which the descriptor adds x, y and z.
     */
    public static final class FocalDataSerializer implements GeneratedSerializer {
        public static final FocalDataSerializer INSTANCE = new FocalDataSerializer();
        public static final SerialDescriptor DESCRIPTOR;

        static {
            // Each element is added as optional, so input that lacks any of them still decodes,
            // and the missing fields take defaults.
            final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.FocalData", INSTANCE, 3);
            descriptor.addElement("x", true);
            descriptor.addElement("y", true);
            descriptor.addElement("z", true);
            DESCRIPTOR = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order must match the descriptor indices. Each serializer is nullable, so
            // an explicit null in the input is accepted and stored as null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE)};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNull(decoder, "decoder");
            SerialDescriptor descriptor = DESCRIPTOR;
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            Object x = null;
            Object y;
            Object z;
            int seen;
            // In sequential mode the format supplies all three elements in index order, so all are
            // marked present (seen=7) and no defaults apply.
            if (structure.decodeSequentially()) {
                x = structure.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, null);
                y = structure.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, null);
                z = structure.decodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, null);
                seen = 7;
            } else {
                y = null;
                z = null;
                seen = 0;
                boolean reading = true;
                // Reads until decodeElementIndex returns -1 (done), setting each element's bit as
                // it goes. If a key repeats, it is read again and the later value is the one kept.
                while (reading) {
                    int index = structure.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        x = structure.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, x);
                        seen |= 1;
                    } else if (index == 1) {
                        y = structure.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, y);
                        seen |= 2;
                    } else if (index == 2) {
                        z = structure.decodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, z);
                        seen |= 4;
                    } else {
                        // Any index outside 0..2 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so the seen mask is final when
            // it reaches the constructor.
            structure.endStructure(descriptor);
            return new FocalData(seen, (Float) x, (Float) y, (Float) z);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Example: (50, 20, 1) with defaults not requested writes only y, and decoding that
            // output gives seen=2 and restores (50, 20, 1). A null x differs from 50, so it is
            // written as an explicit null.
            FocalData focalData = (FocalData) value;
            Intrinsics.checkNotNull(encoder, "encoder");
            Intrinsics.checkNotNull(focalData, "value");
            SerialDescriptor descriptor = DESCRIPTOR;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNull(focalData, "self");
            Intrinsics.checkNotNull(output, "output");
            Intrinsics.checkNotNull(descriptor, "serialDesc");
            // The encodeDefaults flag asks only about element 0; y and z below query their own
            // indices.
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
            Float defaultCoordinate = 50.0F;
            // Values equal to their defaults are skipped unless the format asks for them.
            if (encodeDefaults || !Intrinsics.areEqual(focalData.x, defaultCoordinate)) {
                output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, focalData.x);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(focalData.y, defaultCoordinate)) {
                output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, focalData.y);
            }
            // z is compared against its own default of 1, not the shared coordinate default of 50.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(focalData.z, Float.valueOf(1.0F))) {
                output.encodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, focalData.z);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
