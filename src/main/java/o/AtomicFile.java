package o;

/**
 * Base class of ShuffleModeQueue; it holds nothing of its own.
 */
public class AtomicFile {
}
