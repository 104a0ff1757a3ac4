/*
 * Fresco image request that also carries the React Native ReadableMap describing its source. The
 * map is set once at construction and read back through getReadableMap, and create is a static
 * shortcut to the protected constructor.
 */
package o;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

public class SourceMapImageRequest extends ImageRequest {
   private final ReadableMap readableMap;

   public static SourceMapImageRequest create(ImageRequestBuilder b, ReadableMap sourceMap) {
      return new SourceMapImageRequest(b, sourceMap);
   }

   protected SourceMapImageRequest(ImageRequestBuilder builder, ReadableMap sourceMap) {
      super(builder);
      this.readableMap = sourceMap;
   }

   public ReadableMap getReadableMap() {
      return this.readableMap;
   }
}
