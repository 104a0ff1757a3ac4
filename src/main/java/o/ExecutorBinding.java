package o;

/**
 * An executor binding, as {@link IoExecutorBinding} implements it; no caller reads a member of it.
 */
public interface ExecutorBinding {
}
