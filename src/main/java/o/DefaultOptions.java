package o;

/**
 * The one shared default Options that OptionsFactory.getDefault hands out.
 */
public final class DefaultOptions extends Options {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    private DefaultOptions() {
    }
}
