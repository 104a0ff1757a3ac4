package o;

/**
 * The gap size a {@link KeyHashConfig} may carry; no caller reads a member of it.
 */
public interface GapSize {
}
