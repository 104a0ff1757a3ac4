package o;

import android.media.metrics.LogSessionId;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SessionIdCompat {
   private final SessionIdCompat.SessionIdHolder holder;

   static {
      // Both instances are discarded. The block exists only to run a constructor, chosen by
      // comparing Util.SDK_INT with 31, the API level that introduced
      // LogSessionId.
      if (Util.SDK_INT < 31) {
         new SessionIdCompat();
      } else {
         new SessionIdCompat(SessionIdCompat.SessionIdHolder.EMPTY);
      }
   }

   public SessionIdCompat() {
      this((SessionIdCompat.SessionIdHolder)null);
      Assertions.checkState(Util.SDK_INT < 31);
   }

   public SessionIdCompat(LogSessionId id) {
      this(new SessionIdCompat.SessionIdHolder(id));
   }

   private SessionIdCompat(SessionIdCompat.SessionIdHolder holder) {
      this.holder = holder;
   }

   public LogSessionId getLogSessionId() {
      // holder is null for instances built by the no-argument constructor, and it passes through
      // Assertions.checkNotNull before sessionId is read.
      return Assertions.checkNotNull(this.holder).sessionId;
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
