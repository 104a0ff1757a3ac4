/*
 * Reorders a char array by the bits of a long mask, using a pair of static counters and a lock
 * object as shared state that start at zero when the class loads.
 */
package app;

public class CharShuffle {
    public final static Object lock;
    public static int primaryCounter;
    public static int secondaryCounter;
    
    static {
        lock = new Object();
        CharShuffle.primaryCounter = 0;
        CharShuffle.secondaryCounter = 0;
    }
    
    /**
     * Reorders the chars: up to four whose bit in the mask equals {@code bit} go first,
     * the others from index 4 on.
     */
    public static char[] splitByMask(final long mask, final char[] chars, final int bit) {
        final char[] result = new char[chars.length];
        int tailIndex = 4;
        int headIndex = 0;
        int index = 0;
        while (true) {
            int nextTail = tailIndex;
            if (index >= chars.length) {
                break;
            }
            // A char goes to the head when its mask bit equals bit and the head has room, or when
            // the tail is full; arrays of four or fewer keep their order. Example: 6 chars, mask
            // 0, bit 1 put indexes 0 and 1 into slots 4 and 5, then indexes 2 to 5 into slots 0 to
            // 3.
            if (((mask >>> index & 0x1L) == bit && headIndex < 4) || nextTail >= chars.length) {
                result[headIndex] = chars[index];
                ++headIndex;
            }
            else {
                result[nextTail] = chars[index];
                tailIndex = nextTail + 1;
            }
            ++index;
        }
        return result;
    }
}
