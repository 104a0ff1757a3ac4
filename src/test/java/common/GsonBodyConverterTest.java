/*
 * Checks that GsonBodyConverter reads a response body as exactly one JSON document through the
 * given type adapter. It fails when anything follows that document, even with a lenient Gson.
 */
package common;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

public class GsonBodyConverterTest {

    private final Gson gson = new Gson();

    private GsonBodyConverter<Map> converter() {
        // A raw Map adapter lets the tests read any JSON object without a model class.
        return new GsonBodyConverter<>(gson, gson.getAdapter(Map.class));
    }

    @Test
    public void readsOneJsonDocument() throws Exception {
        Object value = converter().convert(ResponseBody.create(MediaType.parse("application/json"), "{\"a\":\"b\"}"));
        assertEquals("b", ((Map) value).get("a"));
    }

    @Test(expected = JsonIOException.class)
    public void rejectsTrailingContentEvenWhenLenient() throws Exception {
        Gson lenient = new GsonBuilder().setLenient().create();
        // The body holds a second document after the first, which raises JsonIOException.
        new GsonBodyConverter<>(lenient, lenient.getAdapter(Map.class)).convert(ResponseBody.create(MediaType.parse("application/json"), "{\"a\":1} {}"));
    }
}
