/*
 * Reads and writes Gson element trees through the library's built-in element adapter. read turns
 * stream failures into Gson exceptions. writerFor gives back its argument when it already is a
 * Writer, and otherwise wraps it in a Writer that forwards every write to the Appendable.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonNull;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

  public final class GsonStreams {

  public static JsonElement read(JsonReader inReader)
      throws JsonParseException {
    // Stays true only until peek succeeds. An EOFException from peek, meaning empty input,
    // therefore returns JsonNull, while one thrown mid-element becomes a syntax error.
    boolean lenient = true;
    try {
      inReader.peek();
      lenient = false;
      return TypeAdapters.JSON_ELEMENT.read(inReader);
    } catch (EOFException e) {
      // An empty document yields the default element instead of an error.
      if (lenient) {
        return JsonNull.INSTANCE;
      }
      throw new JsonSyntaxException(e);
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public static void write(final JsonElement element, final JsonWriter out) throws IOException {
    TypeAdapters.JSON_ELEMENT.write(out, element);
  }

  public static Writer writerFor(final Appendable appendable) {
    return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
  }


  /**
   * Holds no buffer of its own, so flush and close do nothing and leave the Appendable open.
   */
  static final class AppendableWriter extends Writer {

    private final Appendable appendable;
    private final CharArrayBuffer buffer = new CharArrayBuffer();

    AppendableWriter(final Appendable appendable) {
      this.appendable = appendable;
    }

    @Override
    public void write(final char[] chars, final int offset, final int length) throws IOException {
      // Passes a view over the caller's array rather than a copy. Each call replaces the array
      // behind that view, and append reads only from offset to offset plus length.
      buffer.chars = chars;
      appendable.append(buffer, offset, offset + length);
    }

    @Override
    public void write(final int i) throws IOException {
      appendable.append((char) i);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    static class CharArrayBuffer implements CharSequence {

      char[] chars;

      @Override
      public int length() {
        // Reports the whole array length; the range actually written is given to append as start
        // and end.
        return chars.length;
      }

      @Override
      public char charAt(final int index) {
        return chars[index];
      }

      @Override
      public CharSequence subSequence(final int start, final int end) {
        return new String(chars, start, end - start);
      }
    }
  }

}
