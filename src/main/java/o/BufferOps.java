/*
 * Static wrappers that call flip, limit, position and clear through the java.nio.Buffer type, for
 * any buffer subclass.
 */
package o;

import java.nio.Buffer;

final class BufferOps {
    static void flip(Buffer buffer) {
        buffer.flip();
    }

    static void limit(Buffer buffer, int i) {
        buffer.limit(i);
    }

    static void position(Buffer buffer, int i) {
        buffer.position(i);
    }

    static void clear(Buffer buffer) {
        buffer.clear();
    }
}
