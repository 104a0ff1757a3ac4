/*
 * Static helpers that forward limit, position, mark and reset to a java.nio.Buffer, so callers can
 * adjust a buffer through one utility class.
 */
package o;

import java.nio.Buffer;

public final class BufferHelper
{
    public static void setLimit(final Buffer buffer, final int limit) {
        buffer.limit(limit);
    }
    
    public static void mark(final Buffer buffer) {
        buffer.mark();
    }
    
    public static void setPosition(final Buffer buffer, final int position) {
        buffer.position(position);
    }
    
    public static void reset(final Buffer buffer) {
        buffer.reset();
    }
}
