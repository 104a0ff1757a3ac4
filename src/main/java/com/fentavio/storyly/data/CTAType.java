package com.fentavio.storyly.data;

import o.Decoder;
import o.Encoder;
import o.Intrinsics;
import o.KSerializer;
import o.PrimitiveKind;
import o.SerialDescriptor;
import o.SerialDescriptorsKt;
import o.Serializable;

@Serializable(with = CTAType.CTATypeSerializer.class)
public enum CTAType {
    /**
     * Only "cta" is tested on decode, so this constant is the only one that needs exact input to
     * be selected.
     */
    CTA("cta"),

    Sheet("sheet");

    public final String value;
    
    CTAType(String value) {
        this.value = value;
    }
    
    public static final CTATypeSerializer SERIALIZER = new CTATypeSerializer();
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("CTAType", PrimitiveKind.STRING.INSTANCE);

    public static final class CTATypeSerializer implements KSerializer<CTAType> {
        // Anything other than "cta" decodes to Sheet.
        @Override
        public CTAType deserialize(Decoder decoder) {
            // Rejects a null decoder before reading.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decodedString = decoder.decodeString();
            // Empty or unknown strings, and "sheet" itself, all produce Sheet.
            return Intrinsics.areEqual(decodedString, CTAType.CTA.value) ? CTAType.CTA : CTAType.Sheet;
        }

        @Override
        public void serialize(Encoder encoder, CTAType ctaType) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null type throws here instead of writing an empty or placeholder string.
            Intrinsics.checkNotNullParameter(ctaType, "value");
            encoder.encodeString(ctaType.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
    }
}
