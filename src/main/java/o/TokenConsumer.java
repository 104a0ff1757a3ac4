/*
 * Single-method callback receiving a token, API version, clear-user flag and trace id.
 */
package o;

@FunctionalInterface
public interface TokenConsumer {

  void accept(String token, int apiVersion, boolean clearCurrentUser, String traceId);
}
