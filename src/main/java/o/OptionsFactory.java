/*
 * Hands out the shared default Options instance or a new Options builder.
 */
package o;

public final class OptionsFactory {
    public static Options getDefault() {
        return DefaultOptions.INSTANCE;
    }

    public static Options.Builder newBuilder() {
        return new Options.Builder((byte)0);
    }
}
