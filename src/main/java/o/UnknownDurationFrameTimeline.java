/*
 * A subclass of setPrompt that passes two values from the given header to its parent. It answers
 * $values(position) with the inherited invoke(position), and its no-argument invoke() always
 * returns -1.
 */
package o;

final class UnknownDurationFrameTimeline extends setPrompt implements createStaticLayoutForMeasuringPre23 {
   public UnknownDurationFrameTimeline(long totalLength, long startPosition, setDropDownWidth._2 header, boolean allowUnknownLength) {
      super(totalLength, startPosition, header.CampaignStorageManager$storage$2, header.Instrument, allowUnknownLength);
   }

   @Override
   public long $values(long position) {
      return this.invoke(position);
   }

   @Override
   public long invoke() {
      return -1L;
   }
}
