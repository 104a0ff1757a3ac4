package o;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonElements {
    /**
     * The action fills a fresh JsonArrayBuilder first; only the finished array is put under key, so
     * nothing is added to the object if the action throws.
     */
    public static final JsonElement putArray(JsonObjectBuilder bottom, String key, Function1<? super JsonArrayBuilder, Unit> builderAction) {
        Intrinsics.checkNotNullParameter(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        JsonArrayBuilder adapter = new JsonArrayBuilder();
        builderAction.invoke(adapter);
        return bottom.put(key, (JsonElement) adapter.build());
    }

    public static final JsonElement putBoolean(JsonObjectBuilder bottom, String key, Boolean b) {
        Intrinsics.checkNotNullParameter(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The value is not checked here, so a null Boolean is passed on to JsonElementKt.of.
        return bottom.put(key, (JsonElement) JsonElementKt.JsonPrimitive(b));
    }

    public static final JsonElement putNumber(JsonObjectBuilder bottom, String key, Number number) {
        Intrinsics.checkNotNullParameter(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null number is passed on unchecked to JsonElementKt.of, as in putBoolean.
        return bottom.put(key, (JsonElement) JsonElementKt.JsonPrimitive(number));
    }

    public static final JsonElement putString(JsonObjectBuilder bottom, String key, String str) {
        Intrinsics.checkNotNullParameter(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return bottom.put(key, (JsonElement) JsonElementKt.JsonPrimitive(str));
    }

    public static final boolean addNumber(JsonArrayBuilder adapter, Number number) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        // Unlike the key, the number is not null-checked before wrapping.
        return adapter.add((JsonElement) JsonElementKt.JsonPrimitive(number));
    }

    public static final boolean addString(JsonArrayBuilder adapter, String str) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        return adapter.add((JsonElement) JsonElementKt.JsonPrimitive(str));
    }
}
