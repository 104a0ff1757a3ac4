package o;

import com.google.gson.JsonElement;

/**
 * A node of the JSON document that the patch operations change in place (DocumentHolder's
 * root): an object, an array or a plain value, over Gson's tree.
 */
public class PatchNode {
    public final JsonElement element;

    public PatchNode(JsonElement element) {
        this.element = element;
    }

    public boolean isObject() {
        return this.element.isJsonObject();
    }

    public boolean isArray() {
        return this.element.isJsonArray();
    }

    public PatchObject asObject() {
        return new PatchObject(this.element.getAsJsonObject());
    }

    public PatchArray asArray() {
        return new PatchArray(this.element.getAsJsonArray());
    }

    @Override
    public String toString() {
        return this.element.toString();
    }
}
