/*
 * Parses a Lottie font object with FontJsonParser. It checks that family, name and style are read
 * while the origin and ascent fields between them are passed over without breaking the read.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Buffer;

import org.junit.Test;

public class FontJsonParserTest {
    @Test
    public void readsNamesAndSkipsUnknownFields() throws Exception {
        Buffer json = new Buffer().writeUtf8(
                "{\"fFamily\":\"Sans\",\"origin\":3,\"fName\":\"Sans-Bold\",\"fStyle\":\"Bold\",\"ascent\":72.5}");
        Font font = FontJsonParser.parse(JsonReader.of(json));
        assertEquals("Sans", font.getFamily());
        assertEquals("Sans-Bold", font.getName());
        assertEquals("Bold", font.getStyle());
    }
}
