package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** An object node of a patched document: its members by key, changed in place. */
public final class PatchObject {
    private final JsonObject object;

    public PatchObject(JsonObject object) {
        this.object = object;
    }

    /** The member under key, or null when there is none. */
    public PatchNode get(String key) {
        JsonElement member = this.object.get(key);
        return member == null ? null : new PatchNode(member);
    }

    public void remove(String key) {
        this.object.remove(key);
    }

    public void put(String key, PatchNode value) {
        this.object.add(key, value.element);
    }
}
