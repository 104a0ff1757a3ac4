package o;

import kotlin.jvm.internal.Intrinsics;

@SerializedWith(serializer = EnergizedStyle.Serializer.class)
public final class EnergizedStyle {

    public static final Serializer INSTANCE = new Serializer();
    /**
     * Described as a scalar, so the whole style is read from one JSON node rather than field by
     * field.
     */
    public static final TypeDescriptor DESCRIPTOR = PrimitiveDescriptors.create("StorylyStyle", DescriptorKind.Scalar.INSTANCE);
    public final Float thumbnailWidth;
    public final Float thumbnailHeight;
    public final Float thumbnailRadius;
    public final com.fentavio.storyly.data.x coverPosition;
    public final Boolean coverVisible;

    public EnergizedStyle(Float thumbnailWidth, Float thumbnailHeight, Float thumbnailRadius, com.fentavio.storyly.data.x coverPosition, Boolean coverVisible) {
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.thumbnailRadius = thumbnailRadius;
        this.coverPosition = coverPosition;
        this.coverVisible = coverVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnergizedStyle)) {
            return false;
        }
        EnergizedStyle other = (EnergizedStyle) obj;
        // coverPosition is compared by reference, the rest null-safely, matching the fields
        // hashCode combines.
        return Intrinsics.areEqual(this.thumbnailWidth, other.thumbnailWidth) && Intrinsics.areEqual(this.thumbnailHeight, other.thumbnailHeight) && Intrinsics.areEqual(this.thumbnailRadius, other.thumbnailRadius) && this.coverPosition == other.coverPosition && Intrinsics.areEqual(this.coverVisible, other.coverVisible);
    }

    @Override
    public int hashCode() {
        Float width = this.thumbnailWidth;
        int i = 0;
        // Fields fold in declaration order with multiplier 31, null counting as 0; all-null fields
        // hash to 0.
        int hashCode = (width == null ? 0 : width.hashCode()) * 31;
        Float height = this.thumbnailHeight;
        int hashCode2 = (hashCode + (height == null ? 0 : height.hashCode())) * 31;
        Float radius = this.thumbnailRadius;
        int hashCode3 = radius == null ? 0 : radius.hashCode();
        com.fentavio.storyly.data.x position = this.coverPosition;
        int hashCode4 = position == null ? 0 : position.hashCode();
        Boolean visible = this.coverVisible;
        if (visible != null) {
            i = visible.hashCode();
        }
        // Reordering these terms changes hash values while equals stays the same.
        return ((((hashCode2 + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public String toString() {
        Float width = this.thumbnailWidth;
        Float height = this.thumbnailHeight;
        Float radius = this.thumbnailRadius;
        com.fentavio.storyly.data.x position = this.coverPosition;
        Boolean visible = this.coverVisible;
        return "EnergizedStyle(thumbnailWidth=" + width + ", thumbnailHeight=" + height + ", thumbnailRadius=" + radius + ", coverPosition=" + position + ", coverVisible=" + visible + ')';
    }

    public static final class Serializer implements ValueSerializer {
        @Override
        public TypeDescriptor getDescriptor() {
            return EnergizedStyle.DESCRIPTOR;
        }

        @Override
        public Object deserialize(ValueDecoder decoder) {
            try {
                EnergizedStyle style;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                JsonValueDecoder jsonDecoder = decoder instanceof JsonValueDecoder ? (JsonValueDecoder) decoder : null;
                if (jsonDecoder != null) {
                    JsonObjectNode jsonObject = JsonNodes.asObjectOrNull(jsonDecoder.decodeJsonNode());
                    if (jsonObject != null) {
                        Boolean visible = null;
                        JsonNode widthNode = (JsonNode) jsonObject.get("t_w");
                        JsonPrimitiveNode widthValue;
                        // A missing key, a non-primitive node or a value that does not parse as a
                        // float all become null instead of failing.
                        Float width = (widthNode == null || (widthValue = JsonNodes.asPrimitiveOrNull(widthNode)) == null) ? null : JsonPrimitives.toFloatOrNull(widthValue);
                        JsonNode heightNode = (JsonNode) jsonObject.get("t_h");
                        JsonPrimitiveNode heightValue;
                        Float height = (heightNode == null || (heightValue = JsonNodes.asPrimitiveOrNull(heightNode)) == null) ? null : JsonPrimitives.toFloatOrNull(heightValue);
                        JsonNode radiusNode = (JsonNode) jsonObject.get("t_r");
                        JsonPrimitiveNode radiusValue;
                        Float radius = (radiusNode == null || (radiusValue = JsonNodes.asPrimitiveOrNull(radiusNode)) == null) ? null : JsonPrimitives.toFloatOrNull(radiusValue);
                        JsonNode positionNode = (JsonNode) jsonObject.get("sg_c_t_p");
                        JsonPrimitiveNode positionValue;
                        // The cover position is decoded through the payload's own JSON format, so
                        // a primitive that format rejects throws rather than yielding null.
                        com.fentavio.storyly.data.x position = (positionNode == null || (positionValue = JsonNodes.asPrimitiveOrNull(positionNode)) == null) ? null : jsonDecoder.getJsonFormat().decodeFromNode(com.fentavio.storyly.data.x.b, positionValue);
                        JsonNode visibleNode = (JsonNode) jsonObject.get("sg_c_visible");
                        JsonPrimitiveNode visibleValue;
                        // coverVisible stays null unless the node is a primitive that reads as a
                        // boolean.
                        if (!(visibleNode == null || (visibleValue = JsonNodes.asPrimitiveOrNull(visibleNode)) == null)) {
                            visible = JsonPrimitives.toBooleanOrNull(visibleValue);
                        }
                        style = new EnergizedStyle(width, height, radius, position, visible);
                    } else {
                        style = null;
                    }
                    return style;
                }
                // Only JSON decoding is handled; any other decoder kind ends here.
                throw new Exception("EnergizedStyle Deserialize Exception: No JsonDecoder found");
            } catch (Throwable thrown) {
                // Everything thrown inside, checked exceptions included, leaves unwrapped through
                // rethrow.
                throw rethrow(thrown);
            }
        }

        @Override
        public void serialize(ValueEncoder encoder, Object obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
