/*
 * Converts nine screen placements, a three-by-three grid of top, middle and bottom rows crossed
 * with left, center and right columns, to and from snake_case strings for kotlinx.serialization
 * through a custom KSerializer. Decoding walks an if-else chain of exact string comparisons.
 * Encoding writes the constant's wireValue, so each new constant needs both a wire value and a
 * matching branch in deserialize. The descriptor's serial name is "Position", not the enum's Java
 * name.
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

@Serializable(with = Position2.Position2Adapter.class)
public enum Position2 {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    /**
     * Wire string for each constant; serialize reads it, while deserialize uses its own literals.
     */
    public final String wireValue;

    private Position2(String s) {
        this.wireValue = s;
    }

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "Position",
            PrimitiveKind.STRING.INSTANCE
    );

    /**
     * This adapter has no fields, so one shared instance serves every caller.
     */
    public static final Position2Adapter adapter = new Position2Adapter();

    public static final class Position2Adapter implements KSerializer<Position2> {
        public Position2Adapter() { }

        @Override
        public SerialDescriptor getDescriptor() {
            return Position2.descriptor;
        }

        @Override
        public Position2 deserialize(Decoder decoder) {
            // Unknown values decode to null.
            Position2 r = null;
            String s = decoder.decodeString();

            // Each comparison is exact and case-sensitive, so "TOP_LEFT" or "top-left" match no
            // branch and the method returns null.
            if(Intrinsics.areEqual(s, "top_left")){
                r = Position2.TopLeft;
            }
            else if(Intrinsics.areEqual(s, "top_center")){
                r = Position2.TopCenter;
            }
            else if(Intrinsics.areEqual(s, "top_right")){
                r = Position2.TopRight;
            }
            else if(Intrinsics.areEqual(s, "left")){
                r = Position2.Left;
            }
            else if(Intrinsics.areEqual(s, "center")){
                r = Position2.Center;
            }
            else if(Intrinsics.areEqual(s, "right")){
                r = Position2.Right;
            }
            else if(Intrinsics.areEqual(s, "bottom_left")){
                r = Position2.BottomLeft;
            }
            else if(Intrinsics.areEqual(s, "bottom_center")){
                r = Position2.BottomCenter;
            }
            else if(Intrinsics.areEqual(s, "bottom_right")){
                r = Position2.BottomRight;
            }

            return r;
        }

        @Override
        public void serialize(Encoder encoder, Position2 r) {
            // A null value is skipped, so nothing is encoded for it.
            if(r != null) {
                String s = r.wireValue;

                encoder.encodeString(s);
            }
        }
    }
}
