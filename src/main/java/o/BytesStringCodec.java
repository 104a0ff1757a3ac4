package o;

import kotlin.jvm.internal.Intrinsics;
public final class BytesStringCodec {
    public static final BytesStringCodec INSTANCE = new BytesStringCodec();

    private BytesStringCodec() {
    }

    /**
     * Encodes the bytes with ByteEncoder, then turns the encoded bytes into a String.
     */
    public static String encode(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return StringBytes.fromBytes(new ByteEncoder().encode(data));
    }

    /**
     * Mirror of encode: converts the string to bytes first, then decodes them.
     */
    public static byte[] decode(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        new DrawableContainer$Api21Impl();
        return DrawableContainer$Api21Impl.decode(StringBytes.toBytes(data));
    }
}
