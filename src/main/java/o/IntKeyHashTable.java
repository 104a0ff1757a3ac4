/*
 * Hash table keyed by an int that a configured function computes from each element, so two
 * elements with the same int count as the same key, and get and remove take that int directly.
 * Each slot is empty, holds a bare element, or holds a chain of Node objects whose last next field
 * is the final bare element. A Node caches its value's hash, while bare elements have theirs
 * recomputed. The table doubles once the Node count passes the threshold and halves once the
 * element count falls below it.
 */
package o;

import java.util.Arrays;
import java.util.function.ToIntFunction;

public class IntKeyHashTable<E> {
    /**
     * Chain link: hash caches the hash of value, and next is either another Node or the chain's
     * last element itself, so a chain never ends in null and n chained elements use n - 1 Nodes.
     */
    static class Node {
        final int hash;
        Object value;
        Object next;

        Node(int hash, Object value, Object next) {
            this.hash = hash;
            this.value = value;
            this.next = next;
        }
    }

    /**
     * Construction settings; the shorter constructors default initialCapacity to 16 and loadFactor
     * to 0.25.
     */
    public static class Config<E> {

        final ToIntFunction<? super E> hashFunction;

        final float loadFactor;

        /**
         * Rounded to a power of two for the starting table length, and compared as given by
         * onEntryRemoved to decide whether shrinking is still allowed.
         */
        final int initialCapacity;

        public Config(ToIntFunction<? super E> hashFunction) {
            this(hashFunction, 16, 0.25F);
        }

        public Config(ToIntFunction<? super E> hashFunction, int initialCapacity) {
            this(hashFunction, initialCapacity, 0.25F);
        }

        public Config(ToIntFunction<? super E> hashFunction, int initialCapacity, float loadFactor) {
            this.hashFunction = hashFunction;
            this.initialCapacity = initialCapacity;
            this.loadFactor = loadFactor;
        }
    }

    private final Config<E> config;

    /**
     * Kept at a power-of-two length so that hash & (length - 1) selects a slot.
     */
    private Object[] table;

    /**
     * Number of stored elements, bare or chained; only this count decides shrinking.
     */
    private int size;

    /**
     * Number of Node objects across all chains; only this count, not size, triggers growth.
     */
    private int nodes;

    /**
     * capacity * loadFactor truncated to int, shared by the growth check on nodes and the shrink
     * check on size.
     */
    private int threshold;

    public IntKeyHashTable(Config<E> config) {
        this.config = config;
        int initialTableLength = 1 << BitMath.ceilLog2(config.initialCapacity);
        table = new Object[initialTableLength];
        setThreshold(initialTableLength);
    }

    public int size() {
        return size;
    }

    /**
     * Returns the element previously stored under the same hash, which e now replaces, or null if
     * there was none.
     */
    @SuppressWarnings("unchecked")
    public E put(E e) {
        return (E) unwrap(putInternal(e, true));
    }

    /**
     * Leaves any element with the same hash in place and returns it; a null result means e was
     * added.
     */
    @SuppressWarnings("unchecked")
    public E putIfAbsent(E e) {
        return (E) unwrap(putInternal(e, false));
    }

    /**
     * Returns the element already stored under e's hash, replacing it only when replace is true,
     * or null after inserting e. Only an insert changes size, and only an insert that creates a
     * Node calls onNodeAdded.
     */
    private Object putInternal(E e, boolean replace) {
        Object[] table = this.table;

        final int hash = config.hashFunction.applyAsInt(e);
        final int i = hash & (table.length - 1);

        final Object entry = table[i];
        // Empty slot: e is stored bare, no Node is created, so growth is not checked.
        if (entry == null) {
            table[i] = e;

            incrementSize();
            return null;
        }

        if (entry.getClass() == Node.class) {
            Node node = (Node) entry;
            // Walks the Nodes until one carries this hash; reaching the bare tail means the hash
            // is either the tail's or absent.
            while (node.hash != hash) {
                Object next = node.next;
                if (next.getClass() == Node.class) {
                    node = (Node) next;
                    continue;
                }

                E nextE = (E) unwrap(next);

                int nextNodeHash2 = config.hashFunction.applyAsInt(nextE);
                if (nextNodeHash2 == hash) {
                    if (replace) node.next = e;
                    return nextE;
                }

                // New hash: the old tail is wrapped in a Node with its hash and e becomes the new
                // bare tail, e.g. Nodes A, B with tail C plus new D gives Nodes A, B, C with tail
                // D.
                node.next = new Node(nextNodeHash2, next, e);
                incrementSize();
                onNodeAdded();
                return null;
            }

            // A Node's value was cached with this hash, so it is the match and no hash needs
            // computing.
            Object old = node.value;
            if (replace) node.value = e;

            return unwrap(old);
        }

        E entryE = (E) unwrap(entry);

        int entryEHash = config.hashFunction.applyAsInt(entryE);
        if (entryEHash == hash) {
            if (replace) table[i] = e;
            return entryE;
        }

        // The slot held one bare element with another hash; both now share it as a one-Node chain
        // that ends in e.
        table[i] = new Node(entryEHash, entry, e);

        incrementSize();
        onNodeAdded();
        return null;
    }

    /**
     * Follows the same walk as putInternal and returns the element whose hash equals hash, or
     * null; the hash function is called only for a bare slot or the bare tail.
     */
    @SuppressWarnings("unchecked")
    public E get(int hash) {
        Object[] table = this.table;
        final int i = hash & (table.length - 1);

        Object entry = table[i];
        if (entry == null) {
            return null;
        }

        if (entry.getClass() == Node.class) {
            Node node = (Node) entry;
            while (node.hash != hash) {
                Object next = node.next;
                if (next.getClass() == Node.class) {
                    node = (Node) next;
                    continue;
                }

                E nextE = (E) unwrap(next);

                if (config.hashFunction.applyAsInt(nextE) == hash) return nextE;

                return null;
            }

            return (E) unwrap(node.value);
        }

        E entryE = (E) unwrap(entry);

        if (config.hashFunction.applyAsInt(entryE) == hash) return entryE;

        return null;
    }

    /**
     * Unlinks the element with this hash and returns it, or null if absent. Removing a chained
     * element drops exactly one Node so the chain still ends in a bare element; onEntryRemoved may
     * then shrink the table.
     */
    @SuppressWarnings("unchecked")
    public E remove(int hash) {
        Object[] table = this.table;
        final int i = hash & (table.length - 1);

        Object entry = table[i];
        if (entry == null) {
            return null;
        }

        if (entry.getClass() == Node.class) {
            Node node = (Node) entry;
            if (node.hash == hash) {
                // The head matched: its next, a Node or the bare tail, takes over the slot.
                table[i] = node.next;

                decrementNodes();
                onEntryRemoved();
                return (E) unwrap(node.value);
            }

            Object next = node.next;
            if (next.getClass() != Node.class) {
                E nextE = (E) unwrap(next);

                if (config.hashFunction.applyAsInt(nextE) == hash) {
                    // The bare tail matched, so the only Node collapses into its own value and the
                    // slot holds a single bare element again.
                    table[i] = node.value;

                    decrementNodes();
                    onEntryRemoved();
                    return nextE;
                }

                return null;
            }

            do {
                Node nextNode2 = (Node) next;
                if (nextNode2.hash == hash) {
                    // A middle Node matched and is skipped over.
                    node.next = nextNode2.next;

                    decrementNodes();
                    onEntryRemoved();
                    return (E) unwrap(nextNode2.value);
                }

                next = nextNode2.next;
                if (next.getClass() != Node.class) {
                    E nextE2 = (E) unwrap(next);

                    if (config.hashFunction.applyAsInt(nextE2) == hash) {
                        // The tail after nextNode2 matched: nextNode2 is replaced by its bare
                        // value, which becomes the new tail.
                        node.next = nextNode2.value;

                        decrementNodes();
                        onEntryRemoved();
                        return nextE2;
                    }

                    return null;
                }

                node = nextNode2;
            } while (true);
        }

        E entryE = (E) unwrap(entry);

        if (config.hashFunction.applyAsInt(entryE) == hash) {
            // A bare slot holds no Node, so only size goes down.
            table[i] = null;
            onEntryRemoved();
            return entryE;

        }
        return null;
    }

    /**
     * Does nothing when already empty; otherwise it reuses the array if it has the starting
     * length, else allocates one, then resets both counts and the threshold.
     */
    public void clear() {
        if (size > 0) {
            int initialTableLength = 1 << BitMath.ceilLog2(config.initialCapacity);

            if (table.length == initialTableLength) {
                Arrays.fill(table, null);

            } else {
                table = new Object[initialTableLength];
            }

            size = 0;
            nodes = 0;
            setThreshold(initialTableLength);
        }
    }

    private void incrementSize() {
        size++;
    }

    /**
     * Doubles the table once the Node count passes threshold; at 2^30 slots it only counts.
     * Because the new mask adds one bit, each old slot i splits into new slots i and i + old
     * length. Chains are rebuilt in order, and Nodes keep their cached hash.
     */
    private void onNodeAdded() {
        if (++nodes <= threshold) return;

        Object[] newTable;

        Object[] table = this.table;
        if (table.length < (1 << 30)) {

            int tableLength = table.length;
            int newTableLength = tableLength << 1;

            int newTableMask = newTableLength - 1;

            newTable = new Object[newTableLength];

            int newNodes = 0;
            for (int i = 0; i < tableLength; i++) {
                Object entry = table[i];
                if (entry == null) {
                    continue;
                }

                if (entry.getClass() == Node.class) {
                    Node node = (Node) entry;

                    // For each half, the nodeToNewTail variable holds the last Node appended so
                    // far, and the PartTail variable holds its predecessor, null while that Node
                    // sits directly in the slot.
                    Node nodeToNewTailLowerPart = null;
                    Node newLowerPartTail = null;

                    Node nodeToNewTailHigherPart = null;
                    Node newHigherPartTail = null;

                    do {
                        if ((node.hash & newTableMask) == i) {
                            if (nodeToNewTailLowerPart == null) {
                                newTable[i] = node;
                                nodeToNewTailLowerPart = newLowerPartTail;

                            } else nodeToNewTailLowerPart.next = node;

                            newLowerPartTail = nodeToNewTailLowerPart;
                            nodeToNewTailLowerPart = node;

                        } else {
                            if (nodeToNewTailHigherPart == null) {
                                newTable[i + tableLength] = node;
                                nodeToNewTailHigherPart = newHigherPartTail;

                            } else nodeToNewTailHigherPart.next = node;

                            newHigherPartTail = nodeToNewTailHigherPart;
                            nodeToNewTailHigherPart = node;
                        }

                        newNodes++;

                        Object next = node.next;
                        if (next.getClass() == Node.class) {
                            node = (Node) next;
                            continue;
                        }

                        // Reached the bare tail: it ends whichever half its hash selects, and the
                        // other half's last Node, whose next is now stale, is replaced by its own
                        // value, one Node fewer. For example, old length 16 and slot 3 holding
                        // hashes 3, 19 and bare 35 give slot 3 a one-Node chain 3 to 35 and a bare
                        // 19 in slot 19.
                        E nextE = (E) unwrap(next);

                        if ((config.hashFunction.applyAsInt(nextE) & newTableMask) == i) {
                            if (nodeToNewTailLowerPart == null) {
                                newTable[i] = nextE;
                            } else {
                                nodeToNewTailLowerPart.next = nextE;
                            }

                            if (nodeToNewTailHigherPart != null) {
                                if (newHigherPartTail == null) {
                                    newTable[i + tableLength] = nodeToNewTailHigherPart.value;
                                } else {
                                    newHigherPartTail.next = nodeToNewTailHigherPart.value;
                                }
                                newNodes--;
                            }

                        } else {
                            if (nodeToNewTailHigherPart == null) {
                                newTable[i + tableLength] = nextE;
                            } else {
                                nodeToNewTailHigherPart.next = nextE;
                            }

                            if (nodeToNewTailLowerPart != null) {
                                if (newLowerPartTail == null) {
                                    newTable[i] = nodeToNewTailLowerPart.value;
                                } else {
                                    newLowerPartTail.next = nodeToNewTailLowerPart.value;
                                }
                                newNodes--;
                            }
                        }

                        break;
                    } while (true);

                } else {
                    // A bare element moves to its slot under the new mask.
                    newTable[config.hashFunction.applyAsInt((E) unwrap(entry)) & newTableMask] = entry;
                }
            }

            this.table = newTable;
            // Recounted from the rebuilt chains, since splitting can turn Nodes back into bare
            // elements.
            this.nodes = newNodes;
            setThreshold(newTableLength);
        }
    }

    private void decrementNodes() {
        nodes--;
    }

    /**
     * Halves the table once size drops below threshold, unless the length is already at most
     * config.initialCapacity. For example, 64 slots at loadFactor 0.25 have threshold 16; dropping
     * to 15 elements halves to 32 slots with threshold 8.
     */
    private void onEntryRemoved() {
        if (--size >= threshold) return;

        Object[] table = this.table;
        if (table.length <= config.initialCapacity) return;

        final int tableLength = table.length;
        final int newTableLength = tableLength >> 1;

        Object[] newTable = new Object[newTableLength];

        int newNodes = nodes;
        // The lower half keeps its slots, and each upper slot i merges into slot i minus the new
        // length, where its hashes land under the smaller mask.
        System.arraycopy(table, 0, newTable, 0, newTableLength);

        for (int i = newTableLength; i < tableLength; i++) {
            Object entry = table[i];
            if (entry == null) {
                continue;
            }

            int index = i - newTableLength;
            Object entrySlot = newTable[index];

            if (entrySlot == null) {
                newTable[index] = entry;

            } else {
                if (entrySlot.getClass() == Node.class) {
                    Node tail = (Node) entrySlot;

                    do {
                        Object next = tail.next;
                        if (next.getClass() == Node.class) tail = (Node) next;
                        else break;
                    } while (true);

                    // The lower chain's bare tail is wrapped in a Node so that the upper slot's
                    // content, bare or a whole chain, can follow it; this adds one Node.
                    tail.next = new Node(config.hashFunction.applyAsInt((E) unwrap(tail.next)), tail.next, entry);

                } else {
                    // A bare lower element and the upper content become a chain headed by one new
                    // Node.
                    newTable[index] = new Node(config.hashFunction.applyAsInt((E) unwrap(entrySlot)), entrySlot, entry);
                }

                newNodes++;
            }
        }

        this.table = newTable;
        nodes = newNodes;
        setThreshold(newTableLength);
    }

    /**
     * Example: 16 slots at loadFactor 0.25 give threshold 4, so adding the fifth Node triggers
     * growth.
     */
    private void setThreshold(int capacity) {
        threshold = (int) (capacity * config.loadFactor);
    }

    /**
     * Only an unchecked cast; the object is neither copied nor checked.
     */
    @SuppressWarnings("unchecked")
    private static <E> E unwrap(Object obj) {
        return (E) obj;
    }
}
