package o;

import net.minidev.json.JSONStreamAware;
import net.minidev.json.JSONStyle;
import java.io.IOException;

/**
 * An object that can write its JSON representation directly to an {@link Appendable}.
 */
public interface JsonWritable extends JSONStreamAware {
  /**
   * Appends the JSON representation of this object to the given {@link Appendable}.
   *
   * @param out the target
   * @param manager the output format
   * @throws IOException if writing to {@code out} fails
   */
  void writeJSONString(Appendable out, JSONStyle manager) throws IOException;
}
