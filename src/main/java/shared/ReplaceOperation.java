package shared;

public class ReplaceOperation extends PatchOperation {

    @JsonKey(name = "value")
    public JsonNode value;

    public ReplaceOperation(ViewPath rawUrl, JsonNode value) {
        path = rawUrl;
        this.value = value;
    }

    @Override
    public void apply(JsonDocument operation) {
        // The last token is resolved in its parent. An object gets the key set, an array gets an
        // index replaced, and anything else replaces the root.
        JsonNode original = path.getParent().evaluate(operation.getRoot());
        if (original.isObject()) {
            original.getAsObject().add(path.getLastToken(), value);
        } else if (original.isArray()) {
            JsonArrayNode array = original.getAsArray();
            // "-" refers to the end of the array.
            int index = path.getLastToken().equals("-") ? array.size() : Integer.valueOf(path.getLastToken()).intValue();
            // An index at or past the size appends. Index 5 on a 3-element array adds at position
            // 3.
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
