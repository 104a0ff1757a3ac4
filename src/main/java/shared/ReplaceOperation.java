/*
 * Applies a JSON replace at a path: apply evaluates the path's parent against the document root,
 * then sets a member of an object, sets or appends an array element, or swaps in the whole root
 * when the parent is neither.
 */
package shared;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class ReplaceOperation extends PatchOperation {

    @JsonKey(name = "value")
    public JsonElement value;

    public ReplaceOperation(ViewPath rawUrl, JsonElement value) {
        path = rawUrl;
        this.value = value;
    }

    @Override
    public void apply(JsonDocument operation) {
        JsonElement original = path.getParent().evaluate(operation.getRoot());
        if (original.isJsonObject()) {
            original.getAsJsonObject().add(path.getLastToken(), value);
        } else if (original.isJsonArray()) {
            JsonArray array = original.getAsJsonArray();
            // "-" refers to the end of the array.
            int index = path.getLastToken().equals("-") ? array.size() : Integer.valueOf(path.getLastToken()).intValue();
            // An index at or past the end, including "-", appends instead of failing; e.g. with
            // size 3, index 3 or "-" adds a fourth element while index 1 overwrites the second.
            if (index < array.size()) {
                array.set(index, value);
            } else {
                array.add(value);
            }
        } else {
            operation.setRoot(value);
        }
    }

    @Override
    public String getOperationName() {
        return "replace";
    }
}
