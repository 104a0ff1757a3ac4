package com.fentavio.storyly;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Vertical: Storyly will be shown vertically.
 * Horizontal: Storyly will be shown horizontally.
 */
@Serializable(with = StoryGroupListOrientation.Serializer.class)
public enum StoryGroupListOrientation {
    /**
     * Storyly Story Group List will be shown horizontally.
     */
    Horizontal("horizontal"),
    /**
     * Storyly Story Group List will be shown vertically.
     */
    Vertical("vertical");

    private final String value;

    /**
     * The constructor only stores the lower-case string that decodeValue compares incoming text
     * against.
     */
    StoryGroupListOrientation(String value){
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * This shared instance is what serializer() hands out, so callers reuse one stateless object.
     */
    public static final Serializer StoryGroupListOrientationDeserializer = new Serializer();
    public static final class Serializer implements KSerializer<StoryGroupListOrientation> {
        private Serializer() {
        }

        /**
         * Decoding never fails on an unknown string: any text other than the two known values
         * yields Horizontal.
         */
        @Override
        public StoryGroupListOrientation deserialize(Decoder decoder) {
            return decodeValue(decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Described as a primitive string, so the value appears as a bare string rather than a
            // nested object.
            return SerialDescriptorsKt.PrimitiveSerialDescriptor("StoryGroupListOrientation", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public void serialize(Encoder encoder, StoryGroupListOrientation value) {
            encodeValue(encoder, value);
        }

        public static void encodeValue(Encoder encoder, StoryGroupListOrientation value) {
            encoder.encodeString(value.name());
        }

        // Unrecognised values fall back to Horizontal.
        public static StoryGroupListOrientation decodeValue(Decoder decoder) {
            // The comparison is exact and case-sensitive, so "Vertical" or " vertical" does not
            // match and falls back to Horizontal.
            String inputValue = decoder.decodeString();
            if (Intrinsics.areEqual(inputValue, Horizontal.getValue())) {
                return Horizontal;
            }
            if (Intrinsics.areEqual(inputValue, Vertical.getValue())) {
                return Vertical;
            }
            // Reached for empty input and for every unmatched string, which makes Horizontal the
            // default orientation.
            return Horizontal;
        }

        public static KSerializer<StoryGroupListOrientation> serializer() {
            return StoryGroupListOrientationDeserializer;
        }
    }
}
