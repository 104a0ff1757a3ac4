/*
 * Hook with one static slot for an implementation and one abstract operation on a JSON reader.
 */
package o;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

  public abstract class JsonReaderInternalAccess {

  public static JsonReaderInternalAccess instance;


  public abstract void read(final JsonReader in) throws IOException;
}
