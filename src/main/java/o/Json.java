package o;

import java.io.IOException;

/**
 * Writes objects as JSON through a registry of adapters and escapes strings for JSON output.
 */
public class Json {

    /**
     * Mutable and shared: the one-argument escape reads it on every call, so reassigning it
     * changes default escaping everywhere afterwards.
     */
    public static JsonEscaper defaultEscaper = JsonEscaper.DEFAULT;

    /**
     * Writes an object as a JSON string, using the adapter registered for its
     * class. A {@code null} object is written as {@code null}.
     *
     * @param object
     *            Object to write
     * @param output
     *            Writer to output to
     * @param escaper
     *            Policy that determines which characters yield escaped values
     *            in JSON output
     * @throws IOException
     *             Thrown when the writer is unable to append text
     */
    public static void write (Object object, Appendable output, JsonEscaper escaper) throws IOException {
        // A null object writes the literal null without consulting any adapter.
        if (object == null) {
            output.append("null");
            return;
        }

        Class<?> clazz = object.getClass();
        JsonSerializer adapter = ADAPTERS.getAdapter(clazz);

        if (null == adapter) {
            // Arrays skip the supertype search and go straight to the array adapter, unless their
            // exact class has one registered.
            if (clazz.isArray()) {
                adapter = AdapterRegistry.ARRAY_ADAPTER;
            } else {
                JsonSerializer foundAdapter = ADAPTERS.findAdapter(object.getClass());
                adapter = (foundAdapter != null) ? foundAdapter : AdapterRegistry.FALLBACK_ADAPTER;
            }

            // The chosen adapter, fallback included, is cached under the exact class so later
            // writes of that class skip the search.
            ADAPTERS.cache(adapter, clazz);
        }

        adapter.write(object, output, escaper);
    }

    /**
     * Escapes a string for use in JSON with the default escaper. For finer
     * control, use {@link #escape(String, JsonEscaper)} instead.
     *
     * @param input
     *            String to escape
     * @return Escaped string, or {@code null} if null was passed in
     */
    public static String escape(String input) {
        return escape(input, defaultEscaper);
    }

    /**
     * Escapes a string for use in JSON.
     *
     * @param input
     *            String to escape
     * @param escaper
     *            Policy that determines which characters are escaped in output
     * @return Escaped string, or {@code null} if null was passed in
     */
    public static String escape(String input, JsonEscaper escaper) {
        // Unlike write, a null input gives back null rather than the text null.
        if (null == input) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        escaper.escape(input, sb);
        return sb.toString();
    }

    /**
     * Escapes and writes a string to another stream. Nothing is written if
     * the input is {@code null}.
     *
     * @param input
     *            String to write
     * @param output
     *            Writer to output to
     * @param escaper
     *            Policy that determines which characters are escaped in output
     */
    public static void writeEscaped(String input, Appendable output, JsonEscaper escaper) {
        // Writes nothing at all for null, not the text null.
        if (null == input) {
            return;
        }

        escaper.escape(input, output);
    }

    // Global adapter registry
    public final static AdapterRegistry ADAPTERS = new AdapterRegistry();

    // Shared DefaultAdapter instance
    public final static DefaultAdapter OBJECT_ADAPTER = new DefaultAdapter();
}
