/*
 * Strategy for reading one numeric token from a Gson JsonReader; the implementation chooses which
 * Number subtype to return.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(JsonReader reader) throws IOException;
}
