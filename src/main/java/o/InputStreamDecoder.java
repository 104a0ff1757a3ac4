/*
 * Exposes the array as a ByteArrayInputStream, which reads straight from the given array rather
 * than from a copy.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class InputStreamDecoder implements ByteArrayLoader.Decoder<InputStream> {
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    public InputStream decode(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }
}
