/*
 * Holds the media layers of a story item and reads them from JSON through a custom kotlinx
 * serializer. Deserialization needs a JSON decoder and expects an object whose "media" object has
 * a "layers" array. It decodes each element with the layer serializer, drops nulls, and throws if
 * any piece is missing. Equality, hash code and string form use only layers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

@Serializable(with = StorylyItemMedia.Serializer.class)
public final class StorylyItemMedia {
    public static final Serializer SERIALIZER = new Serializer();
    /**
     * Declared as a primitive STRING descriptor, although deserialize reads a whole JSON element
     * through JsonDecoder.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StorylyItemMedia", PrimitiveKind.STRING.INSTANCE);
    /**
     * Left null by every constructor and by deserialize.
     */
    public List<setNumericShortcut> numericShortcuts;
    public String label;
    public List<ActionMenuItemView$ActionMenuItemForwardingListener> layers;

    public StorylyItemMedia() {
        // The byte constructor chains to the list constructor with null, so a no-argument instance
        // has null layers.
        this((byte) 0);
    }

    public StorylyItemMedia(List<ActionMenuItemView$ActionMenuItemForwardingListener> layers2) {
        this.layers = layers2;
    }

    public StorylyItemMedia(byte b) {
        this(null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorylyItemMedia)) {
            return false;
        }
        StorylyItemMedia storylyItemMedia = (StorylyItemMedia) other;
        // Intrinsics and hash code use layers only; numericShortcuts and label are ignored.
        if (!Intrinsics.areEqual(this.layers, storylyItemMedia.layers)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        List<ActionMenuItemView$ActionMenuItemForwardingListener> list = this.layers;
        // Null layers hash to 0, which fits equals treating two null lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints only layers, for example StorylyItemMedia(layers=[]).
        return new StringBuilder("StorylyItemMedia(layers=").append(this.layers).append(')').toString();
    }

    public static final class Serializer implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Works only with kotlinx JSON decoding; any other decoder fails with "No
                // JsonDecoder found".
                JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
                if (jsonDecoder == null) {
                    throw new Exception("No JsonDecoder found");
                }
                // {"media":{"layers":[]}} yields an empty layer list rather than an error.
                // {"media":{}} throws "No layers found" because arrayList stays null. When no
                // top-level object is obtained, the result is "No jsonObject found".
                JsonObject jsonObject = checkIconCache.jsonObjectOrNull(jsonDecoder.decodeJsonElement());
                if (jsonObject != null) {
                    JsonElement jsonElement = (JsonElement) jsonObject.get("media");
                    JsonObject mediaJsonObject = jsonElement == null ? null : checkIconCache.jsonObjectOrNull(jsonElement);
                    ArrayList<ActionMenuItemView$ActionMenuItemForwardingListener> arrayList = null;
                    if (mediaJsonObject != null) {
                        JsonElement jsonElement2 = (JsonElement) mediaJsonObject.get("layers");
                        JsonArray mediaLayersJsonArray;
                        if (!(jsonElement2 == null || (mediaLayersJsonArray = checkIconCache.jsonArrayOrNull(jsonElement2)) == null)) {
                            ArrayList<ActionMenuItemView$ActionMenuItemForwardingListener> arrayList2 = new ArrayList<>();
                            Iterator it = mediaLayersJsonArray.iterator();
                            while (it.hasNext()) {
                                // Each element goes through the layer serializer with the same
                                // Json instance. Null results are dropped, so the list can be
                                // shorter than the array.
                                ActionMenuItemView$ActionMenuItemForwardingListener layer = ((JsonDecoder) decoder).getJson().decodeFromJsonElement(ActionMenuItemView$ActionMenuItemForwardingListener.SERIALIZER, (JsonElement) it.next());
                                if (layer != null) {
                                    arrayList2.add(layer);
                                }
                            }
                            arrayList = arrayList2;
                        }
                    }
                    if (arrayList != null) {
                        return new StorylyItemMedia(arrayList);
                    }
                    throw new Exception("No layers found");
                }
                throw new Exception("No jsonObject found");
            } catch (Throwable throwable) {
                // rethrow passes every throwable on unchanged, so callers see the plain Exception
                // rather than a wrapper.
                throw rethrow(throwable);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return StorylyItemMedia.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StorylyItemMedia value = (StorylyItemMedia) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
