package app;

// Hands out one reusable 1024-char buffer per thread.
final class CharBufferCache {
    /**
     * Each thread gets its own buffer, so callers on one thread must not hold it across nested
     * uses.
     */
    private static final ThreadLocal<char[]> buffer = new ThreadLocal<char[]>() {
        @Override // java.lang.ThreadLocal
        protected char[] initialValue() {
            return createBuffer();
        }

        protected static char[] createBuffer() {
            return new char[1024];
        }
    };

    static char[] getBuffer() {
        return buffer.get();
    }
}
