package o;

/**
 * A part that can be readied ahead of use; o.RunOptionsHolder joins it with RunOptionsProvider.
 */
public interface Warmable {
}
