package o;
import kotlin.jvm.internal.Intrinsics;

public final class JsonElements {
    /**
     * The action fills a fresh ArrayBuilder first; only the finished array is put under key, so
     * nothing is added to the object if the action throws.
     */
    public static final JsonElement putArray(ObjectBuilder bottom, String key, BuilderAction<? super ArrayBuilder, Done> builderAction) {
        Checks.requireNotNullParam(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Checks.requireNotNullParam(builderAction, "builderAction");
        ArrayBuilder adapter = new ArrayBuilder();
        builderAction.invoke(adapter);
        return bottom.put(key, (JsonElement) adapter.build());
    }

    public static final JsonElement putBoolean(ObjectBuilder bottom, String key, Boolean b) {
        Checks.requireNotNullParam(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The value is not checked here, so a null Boolean is passed on to JsonPrimitives.of.
        return bottom.put(key, (JsonElement) JsonPrimitives.of(b));
    }

    public static final JsonElement putNumber(ObjectBuilder bottom, String key, Number number) {
        Checks.requireNotNullParam(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null number is passed on unchecked to JsonPrimitives.of, as in putBoolean.
        return bottom.put(key, (JsonElement) JsonPrimitives.of(number));
    }

    public static final JsonElement putString(ObjectBuilder bottom, String key, String str) {
        Checks.requireNotNullParam(bottom, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return bottom.put(key, (JsonElement) JsonPrimitives.of(str));
    }

    public static final boolean addNumber(ArrayBuilder adapter, Number number) {
        Checks.requireNotNullParam(adapter, "<this>");
        // Unlike the key, the number is not null-checked before wrapping.
        return adapter.add((JsonElement) JsonPrimitives.of(number));
    }

    public static final boolean addString(ArrayBuilder adapter, String str) {
        Checks.requireNotNullParam(adapter, "<this>");
        return adapter.add((JsonElement) JsonPrimitives.of(str));
    }
}
