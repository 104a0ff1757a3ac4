/*
 * Extractor factory: the plain call returns the default extractor set, while the Uri variant
 * ignores its uri and headers and builds its result from this factory.
 */
package app;

import android.net.Uri;

import java.util.Map;

public final class ExtractorListFactory implements MediaExtractorFactory {

   @Override
   public final MediaExtractor[] createExtractors() {
      return ExtractorDefaults.newExtractors();
   }

   @Override
   public MediaExtractor[] createExtractorsFor(Uri uri, Map headers) {
      return ExtractorFactoryDefaults.fromFactory(this);
   }
}
