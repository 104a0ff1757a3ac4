package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

/** An array node of a patched document, changed in place. */
public final class PatchArray implements Iterable<PatchNode> {
    private final JsonArray array;

    public PatchArray(JsonArray array) {
        this.array = array;
    }

    public int size() {
        return this.array.size();
    }

    public PatchNode get(int index) {
        return new PatchNode(this.array.get(index));
    }

    public void remove(int index) {
        this.array.remove(index);
    }

    public void add(PatchNode value) {
        this.array.add(value.element);
    }

    @Override
    public Iterator<PatchNode> iterator() {
        final Iterator<JsonElement> elements = this.array.iterator();
        return new Iterator<PatchNode>() {
            @Override
            public boolean hasNext() {
                return elements.hasNext();
            }

            @Override
            public PatchNode next() {
                return new PatchNode(elements.next());
            }

            @Override
            public void remove() {
                elements.remove();
            }
        };
    }
}
