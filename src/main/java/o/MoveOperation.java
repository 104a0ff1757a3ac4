/*
 * Moves a value inside a JSON-like PatchNode tree. It reads the value at source, removes it from
 * source's parent and inserts it under the parent of path, the target. Both parents are looked up
 * before anything changes.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveOperation extends PatchOperation {

    public final ViewPath source;

    public MoveOperation(ViewPath source, ViewPath target) {
        this.path = target;
        this.source = source;
    }

    @Override
    public void apply(DocumentHolder renderState) {
        PatchNode rootVal = renderState.getColors();
        PatchNode oldValue = source.resolve(rootVal);
        // Because both parents are resolved before the removal, their paths refer to the tree as
        // it was before the move.
        PatchNode oldParentHost = source.parent().resolve(rootVal);
        PatchNode newParentHost = path.parent().resolve(rootVal);
        if (oldParentHost.isObject()) {
            oldParentHost.asObject().remove(source.lastSegment());
        } else if (oldParentHost.isArray()) {
            PatchArray arrayHost = oldParentHost.asArray();
            // For an array source, "-" maps to the size; other segments are parsed as decimal
            // indices.
            int index = source.lastSegment().equals("-") ? arrayHost.size() : Integer.valueOf(source.lastSegment());
            arrayHost.remove(index);
        }

        if (newParentHost.isObject()) {
            newParentHost.asObject().put(path.lastSegment(), oldValue);
        } else if (newParentHost.isArray()) {
            PatchArray arrayHost = newParentHost.asArray();
            // On an array target, "-" appends, because the size is taken after the removal. Any
            // other index inserts the value there and shifts later elements right.
            int index = path.lastSegment().equals("-") ? arrayHost.size() : Integer.valueOf(path.lastSegment());
            // The array is drained into a list, the value is inserted, and all values are added
            // back, so PatchArray only needs iteration with remove, and add.
            List<PatchNode> values = new ArrayList<>();
            Iterator<PatchNode> arrayIterator = arrayHost.iterator();
            while (arrayIterator.hasNext()) {
                PatchNode next = arrayIterator.next();
                arrayIterator.remove();
                values.add(next);
            }
            values.add(index, oldValue);
            for (PatchNode value : values) {
                arrayHost.add(value);
            }
        }
    }

    @Override
    public String getName() {
        return "move";
    }
}
