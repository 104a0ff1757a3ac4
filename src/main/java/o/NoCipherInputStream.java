/*
 * Subclass of resolveShadowDrawables that plugs in a pass-through decrypter, so data read through
 * it is handed on unchanged.
 */
package o;

import java.io.IOException;

class NoCipherInputStream extends resolveShadowDrawables {
    @Override
    protected DrawerLayout createDecrypter(ChunkSource header, char[] password, boolean flag) throws IOException {
        // Header, password and flag are ignored, and every call returns a fresh pass-through.
        return createPassThrough();
    }

    public NoCipherInputStream(findDrawerWithGravity source, ChunkSource header, char[] password, int bufferSize) throws IOException {
        super(source, header, password, bufferSize, true);
    }

    protected PassThroughDecrypter createPassThrough() {
        return new PassThroughDecrypter();
    }

    // Leaves the data untouched and reports the full length as processed.
    static class PassThroughDecrypter implements DrawerLayout {
        @Override
        public int decrypt(byte[] buffer, int offset, int length) {
            // Returning length reports every byte as handled while the buffer stays as it is.
            return length;
        }
    }
}
