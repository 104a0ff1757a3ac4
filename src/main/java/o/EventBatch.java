/*
 * Wraps a JSON array of events that Gson writes under the key "batch". Equality and hashing
 * delegate to the array. The no-argument constructor goes through the (array, flags) constructor,
 * which swaps in a new empty JSONArray.
 */
package o;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class EventBatch {
    @SerializedName(value = "batch")
    private final JSONArray events;

    public EventBatch() {
        this((JSONArray) null, 1);
    }

    public EventBatch(JSONArray events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBatch)) {
            return false;
        }
        return Intrinsics.areEqual(this.events, ((EventBatch) obj).events);
    }

    @Override
    public int hashCode() {
        JSONArray array = this.events;
        if (array != null) {
            return array.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "EventBatchInternal(events=" + this.events + ")";
    }

    /**
     * When bit 0 of i is set, the array argument is ignored and a new empty JSONArray is used.
     * This is how the no-argument call with flags 1 avoids passing null to the checked
     * constructor.
     */
    public EventBatch(JSONArray array, int i) {
        this((i & 1) != 0 ? new JSONArray() : array);
    }
}
