/*
 * Converts between byte arrays and Base64 text, using UTF-8 for the byte-to-String step, so decode
 * reverses encode.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
public final class BytesStringCodec {
    public static final BytesStringCodec INSTANCE = new BytesStringCodec();

    private BytesStringCodec() {
    }

    /**
     * Encodes the bytes as Base64, then turns the encoded bytes into a String.
     */
    public static String encode(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return StringUtils.newStringUtf8(new Base64().encode(data));
    }

    /**
     * Reads the text as UTF-8 bytes, then Base64-decodes them back to the original bytes.
     */
    public static byte[] decode(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        new Base64();
        return Base64.decodeBase64(StringUtils.getBytesUtf8(data));
    }
}
