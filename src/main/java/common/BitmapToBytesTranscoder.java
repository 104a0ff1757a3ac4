/*
 * A Glide transcoder that compresses a decoded Bitmap into a byte array using the configured
 * format and quality. The no-argument constructor uses JPEG at quality 100.
 */
package common;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
   private final Bitmap.CompressFormat format;
   private final int quality;

   public BitmapToBytesTranscoder() {
      this(Bitmap.CompressFormat.JPEG, 100);
   }

   public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
      this.format = format;
      this.quality = quality;
   }

   @Override
   public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      resource.get().compress(this.format, this.quality, stream);
      // The input resource is recycled once its bytes are captured, so callers must not use that
      // Bitmap afterwards.
      resource.recycle();
      return new BytesResource(stream.toByteArray());
   }
}
