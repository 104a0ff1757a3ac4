/*
 * Stand-in for the PhonePe SDK's network response callback (not served; obfuscated in this
 * package): a request's answer text on success, or the text with its status code on failure.
 * o.EventsInjectionCallback implements it.
 */
package o;

public interface ResponseCallback {
    void onMessage(String message);

    void onMessageWithCode(String message, int code);
}
