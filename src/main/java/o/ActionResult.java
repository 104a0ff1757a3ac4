package o;

/**
 * The result an instrument action answers with; no caller shows a member of it.
 *
 * @param <T> the type of the result's value
 */
public class ActionResult<T> {
}
