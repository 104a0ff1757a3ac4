package o;

import com.fentavio.storyly.exoplayer2.common.ParserException;

import java.io.IOException;

/**
 * Receives elements read from an {@link ElementInput}.
 */
public interface ElementCodec {

  /**
   * isSupported and getType take the same element id that is later passed to put or read.
   */
  boolean isSupported(int id);

  int getType(int id);

  void put(int id) throws ParserException;

  void put(int id, long value) throws ParserException;

  void put(int id, double value) throws ParserException;

  void put(int id, String value) throws ParserException;

  void put(int id, long elementOffset, long elementSize) throws ParserException;

  /**
   * Unlike the put overloads, read may throw IOException while consuming from input.
   */
  void read(int id,
      int size,
      ElementInput input)
   throws IOException;
}
