package o;

/**
 * The pool whose monitor a {@link LockedTask} runs under; no caller reads a member of it.
 */
public class LockedPool<T> {
}
