package common;

import java.util.ListIterator;

// Implemented by classes that visit a list iterator.
interface ListIteratorVisitor {
    /**
     * Receives the iterator itself rather than a copy of the entries.
     */
    void visit(ListIterator<ListEntry> iterator);
}
