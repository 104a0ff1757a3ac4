/*
 * Wraps the array with ByteBuffer.wrap, so the buffer shares the array's contents and does not
 * copy them.
 */
package o;

import java.nio.ByteBuffer;

class ByteBufferDecoder implements ByteArrayLoader.Decoder<ByteBuffer> {
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    public ByteBuffer decode(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }
}
