/*
 * Keeps one current video session, one pending playback session and one CSL session handler in
 * static fields. Lookups, resets, registration and release for a video source all go through the
 * single current slot. findCurrentSession returns the stored session only when its source equals
 * the one asked for, so calls for other sources do nothing or return null. createVideoSession
 * disposes the previous session and registers the new one with the app's session registry.
 * stopSession lets a still-running pending session end before it cleans up and runs the given
 * action.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.session.VideoSessionState;
import core.AppEnvironment;
import core.PlaybackSync;
import player.SessionStateListener;

public final class VideoSessionManager {

  public static final VideoSessionManager INSTANCE;
  private  static VideoSession videoSession;
  private  static player.VideoSession pendingSession;
  private  static CSLSessionHandler sessionHandler;

  public static final player.VideoSession getPendingSession() {
    return pendingSession;
  }

  public static final void setPendingSession(player.VideoSession session) {
    pendingSession = session;
  }

  /**
   * Creates [CSLSessionHandler] for the given user and video.
   *
   * @param userId user id
   * @param videoSource [VideoSource] instance
   * @param playerView player view
   */
  public static final void createSessionHandler(String userId,
                                                VideoSource videoSource,
                                                PlayerView playerView) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(videoSource, "videoSource");
    Intrinsics.checkNotNullParameter(playerView, "playerView");
    // Replaces any existing handler without ending it; in this class only releaseSessionHandler
    // calls endSession.
    sessionHandler = new CSLSessionHandler(userId, videoSource, playerView);
  }

  public static final VideoSession createVideoSession(VideoSource videoSrc, FCVideoPlayer parent) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    Intrinsics.checkNotNullParameter(parent, "parent");
    log(4, "getVideoSession", videoSrc.getId());

    // Runs even when the previous session had the same source; a null previous session is skipped.
    disposeSession(videoSession);
    videoSession = new VideoSession(parent, videoSrc);
    PlaybackSync registry = AppEnvironment.getInstance().getSessionRegistry();
    VideoSession session = videoSession;
    Intrinsics.checkNotNull(session);
    registry.register(session);
    session = videoSession;
    Intrinsics.checkNotNull(session);
    return session;
  }

  public static final VideoSession getVideoSession(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    return findCurrentSession(videoSrc);
  }

  public static final void releaseVideoSession(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    VideoSession session = findCurrentSession(videoSrc);
    player.VideoSession pendSession = pendingSession;
    // Clears pending only if it is the found session's playback session; with no match it compares
    // pending with null, which changes nothing.
    if (Intrinsics.areEqual(pendSession, session != null ? session.getPlaybackSession() : null)) {
      pendingSession = null;
    }

    // Unlinks the stored session before releasing it, so later lookups for this source return
    // null.
    if (Intrinsics.areEqual(videoSession!=null?videoSession.getVideoSource():null, videoSrc)) {
      videoSession = null;
    }

    if (session != null) {
      session.release();
    }

  }

  /**
   * Ends and drops the handler only when both session IDs match. A missing handler, source or
   * details gives a null ID, and two nulls count as equal; e.g. passing null while the handler's
   * source has no details ends it.
   */
  public static final void releaseSessionHandler(VideoSource videoSrc) {
    String currentSessionId = null;
    if (sessionHandler != null) {
      VideoSource handlerSource = sessionHandler.getVideoSource();
      if (handlerSource != null) {
        SessionDetails currentDetails = handlerSource.getSessionDetails();
        if (currentDetails != null) {
          currentSessionId = currentDetails.getSessionId();
        }
      }
    }

    String newSessionId = null;
    if (videoSrc != null) {
      SessionDetails newDetails = videoSrc.getSessionDetails();
      if (newDetails != null) {
        newSessionId = newDetails.getSessionId();
      }
    }

    if (Intrinsics.areEqual(currentSessionId, newSessionId)) {
      if (sessionHandler != null) {
        sessionHandler.endSession();
      }

      sessionHandler = null;
    }

  }

  public static final void releaseAdManager(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    log(4, "releaseAdManager", videoSrc.getId());
    VideoSession vSession = findCurrentSession(videoSrc);
    if (vSession != null) {
      PlayerView playerView = vSession.getPlayerView();
      if (playerView != null) {
        playerView.releaseAdManager();
      }
    }

  }

  public static final player.VideoSession getSessionInsets(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    VideoSession session = findCurrentSession(videoSrc);
    return session != null ? session.getPlaybackSession() : null;
  }

  public static final void registerVideoSession(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    // Re-registers only a session already current for this source; nothing is created here.
    if (findCurrentSession(videoSrc) != null) {
      PlaybackSync registry = AppEnvironment.getInstance().getSessionRegistry();
      VideoSession vSession = findCurrentSession(videoSrc);
      Intrinsics.checkNotNull(vSession);
      registry.register(vSession);
    }

  }

  public static final void resetVideoSession(VideoSource videoSrc) {
    Intrinsics.checkNotNullParameter(videoSrc, "videoSrc");
    VideoSession vSession = findCurrentSession(videoSrc);
    if (vSession != null) {
      vSession.reset();
    }

  }

  private static VideoSession findCurrentSession(VideoSource videoSrc) {
    if (videoSession == null) {
      return null;
    } else {
      VideoSession session = videoSession;
      Intrinsics.checkNotNull(session);
      return Intrinsics.areEqual(session.getVideoSource(), videoSrc) ? videoSession : null;
    }
  }

  private static void disposeSession(VideoSession vSession) {
    if (vSession != null) {
      vSession.dispose();
    }

  }

  private static boolean hasPendingSession() {
    return pendingSession != null;
  }

  /**
   * Called through INSTANCE. With no other pending session (none, or it is vSession), the pending
   * slot is cleared and execute runs at once.
   */
  public final void stopSession(player.VideoSession vSession, Runnable execute) {
    Intrinsics.checkNotNullParameter(execute, "execute");
    if (hasPendingSession() && !Intrinsics.areEqual(pendingSession, vSession)) {
      player.VideoSession pending = pendingSession;
      Intrinsics.checkNotNull(pending);
      // Detaches the pending session's state listener first, whichever branch follows.
      pending.setStateListener((SessionStateListener)null);
      pending = pendingSession;
      Intrinsics.checkNotNull(pending);
      // A session neither SUSPENDED nor FINISHED is treated as still running, so execute waits for
      // its end callback, which also clears its source's analytics session.
      if (pending.getState() != VideoSessionState.SUSPENDED) {
        pending = pendingSession;
        Intrinsics.checkNotNull(pending);
        if (pending.getState() != VideoSessionState.FINISHED) {
          pending = pendingSession;
          Intrinsics.checkNotNull(pending);
          VideoSource source = pending.getVideoSource();
          player.VideoSession current = pendingSession;
          Intrinsics.checkNotNull(current);
          current.setSessionEndCallback((SessionEndCallback)(new SessionEndCallback() {
            @Override
            public void onSessionEnded() {
              clearAnalyticsSession(source);
              execute.run();
            }
          }));
          return;
        }
      }

      // Suspended or finished: clean up its source and run execute now; pendingSession still
      // refers to it afterwards.
      if (hasPendingSession()) {
        player.VideoSession remaining = pendingSession;
        Intrinsics.checkNotNull(remaining);
        clearAnalyticsSession(remaining.getVideoSource());
        execute.run();
      }
    } else {
      pendingSession = null;
      execute.run();
    }

  }

  /**
   * Releases the ad manager and disposes the current session, each only when it belongs to
   * videoSrc; a null source only logs.
   */
  private final void clearAnalyticsSession(VideoSource videoSrc) {
    log(4, "clearAnalyticsVideoSession", videoSrc != null ? videoSrc.getId() : null);
    if (videoSrc != null) {
      releaseAdManager(videoSrc);
      VideoSession vSession = findCurrentSession(videoSrc);
      if (vSession != null) {
        vSession.dispose();
      }
    }

  }

  private static void log(int level, String tag, String msg) {
    AppEnvironment.getInstance().getLogger().log(level, "VideoSessionManager", tag + ' ' + msg);
  }

  private VideoSessionManager() {
  }

  static {
    // The private constructor makes INSTANCE the only instance.
    VideoSessionManager manager = new VideoSessionManager();
    INSTANCE = manager;
  }
}
