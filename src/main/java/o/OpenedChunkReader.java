/*
 * ChunkReader variant whose decoder is built from a 12-byte header read off the stream, plus the
 * source's checksum and last-modified value. createDecoder delegates to createHeaderDecoder, which
 * reads the header before constructing the HeaderChunkDecoder.
 */
package o;

import java.io.IOException;

class OpenedChunkReader extends ChunkReader {
    @Override
    protected ChunkDecoder createDecoder(ChunkSource chunkSource, char[] password, boolean z) throws IOException {
        return createHeaderDecoder(chunkSource, password, z);
    }

    public OpenedChunkReader(ChunkStream openedChunkHandler, ChunkSource chunkSource, char[] password, int i, boolean z) throws IOException {
        super(openedChunkHandler, chunkSource, password, i, z);
    }

    protected HeaderChunkDecoder createHeaderDecoder(ChunkSource chunkSource, char[] password, boolean z) throws IOException {
        long checksum = chunkSource.getChecksum();
        // readHeader consumes the next 12 bytes of the stream, so later reads start after them.
        return new HeaderChunkDecoder(password, checksum, chunkSource.getLastModified(), readHeader(), z);
    }

    // Reads the 12-byte header that precedes the chunk data.
    private byte[] readHeader() throws IOException {
        byte[] header = new byte[12];
        readFully(header);
        return header;
    }
}
