package o;

/**
 * Outcome that Closer.close() hands back.
 */
public interface CloseResult {
}
