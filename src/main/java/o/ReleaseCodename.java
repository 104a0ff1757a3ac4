/*
 * Pairs an option with a fallback option and is comparable with others of its kind.
 */
package o;

public interface ReleaseCodename extends Comparable<ReleaseCodename> {
    Option getOption();

    Option getFallbackOption();
}
