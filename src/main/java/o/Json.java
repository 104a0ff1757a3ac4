package o;

import java.io.IOException;

import net.minidev.json.JSONStyle;
import net.minidev.json.reader.JsonWriter;
import net.minidev.json.reader.JsonWriterI;
import net.minidev.json.writer.JsonReader;

/**
 * Writes objects as JSON through a registry of adapters and escapes strings for JSON output.
 */
public class Json {

    /**
     * Mutable and shared: the one-argument escape reads it on every call, so reassigning it
     * changes default escaping everywhere afterwards.
     */
    public static JSONStyle defaultEscaper = JSONStyle.NO_COMPRESS;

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
    public static void write (Object object, Appendable output, JSONStyle escaper) throws IOException {
        // A null object writes the literal null without consulting any adapter.
        if (object == null) {
            output.append("null");
            return;
        }

        Class<?> clazz = object.getClass();
        JsonWriterI adapter = ADAPTERS.getWrite(clazz);

        if (null == adapter) {
            // Arrays skip the supertype search and go straight to the array adapter, unless their
            // exact class has one registered.
            if (clazz.isArray()) {
                adapter = JsonWriter.arrayWriter;
            } else {
                JsonWriterI foundAdapter = ADAPTERS.getWriterByInterface(object.getClass());
                adapter = (foundAdapter != null) ? foundAdapter : JsonWriter.beansWriterASM;
            }

            // The chosen adapter, fallback included, is cached under the exact class so later
            // writes of that class skip the search.
            ADAPTERS.registerWriter(adapter, clazz);
        }

        adapter.writeJSONString(object, output, escaper);
    }

    /**
     * Escapes a string for use in JSON with the default escaper. For finer
     * control, use {@link #escape(String, JSONStyle)} instead.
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
    public static String escape(String input, JSONStyle escaper) {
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
    public static void writeEscaped(String input, Appendable output, JSONStyle escaper) {
        // Writes nothing at all for null, not the text null.
        if (null == input) {
            return;
        }

        escaper.escape(input, output);
    }

    // Global adapter registry
    public final static JsonWriter ADAPTERS = new JsonWriter();

    // Shared JsonReader instance
    public final static JsonReader OBJECT_ADAPTER = new JsonReader();
}
