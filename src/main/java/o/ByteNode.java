/*
 * Singly linked list of named byte-array nodes joined by next. writeTo encodes each node from this
 * one onward as a tag taken from the name table, a length and the raw bytes. totalSize estimates
 * that encoding, and depth counts the nodes.
 */
package o;

public class ByteNode {
    ByteNode next;
    public final String name;
    byte[] bytes;

    protected ByteNode(String name) {
        super();
        this.name = name;
    }

    /**
     * Counts this node and every node after it, so a lone node gives 1.
     */
    final int depth() {
        int count = 0;
        ByteNode node;
        for(node = this; node != null; node = node.next) {
            ++count;
        }

        return count;
    }

    /**
     * Copies length bytes of state.bytes from offset into a new unlinked node with the same name.
     */
    protected ByteNode split(ProcessorState state, int offset, int length) {
        ByteNode result = new ByteNode(this.name);
        result.bytes = new byte[length];
        System.arraycopy(state.bytes, offset, result.bytes, 0, length);
        return result;
    }

    /**
     * Shares the node's array rather than copying it, and fails if bytes is null.
     */
    protected ByteWriter toByteWriter() {
        ByteWriter result = new ByteWriter();
        result.bytes = this.bytes;
        result.length = this.bytes.length;
        return result;
    }

    final void writeTo(NameTable table, ByteWriter writer) {
        for(ByteNode node = this; node != null; node = node.next) {
            ByteWriter content = node.toByteWriter();
            writer.writeTag(table.getIndex(node.name)).writeLength(content.length);
            writer.writeBytes(content.bytes, 0, content.length);
        }
    }

    public boolean isRoot() {
        return false;
    }

    /**
     * For example, two nodes holding 10 and 0 bytes give (6+10)+(6+0)=22.
     */
    final int totalSize(NameTable table) {
        int size = 0;
        ByteNode node;
        for(node = this; node != null; node = node.next) {
            table.getIndex(node.name);
            // plus 6 bytes of per-node overhead
            size += 6 + node.toByteWriter().length;
        }

        return size;
    }

    protected NodeLabel[] getChildren() {
        return null;
    }
}
