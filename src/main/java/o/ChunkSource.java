/*
 * Declares one method that reports a chunk size as an int.
 */
package o;

public interface ChunkSource {
    int chunkSize();
}
