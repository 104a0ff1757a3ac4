package o;

/**
 * One entry of a ShuffleModeConfig; it holds nothing of its own.
 */
public class ShuffleModeRemoval {
}
