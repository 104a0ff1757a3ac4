/*
 * Decodes a JSON array by treating each element's position as its tag: ah$b turns an index into a
 * string, Instrument parses it back to fetch the element, and ah$a hands out indices in order
 * until the array is used up.
 */
package o;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

final class JsonListDecoder extends setDrawableRight {
    private final JsonArray value;
    private final int size;
    /**
     * Starts at -1 so the first ah$a call yields 0.
     */
    private int index;

    public JsonListDecoder(onStartTrackingTouch json, JsonArray value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        super(json, (JsonElement) value, (byte) 0);
        this.value = value;
        this.size = getValue().size();
        this.index = -1;
    }

    public JsonArray getValue() {
        return this.value;
    }

    @Override
    public JsonElement mapFromClass() {
        return (JsonElement) getValue();
    }

    @Override
    protected String ah$b(SerialDescriptor descriptor, int elementIndex) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return String.valueOf(elementIndex);
    }

    /**
     * A tag that is not a number makes parseInt throw NumberFormatException.
     */
    @Override
    protected JsonElement Instrument(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return getValue().get(Integer.parseInt(tag));
    }

    /**
     * Uses the size captured at construction; with three elements, calls return 0, 1 and 2, then
     * -1 on every later call.
     */
    @Override
    public int ah$a(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        if (this.index < this.size - 1) {
            this.index++;
            return this.index;
        }
        return -1;
    }
}
