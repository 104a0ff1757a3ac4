package o;

@FunctionalInterface
public interface callTransformedTouchEvent {

  /**
   * Receives a token, API version, a flag to clear the current user, and a trace id.
   */
  void accept(String token, int apiVersion, boolean clearCurrentUser, String traceId);
}
