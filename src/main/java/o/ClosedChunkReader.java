/*
 * Wraps a ChunkReader as a ChunkContentStream and adds nothing beyond the base constructor.
 */
package o;

class ClosedChunkReader extends ChunkContentStream {
    public ClosedChunkReader(ChunkReader<?> closedChunkHandler) {
        super(closedChunkHandler);
    }
}
