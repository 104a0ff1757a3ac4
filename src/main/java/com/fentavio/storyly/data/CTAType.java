/*
 * Serializes the call-to-action type as the string "cta" or "sheet" for kotlinx.serialization via
 * the nested CTATypeSerializer. Encoding writes the constant's value after rejecting null
 * arguments. Decoding checks only for "cta", so Sheet is both its own value and the fallback for
 * any other input, including empty or differently cased text.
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

@Serializable(with = CTAType.CTATypeSerializer.class)
public enum CTAType {
    CTA("cta"),

    Sheet("sheet");

    public final String value;
    
    CTAType(String value) {
        this.value = value;
    }
    
    public static final CTATypeSerializer SERIALIZER = new CTATypeSerializer();
    /**
     * Describes the value to formats as a primitive string, and getDescriptor returns this shared
     * instance.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("CTAType", PrimitiveKind.STRING.INSTANCE);

    public static final class CTATypeSerializer implements KSerializer<CTAType> {
        // Anything other than "cta" decodes to Sheet.
        @Override
        public CTAType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decodedString = decoder.decodeString();
            // For example, "cta" gives CTA, while "sheet", "CTA" and "" each give Sheet.
            return Intrinsics.areEqual(decodedString, CTAType.CTA.value) ? CTAType.CTA : CTAType.Sheet;
        }

        @Override
        public void serialize(Encoder encoder, CTAType ctaType) {
            // Both checks throw on null before encodeString is reached.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ctaType, "value");
            encoder.encodeString(ctaType.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
