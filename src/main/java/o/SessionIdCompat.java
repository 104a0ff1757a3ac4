package o;

import android.media.metrics.LogSessionId;

public final class SessionIdCompat {
   private final SessionIdCompat.SessionIdHolder holder;

   static {
      // Both instances are discarded. The block exists only to run a constructor, chosen by
      // comparing getVisibleItems.InstrumentAction with 31, the API level that introduced
      // LogSessionId.
      if (getVisibleItems.InstrumentAction < 31) {
         new SessionIdCompat();
      } else {
         new SessionIdCompat(SessionIdCompat.SessionIdHolder.EMPTY);
      }
   }

   public SessionIdCompat() {
      this((SessionIdCompat.SessionIdHolder)null);
      findInsertIndex.valueOf(getVisibleItems.InstrumentAction < 31);
   }

   public SessionIdCompat(LogSessionId id) {
      this(new SessionIdCompat.SessionIdHolder(id));
   }

   private SessionIdCompat(SessionIdCompat.SessionIdHolder holder) {
      this.holder = holder;
   }

   public LogSessionId invoke() {
      // holder is null for instances built by the no-argument constructor, and it passes through
      // findInsertIndex.Instrument before sessionId is read.
      return findInsertIndex.Instrument(this.holder).sessionId;
   }

   static final class SessionIdHolder {
      /**
       * Shared holder wrapping LOG_SESSION_ID_NONE.
       */
      public static final SessionIdCompat.SessionIdHolder EMPTY = new SessionIdCompat.SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
      public final LogSessionId sessionId;

      public SessionIdHolder(LogSessionId sessionId) {
         this.sessionId = sessionId;
      }
   }
}
