package o;

/**
 * The in-app engagement SDK's session holder: the SDK's manager makes one at start and hands it
 * out, and the conversation service is built with it.
 */
public class SessionManager {
}
