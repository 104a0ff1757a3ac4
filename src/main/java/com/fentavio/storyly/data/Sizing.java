/*
 * Maps the fit and fill sizing modes to and from the strings "fit" and "fill" for
 * kotlinx.serialization, using the custom KSerializer named by the @Serializable annotation.
 * deserialize compares the decoded text with each literal, and serialize writes the constant's
 * wireValue. The two must agree for a value to survive a round trip.
 */
package com.fentavio.storyly.data;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = Sizing.SizingAdapter.class)
public enum Sizing {
    Fit("fit"),
    Fill("fill");

    public final String wireValue;

    private Sizing(String s) {
        this.wireValue = s;
    }

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "Sizing",
            PrimitiveKind.STRING.INSTANCE
    );

    /**
     * The adapter has no fields, so this single instance can be shared.
     */
    public static final SizingAdapter adapter = new SizingAdapter();

    public static final class SizingAdapter implements KSerializer<Sizing> {
        public SizingAdapter() { }

        @Override
        public SerialDescriptor getDescriptor() {
            return Sizing.descriptor;
        }

        @Override
        public Sizing deserialize(Decoder decoder) {
            // Unknown values decode to null.
            Sizing r = null;
            String s = decoder.decodeString();

            // Only an exact, case-sensitive match counts, so "Fill" or "FIT" return null.
            if(Intrinsics.areEqual(s, "fit")){
                r = Sizing.Fit;
            }
            else if(Intrinsics.areEqual(s, "fill")){
                r = Sizing.Fill;
            }

            return r;
        }

        @Override
        public void serialize(Encoder encoder, Sizing r) {
            // A null value writes nothing, so no string reaches the encoder.
            if(r != null) {
                String s = r.wireValue;

                encoder.encodeString(s);
            }
        }
    }
}
