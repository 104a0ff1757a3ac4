package common;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements DataTranscoder<Bitmap, byte[]> {
   private final Bitmap.CompressFormat format;
   private final int quality;

   public BitmapToBytesTranscoder() {
      // Defaults to JPEG at quality 100.
      this(Bitmap.CompressFormat.JPEG, 100);
   }

   public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
      this.format = format;
      this.quality = quality;
   }

   @Override
   public ResourceHandle<byte[]> transcode(ResourceHandle<Bitmap> resource, TranscodeOptions options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      resource.get().compress(this.format, this.quality, stream);
      // The source handle is recycled right after compression, so callers must not use it again.
      resource.recycle();
      return new ByteArrayResource(stream.toByteArray());
   }
}
