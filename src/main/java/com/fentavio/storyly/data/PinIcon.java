/*
 * Converts a two-value pin icon enum to and from the strings "pin" and "star" for
 * kotlinx.serialization, through the custom KSerializer that the @Serializable annotation names.
 * The serializer describes the value as a primitive string. deserialize compares the decoded text
 * against literals of its own rather than against wireValue, so any change to a wire string has to
 * be made in both places.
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

@Serializable(with = PinIcon.PinIconAdapter.class)
public enum PinIcon {
    Pin("pin"),
    Star("star");

    /**
     * Text that serialize writes for this constant; deserialize never reads this field.
     */
    public final String wireValue;

    private PinIcon(String s) {
        this.wireValue = s;
    }

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "PinIcon",
            PrimitiveKind.STRING.INSTANCE
    );

    /**
     * The adapter has no fields, so this one instance can be shared by every caller.
     */
    public static final PinIconAdapter adapter = new PinIconAdapter();

    public static final class PinIconAdapter implements KSerializer<PinIcon> {
        public PinIconAdapter() { }

        @Override
        public SerialDescriptor getDescriptor() {
            return PinIcon.descriptor;
        }

        @Override
        public PinIcon deserialize(Decoder decoder) {
            // Unknown values decode to null.
            PinIcon r = null;
            String s = decoder.decodeString();

            // Matching is exact and case-sensitive, so "Pin" or " pin" match no branch and the
            // method returns null.
            if(Intrinsics.areEqual(s, "pin")){
                r = PinIcon.Pin;
            }
            else if(Intrinsics.areEqual(s, "star")){
                r = PinIcon.Star;
            }

            return r;
        }

        @Override
        public void serialize(Encoder encoder, PinIcon r) {
            // For a null value nothing is written, and the encoder receives no string at all.
            if(r != null) {
                String s = r.wireValue;

                encoder.encodeString(s);
            }
        }
    }
}
