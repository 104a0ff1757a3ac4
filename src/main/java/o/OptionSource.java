package o;

/**
 * Tagging interface with no members; OptionFinder extends it with a lookup of its Option.
 */
public interface OptionSource {
}
