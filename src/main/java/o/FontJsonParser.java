/*
 * Reads one font JSON object into a Lottie Font, matching keys against FIELD_NAMES by position.
 */
package o;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontJsonParser {
   private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

   static Font parse(JsonReader reader) throws IOException {
      reader.beginObject();
      String family = null;
      String name = null;
      String style = null;
      // A key that is absent leaves its string null, or ascent at 0.
      float ascent = 0;

      while(reader.hasNext()) {
         // selectName returns the key's index in FIELD_NAMES, for example 2 for "fStyle", and
         // returns -1 for an unknown key.
         switch (reader.selectName(FIELD_NAMES)) {
            case 0:
               family = reader.nextString();
               break;
            case 1:
               name = reader.nextString();
               break;
            case 2:
               style = reader.nextString();
               break;
            case 3:
               // The double value is narrowed to float.
               ascent = (float) reader.nextDouble();
               break;
            default:
               // Both the name and the value are skipped, so an unknown key cannot leave the
               // reader out of position.
               reader.skipName();
               reader.skipValue();
         }
      }
      reader.endObject();
      return new Font(family, name, style, ascent);
   }
}
