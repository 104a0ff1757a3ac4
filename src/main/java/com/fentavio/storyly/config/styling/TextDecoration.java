/*
 * Serializes the three text decoration choices by index through a nested GeneratedSerializer whose
 * EnumDescriptor names the elements "u", "s" and "u+s". A constant's ordinal is its element
 * position in the descriptor, so the constant order and the element order together fix the wire
 * mapping. Reordering either one silently changes which name maps to which decoration.
 */
package com.fentavio.storyly.config.styling;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public enum TextDecoration {
    UNDERLINE,
    STRIKE_THROUGH,
    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class TextDecorationSerializer implements GeneratedSerializer<TextDecoration> {
        public static final TextDecorationSerializer INSTANCE = new TextDecorationSerializer();

        public static final SerialDescriptor DESCRIPTOR;

        static {
            // The element count of 3 and the three addElement calls must stay in step with the
            // enum's three constants. Otherwise decoded indexes or encoded ordinals fall outside
            // one side.
            EnumDescriptor builder = new EnumDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            builder.addElement("u", false);
            builder.addElement("s", false);
            builder.addElement("u+s", false);
            DESCRIPTOR = builder;
        }

        @Override
        public TextDecoration deserialize(Decoder decoder) {
            // decodeEnum yields the element position, which is used directly as an index into
            // values(). For example, "u+s" gives 2, which is UNDERLINE_AND_STRIKE_THROUGH.
            return TextDecoration.values()[decoder.decodeEnum(DESCRIPTOR)];
        }

        @Override
        public void serialize(Encoder encoder, TextDecoration value) {
            // Writes the ordinal as the descriptor index, so STRIKE_THROUGH, at ordinal 1, is
            // emitted as the element named "s".
            encoder.encodeEnum(DESCRIPTOR, value.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns an empty array because the enum constants carry no properties that need
            // their own serializers.
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
