/*
 * Deletes the node at path from a PatchNode tree by editing its parent. An object parent loses the
 * key named by the last segment; an array parent loses the element at that index.
 */
package o;

public class RemoveOperation extends PatchOperation {

    public RemoveOperation(ViewPath path) {
        this.path = path;
    }

    @Override
    public void apply(DocumentHolder renderState) {
        PatchNode rootVal = renderState.getColors();
        ViewPath parentPath = path.parent();
        PatchNode parentHost = parentPath.resolve(rootVal);
        // A parent that is neither an object nor an array leaves the tree unchanged.
        if (parentHost.isObject()) {
            parentHost.asObject().remove(path.lastSegment());
        } else if (parentHost.isArray()) {
            PatchArray arrayHost = parentHost.asArray();
            // "-" maps to the last element.
            int index = path.lastSegment().equals("-") ? arrayHost.size() - 1 : Integer.valueOf(path.lastSegment());
            arrayHost.remove(index);
        }
    }

    @Override
    public String getName() {
        return "remove";
    }
}
