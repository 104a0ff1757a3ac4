/*
 * Retrofit converter that reads a response body into T through a Gson type adapter, rejects
 * trailing content and closes the body in every case.
 */
package common;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class GsonBodyConverter<T> implements Converter {
   private final Gson gson;
   private final TypeAdapter<T> adapter;

   GsonBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   public T convertBody(ResponseBody body) throws IOException {
      JsonReader reader = this.gson.newJsonReader(body.charStream());

      Object result;
      try {
         result = this.adapter.read(reader);
         // Content left after the first value, such as a second JSON object, fails the conversion
         // instead of being ignored.
         if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
         }
      } finally {
         // The body is closed even when reading or the trailing check throws.
         body.close();
      }

      return (T) result;
   }

   @Override
   public Object convert(Object value) throws IOException {
      return this.convertBody((ResponseBody) value);
   }
}
