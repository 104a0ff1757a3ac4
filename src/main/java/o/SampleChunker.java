/*
 * Splits runs of fixed-size frames, each given as a start position and a frame count, into chunks
 * of at most 8192 / frameSize frames. For each chunk it reports position, byte size, start time
 * and a sample count of 1, plus the largest chunk size and the total duration. plan() first counts
 * the chunks to size the arrays exactly, then fills them in a second loop.
 */
package o;

final class SampleChunker {
  public static final class ChunkPlan {
    public final long[] positions;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timeOffsets;
    public final int[] counts;
    public final long totalDuration;

    private ChunkPlan(
        long[] positions,
        int[] sizes,
        int maxSize,
        long[] timeOffsets,
        int[] counts,
        long totalDuration) {
      this.positions = positions;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.timeOffsets = timeOffsets;
      this.counts = counts;
      this.totalDuration = totalDuration;
    }
  }

  public static ChunkPlan plan(
      int frameSize,
      long[] extractorOutputPositions,
      int[] extractorOutputFrameCounts,
      long defaultSampleTimeOffsetUs) {
    // Each chunk holds at most 8192 bytes of frames.
    final int conservativeInputBufferFrameCount = 8192 / frameSize;

    int totalChunks = 0;
    for (int count : extractorOutputFrameCounts) {
      // For example, frameSize 4 gives 2048 frames per chunk, so a run of 5000 frames takes
      // ceil(5000 / 2048) = 3 chunks.
      totalChunks += androidx.media3.common.util.Util.ceilDivide(count, conservativeInputBufferFrameCount);
    }

    long[] positions = new long[totalChunks];
    int[] sizes = new int[totalChunks];
    long[] timeOffsets = new long[totalChunks];
    int[] counts = new int[totalChunks];

    int maxSize = 0;
    int frameCount = 0;
    int fragmentCount = 0;
    for (int i = 0; i < extractorOutputFrameCounts.length; i++) {
      int remainingFrames = extractorOutputFrameCounts[i];
      long position = extractorOutputPositions[i];
      while (remainingFrames > 0) {
        // Continuing the example: chunks of 2048, 2048 and 904 frames, that is 8192, 8192 and 3616
        // bytes, each starting where the previous one ended.
        int fragmentSize = Math.min(conservativeInputBufferFrameCount, remainingFrames);

        positions[fragmentCount] = position;
        sizes[fragmentCount] = fragmentSize * frameSize;
        maxSize = Math.max(maxSize, sizes[fragmentCount]);
        // Start time comes from the frames seen so far across all runs, not within this run, times
        // the per-frame offset.
        timeOffsets[fragmentCount] = frameCount * defaultSampleTimeOffsetUs;
        counts[fragmentCount] = 1;

        position += sizes[fragmentCount];
        frameCount += fragmentSize;
        remainingFrames -= fragmentSize;
        fragmentCount++;
      }
    }

    return new ChunkPlan(positions, sizes, maxSize, timeOffsets, counts, frameCount * defaultSampleTimeOffsetUs);
  }
}
