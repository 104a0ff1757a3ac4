package common;

import com.google.gson.JsonElement;

import o.DocumentHolder;
import o.PatchArray;
import o.PatchNode;
import o.PatchOperation;
import o.ViewPath;

/**
 * JSON Patch "replace": sets the value under the path's last key or array index (an index at or
 * past the end, or "-", appends); a path whose parent is no object or array replaces the document.
 */
public class ReplaceOperation extends PatchOperation {
    public final JsonElement value;

    public ReplaceOperation(ViewPath path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    @Override
    public void apply(DocumentHolder document) {
        PatchNode node = new PatchNode(value);
        PatchNode parent = path.parent().resolve(document.getColors());
        if (path.segments.isEmpty() || parent == null) {
            document.setColors(node);
        } else if (parent.isObject()) {
            parent.asObject().put(path.lastSegment(), node);
        } else if (parent.isArray()) {
            PatchArray array = parent.asArray();
            int index = path.lastSegment().equals("-") ? array.size() : Integer.parseInt(path.lastSegment());
            if (index < array.size()) {
                array.set(index, node);
            } else {
                array.add(node);
            }
        } else {
            document.setColors(node);
        }
    }

    @Override
    public String getName() {
        return "replace";
    }
}
