package o;

/**
 * Tagging interface with no members; MipMapSource extends it.
 */
public interface BaseSource {
}
