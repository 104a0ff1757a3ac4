/*
 * Holds five optional thumbnail and cover display settings and builds them from JSON through the
 * nested Serializer. Deserialization needs a JsonDecoder. It takes the current element as an
 * object, looks up one key per field and turns each entry into a nullable value, so absent or
 * mistyped entries end up as null fields rather than errors. Equality, hashing and toString all
 * cover the same five fields in declaration order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

@Serializable(with = EnergizedStyle.Serializer.class)
public final class EnergizedStyle {

    /**
     * The serializer keeps no state of its own, so one shared instance can serve every decode.
     */
    public static final Serializer INSTANCE = new Serializer();
    /**
     * Built once and returned by getDescriptor, as a primitive string kind under the given serial
     * name.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("StorylyStyle", PrimitiveKind.STRING.INSTANCE);
    /**
     * Each field is nullable, and deserialize leaves it null when its key is missing, is not a
     * primitive, or cannot be parsed.
     */
    public final Float thumbnailWidth;
    public final Float thumbnailHeight;
    public final Float thumbnailRadius;
    public final com.fentavio.storyly.data.Position2 coverPosition;
    public final Boolean coverVisible;

    public EnergizedStyle(Float thumbnailWidth, Float thumbnailHeight, Float thumbnailRadius, com.fentavio.storyly.data.Position2 coverPosition, Boolean coverVisible) {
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
        // Intrinsics.areEqual is a null-safe equals, so two null fields match; coverPosition alone
        // is compared by reference with ==.
        return Intrinsics.areEqual(this.thumbnailWidth, other.thumbnailWidth) && Intrinsics.areEqual(this.thumbnailHeight, other.thumbnailHeight) && Intrinsics.areEqual(this.thumbnailRadius, other.thumbnailRadius) && this.coverPosition == other.coverPosition && Intrinsics.areEqual(this.coverVisible, other.coverVisible);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash, or 0 for null, with the multiplier 31 in declaration order. For
        // example, with only coverVisible set to true the result is Boolean.TRUE.hashCode(), 1231,
        // because every earlier term is 0.
        Float width = this.thumbnailWidth;
        int i = 0;
        int hashCode = (width == null ? 0 : width.hashCode()) * 31;
        Float height = this.thumbnailHeight;
        int hashCode2 = (hashCode + (height == null ? 0 : height.hashCode())) * 31;
        Float radius = this.thumbnailRadius;
        int hashCode3 = radius == null ? 0 : radius.hashCode();
        com.fentavio.storyly.data.Position2 position = this.coverPosition;
        int hashCode4 = position == null ? 0 : position.hashCode();
        Boolean visible = this.coverVisible;
        if (visible != null) {
            i = visible.hashCode();
        }
        return ((((hashCode2 + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public String toString() {
        Float width = this.thumbnailWidth;
        Float height = this.thumbnailHeight;
        Float radius = this.thumbnailRadius;
        com.fentavio.storyly.data.Position2 position = this.coverPosition;
        Boolean visible = this.coverVisible;
        return "EnergizedStyle(thumbnailWidth=" + width + ", thumbnailHeight=" + height + ", thumbnailRadius=" + radius + ", coverPosition=" + position + ", coverVisible=" + visible + ')';
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public SerialDescriptor getDescriptor() {
            return EnergizedStyle.DESCRIPTOR;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            try {
                EnergizedStyle style;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Only a JsonDecoder exposes the raw JSON tree; any other decoder skips to the
                // exception below.
                JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
                if (jsonDecoder != null) {
                    // When JsonNodes.asObjectOrNull gives null, the method returns null instead of
                    // a style.
                    JsonObject jsonObject = JsonNodes.asObjectOrNull(jsonDecoder.decodeJsonElement());
                    if (jsonObject != null) {
                        Boolean visible = null;
                        JsonElement widthNode = (JsonElement) jsonObject.get("t_w");
                        JsonPrimitive widthValue;
                        // The "t_w" entry becomes the width. getFloatOrNull returns null when the
                        // content is not a number, so a value of "wide" gives a null width rather
                        // than an error.
                        Float width = (widthNode == null || (widthValue = JsonNodes.asPrimitiveOrNull(widthNode)) == null) ? null : JsonElementKt.getFloatOrNull(widthValue);
                        JsonElement heightNode = (JsonElement) jsonObject.get("t_h");
                        JsonPrimitive heightValue;
                        Float height = (heightNode == null || (heightValue = JsonNodes.asPrimitiveOrNull(heightNode)) == null) ? null : JsonElementKt.getFloatOrNull(heightValue);
                        JsonElement radiusNode = (JsonElement) jsonObject.get("t_r");
                        JsonPrimitive radiusValue;
                        Float radius = (radiusNode == null || (radiusValue = JsonNodes.asPrimitiveOrNull(radiusNode)) == null) ? null : JsonElementKt.getFloatOrNull(radiusValue);
                        JsonElement positionNode = (JsonElement) jsonObject.get("sg_c_t_p");
                        JsonPrimitive positionValue;
                        // Decoded with Position2.adapter under the decoder's own Json settings; a
                        // failure here is not handled locally and leaves through the catch below.
                        com.fentavio.storyly.data.Position2 position = (positionNode == null || (positionValue = JsonNodes.asPrimitiveOrNull(positionNode)) == null) ? null : jsonDecoder.getJson().decodeFromJsonElement(com.fentavio.storyly.data.Position2.adapter, positionValue);
                        JsonElement visibleNode = (JsonElement) jsonObject.get("sg_c_visible");
                        JsonPrimitive visibleValue;
                        if (!(visibleNode == null || (visibleValue = JsonNodes.asPrimitiveOrNull(visibleNode)) == null)) {
                            // visible stays null unless the primitive's content parses as a
                            // boolean.
                            visible = JsonElementKt.getBooleanOrNull(visibleValue);
                        }
                        style = new EnergizedStyle(width, height, radius, position, visible);
                    } else {
                        style = null;
                    }
                    return style;
                }
                // Thrown for non-JSON formats and passed on unchanged by the catch.
                throw new Exception("EnergizedStyle Deserialize Exception: No JsonDecoder found");
            } catch (Throwable thrown) {
                // Writing the call as a throw statement tells the compiler this path ends here.
                throw rethrow(thrown);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable leaves as is, with
            // its type and stack trace.
            throw (T) thrown;
        }
    }
}
