/*
 * XORs, in place, each byte of data whose matching bit in mask is set.
 */
package o;

public class PathParser {
    public static void xorMasked(byte[] data, byte key, long mask) {
        for (int i = 0; i < data.length; i++) {
            if ((mask & (1L << i)) != 0) {
                data[i] = (byte) (data[i] ^ key);
            }
        }
    }
}
