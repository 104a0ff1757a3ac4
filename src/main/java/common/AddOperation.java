package common;

import com.google.gson.JsonElement;

import o.DocumentHolder;
import o.PatchArray;
import o.PatchNode;
import o.PatchOperation;
import o.ViewPath;

/**
 * JSON Patch "add": sets the value under the path's last key, or inserts it into an array at the
 * path's index ("-" appends); the empty path replaces the whole document.
 */
public class AddOperation extends PatchOperation {
    public final JsonElement value;

    public AddOperation(ViewPath path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    @Override
    public void apply(DocumentHolder document) {
        PatchNode node = new PatchNode(value);
        if (path.segments.isEmpty()) {
            document.setColors(node);
            return;
        }
        PatchNode parent = path.parent().resolve(document.getColors());
        if (parent.isObject()) {
            parent.asObject().put(path.lastSegment(), node);
        } else if (parent.isArray()) {
            PatchArray array = parent.asArray();
            int index = path.lastSegment().equals("-") ? array.size() : Integer.parseInt(path.lastSegment());
            array.insert(index, node);
        }
    }

    @Override
    public String getName() {
        return "add";
    }
}
