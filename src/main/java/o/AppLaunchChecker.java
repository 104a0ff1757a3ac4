/*
 * Final ExceptionCallback implementation for callers that need a callback which takes no action.
 */
package o;

public final class AppLaunchChecker implements ExceptionCallback {
    // exceptions are ignored
    @Override
    public final void invoke(Exception e) {
    }
}
