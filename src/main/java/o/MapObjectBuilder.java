/*
 * Builds a JSON object while encoding: each keyed element is stored in an insertion-ordered map,
 * and getCurrentElement wraps the collected entries as a JsonObject. Null values are dropped
 * unless the inherited settings ask for nulls to be encoded.
 */
package o;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

class MapObjectBuilder extends TreeEncoder {
    /**
     * A LinkedHashMap keeps entries in the order they were first put, so the resulting object
     * lists keys in encoding order.
     */
    private final Map<String, JsonElement> values;

    public MapObjectBuilder(Json json, Function1<? super JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer, (byte) 0);
        this.values = (Map) new LinkedHashMap();
        Intrinsics.checkNotNullParameter((Object) json, "json");
        Intrinsics.checkNotNullParameter((Object) nodeConsumer, "nodeConsumer");
    }

    protected final Map<String, JsonElement> getEntries() {
        return this.values;
    }

    @Override
    public void putElement(String key, JsonElement element) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) element, "element");
        // A repeated key replaces the earlier element but keeps its first position in the map.
        this.values.put(key, element);
    }

    @Override
    public <T> void encodeNullableElement(SerialDescriptor descriptor, int index, KSerializer<? super T> serializer, T value) {
        Intrinsics.checkNotNullParameter((Object) descriptor, "descriptor");
        Intrinsics.checkNotNullParameter((Object) serializer, "serializer");
        // A null value is encoded only when encodeNulls() is set; otherwise the element is skipped
        // and its key never appears in the map.
        if (value != null || settings.encodeNulls()) {
            super.encodeNullableElement(descriptor, index, serializer, value);
        }
    }

    @Override
    public JsonElement getCurrentElement() {
        // Builds a new JsonObject from the current entries on each call, so it reflects every
        // element put so far.
        return (JsonElement) new JsonObject(this.values);
    }
}
