/*
 * Maps text animation granularity (box, line, word, letter) to lowercase strings for
 * kotlinx.serialization via the nested AnimatedBySerializer. Encoding writes the constant's value
 * and rejects null arguments first. Decoding never fails on content: every string it does not
 * recognise becomes Box, so malformed or missing data degrades to that constant.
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

@Serializable(with = AnimatedBy.AnimatedBySerializer.class)
public enum AnimatedBy {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    public final String value;

    AnimatedBy(String value) {
        this.value = value;
    }

    public static final AnimatedBySerializer SERIALIZER = new AnimatedBySerializer();
    /**
     * The descriptor's primitive string kind means formats treat the value as plain text, and the
     * serializer hands back this shared instance.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING.INSTANCE);

    public static final class AnimatedBySerializer implements KSerializer<AnimatedBy> {
        // Unrecognised values fall back to Box.
        @Override
        public AnimatedBy deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decodedString = decoder.decodeString();
            // Box has no explicit check because it is the fallback. "letter" passes the Word and
            // Line checks and returns Letter. "box", "Word" (the case differs) and "" all return
            // Box.
            return Intrinsics.areEqual(decodedString, AnimatedBy.Word.value) ? AnimatedBy.Word :
                    Intrinsics.areEqual(decodedString, AnimatedBy.Line.value) ? AnimatedBy.Line :
                            Intrinsics.areEqual(decodedString, AnimatedBy.Letter.value) ? AnimatedBy.Letter :
                                    AnimatedBy.Box;
        }

        @Override
        public void serialize(Encoder encoder, AnimatedBy animatedBy) {
            // These checks throw on a null encoder or value before encodeString runs, so null
            // cannot be written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(animatedBy, "value");
            encoder.encodeString(animatedBy.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
