package o;

/**
 * A source of run options; o.RunOptionsHolder joins it with Warmable.
 */
public interface RunOptionsProvider {
}
