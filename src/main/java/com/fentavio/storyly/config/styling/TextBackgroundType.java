/*
 * Maps the four text background styles to lowercase strings for kotlinx.serialization through the
 * nested Serializer, which the @Serializable annotation names as the type's serializer. Encoding
 * writes each constant's value string, and writes "none" for a null value. Decoding compares the
 * string against each constant's value. "none" and any other unmatched string come back as null,
 * so a null written out is read back as null.
 */
package com.fentavio.storyly.config.styling;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = TextBackgroundType.Serializer.class)
public enum TextBackgroundType {

    SHARP("sharp"),
    SOFT("soft"),
    ROUND("round"),
    RETRO("retro");

    public final String value;
    TextBackgroundType(String value) {
        this.value = value;
    }

    public static final Serializer SERIALIZER = new Serializer();
    /**
     * Declares the enum as a single primitive string rather than an enum kind, so formats see
     * plain text. Serializer.getDescriptor returns this shared object.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "StorylyTextBackgroundType",
            PrimitiveKind.STRING.INSTANCE
    );

    public static final class Serializer implements KSerializer<TextBackgroundType> {
        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, TextBackgroundType value) {
            encoder.encodeString(value == null ? "none" : value.value);
        }

        // Unrecognised values decode to null.
        @Override
        public TextBackgroundType deserialize(Decoder decoder) {
            String s;
            // Matching is exact and case-sensitive and runs in declaration order: "round" fails
            // the SHARP and SOFT checks and returns ROUND, while "Round" matches nothing.
            return Intrinsics.areEqual(s = decoder.decodeString(), SHARP.value)
                    ? SHARP
                    : Intrinsics.areEqual(s, SOFT.value)
                    ? SOFT
                    : Intrinsics.areEqual(s, ROUND.value)
                    ? ROUND
                    : Intrinsics.areEqual(s, RETRO.value)
                    ? RETRO
                    : null;
        }
    }
}
