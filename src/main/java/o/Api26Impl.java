/*
 * Thin instance wrapper that hands byte-array encoding and decoding to BytesStringCodec.
 */
package o;

public class Api26Impl {
    public String encode(byte[] bytes) {
        return BytesStringCodec.encode(bytes);
    }

    public byte[] decode(String str) {
        return BytesStringCodec.decode(str);
    }
}
