/*
 * Wraps a Gson JsonArray so that patch code edits it in place. Each read wraps its element in a
 * new PatchNode, and each write passes the node's element straight into the array, so changes show
 * in the whole document.
 */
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

    public void set(int index, PatchNode value) {
        this.array.set(index, value.element);
    }

    /**
     * Puts the value at the index, moving the elements from there one place on.
     */
    public void insert(int index, PatchNode value) {
        // The elements from index to the end are moved into tail, then the value and tail are
        // appended. For [a,b,c] and insert(1,x), tail is [b,c] and the array goes [a], [a,x],
        // [a,x,b,c]. An index at or past size simply appends.
        java.util.List<JsonElement> tail = new java.util.ArrayList<>();
        while (this.array.size() > index) {
            tail.add(this.array.remove(index));
        }
        this.array.add(value.element);
        for (JsonElement element : tail) {
            this.array.add(element);
        }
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
                // Removes through the JsonArray's own iterator, so removing during a loop over
                // this array changes the array directly.
                elements.remove();
            }
        };
    }
}
