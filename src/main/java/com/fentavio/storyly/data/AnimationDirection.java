/*
 * Converts the animation ordering (ascending or descending) to and from the strings "asc" and
 * "desc" for kotlinx.serialization via AnimationDirectionSerializer. Encoding writes the
 * constant's value and throws on null arguments. Decoding tests only for the Ascending string, so
 * both written values read back as their own constants, and every other string also becomes
 * Descending.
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

@Serializable(with = AnimationDirection.AnimationDirectionSerializer.class)
public enum AnimationDirection {

    Ascending("asc"),
    Descending("desc");

    public final String value;
    AnimationDirection(String value) {
        this.value = value;
    }

    public static final AnimationDirectionSerializer SERIALIZER = new AnimationDirectionSerializer();
    /**
     * A primitive string descriptor, returned by getDescriptor, tells formats that the value is
     * serialized as plain text.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING.INSTANCE);

    public static final class AnimationDirectionSerializer implements KSerializer<AnimationDirection> {
        // Anything other than "asc" decodes to Descending.
        @Override
        public AnimationDirection deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decodedString = decoder.decodeString();
            // The comparison is exact: "asc" returns Ascending, while "ASC", "desc" and "" all
            // return Descending.
            return Intrinsics.areEqual(decodedString, AnimationDirection.Ascending.value)
                    ? AnimationDirection.Ascending : AnimationDirection.Descending;
        }

        @Override
        public void serialize(Encoder encoder, AnimationDirection animationDirection) {
            // Null checks throw before anything is encoded, so a null direction is never written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(animationDirection, "value");
            encoder.encodeString(animationDirection.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
