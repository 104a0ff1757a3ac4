/*
 * Declares operations keyed by an int element id: two queries, put overloads taking nothing, a
 * long, a double, a String or an offset and size, and read, which gets a size and an
 * ExtractorInput.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Receives elements read from an {@link ExtractorInput}.
 */
public interface ElementCodec {

  boolean isSupported(int id);

  int getType(int id);

  void put(int id) throws ParserException;

  void put(int id, long value) throws ParserException;

  void put(int id, double value) throws ParserException;

  void put(int id, String value) throws ParserException;

  void put(int id, long elementOffset, long elementSize) throws ParserException;

  void read(int id,
      int size,
      ExtractorInput input)
   throws IOException;
}
