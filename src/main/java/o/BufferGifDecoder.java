/*
 * Decodes a GIF held in a ByteBuffer into an animated drawable result, or returns null when the
 * data can't be used. handles() accepts a buffer only when animation is not disabled and the
 * header parsers report GIF. decode() borrows a header parser from a pool, parses the header,
 * picks a bitmap config and a power-of-two sample size, and builds a frame decoder whose first
 * frame seeds a GifDrawable. The parser goes back to the pool in a finally block, so it is
 * returned on success, on a null result and on an exception.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

public class BufferGifDecoder implements getTrackTintList {
   /**
    * Both defaults are static, so every decoder built through the public constructor shares one
    * factory and one parser queue; ParserPool synchronizes on itself for that reason.
    */
   private static final GifDecoderFactory DEFAULT_FACTORY = new GifDecoderFactory();
   private static final ParserPool DEFAULT_POOL = new ParserPool();
   private final Context appContext;
   private final scheduleShow bitmapPool;
   private final GifDecoderFactory factory;
   private final List<ImageHeaderParser> parsers;
   private final ParserPool parserPool;

   public BufferGifDecoder(Context context, List<ImageHeaderParser> parsers, recycle recycler, ArrayPool valuePool) {
      // Uses the shared defaults; the package-private constructor lets a caller supply its own
      // pool and factory.
      this(context, parsers, recycler, valuePool, DEFAULT_POOL, DEFAULT_FACTORY);
   }

   BufferGifDecoder(Context context, List<ImageHeaderParser> parsers, recycle recycler, ArrayPool valuePool, ParserPool parserPool, GifDecoderFactory factory) {
      // The application context is kept for the object's lifetime and handed to every GifDrawable
      // this decoder creates.
      this.appContext = context.getApplicationContext();
      this.parsers = parsers;
      this.parserPool = parserPool;
      this.factory = factory;
      // Built once per decoder from the recycler and array pool, then passed to every frame
      // decoder as its provider.
      this.bitmapPool = new scheduleShow(recycler, valuePool);
   }

   @Override
   public getIndex $values(Object source, int width, int height, getTrackDrawable options) throws IOException {
      // The cast throws ClassCastException for any source that is not a ByteBuffer.
      return this.decode((ByteBuffer) source, width, height, options);
   }

   @Override
   public boolean valueOf(Object source, getTrackDrawable options) throws IOException {
      return this.handles((ByteBuffer) source, options);
   }

   private TooltipCompatHandler$1 decodeInternal(ByteBuffer buffer, int width, int height, getTextOff parser, getTrackDrawable options) {
      long startTime = LogTime.getLogTime();

      try {
         // The parser was bound to this same buffer in ParserPool.obtain, so the header read here
         // describes the bytes handed to the frame decoder below.
         getSplitTrack header = parser.$values();
         // Any other header result returns null; the finally block still runs.
         if(header.$values() > 0 && header.CampaignStorageManager$storage$2() == 0) {
            Bitmap.Config config;
            // RGB_565 is used only for PREFER_RGB_565; any other option value falls back to
            // ARGB_8888.
            if(options.invoke(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565) {
               config = Bitmap.Config.RGB_565;
            } else {
               config = Bitmap.Config.ARGB_8888;
            }

            int sampleSize = calculateSampleSize(header, width, height);
            getSwitchMinWidth decoder = this.factory.build(this.bitmapPool, header, buffer, sampleSize);
            // The config is set before $values() and InstrumentAction() run, so the first frame is
            // decoded with that config.
            decoder.valueOf(config);
            decoder.$values();
            Bitmap firstFrame = decoder.InstrumentAction();
            // A missing first frame yields a null result, and no drawable is built.
            if(firstFrame == null) {
               return null;
            }

            UnitTransformation<Bitmap> transformation = UnitTransformation.get();
            // The drawable keeps the same decoder for later frames; UnitTransformation leaves each
            // frame as decoded.
            GifDrawable drawableSource = new GifDrawable(this.appContext, decoder, transformation, width, height, firstFrame);
            return new TooltipCompatHandler$1(drawableSource);
         } else {
            return null;
         }
      } finally {
         if(Log.isLoggable("BufferGifDecoder", Log.VERBOSE)) {
            LogTime.getElapsedMillis(startTime);
         }
      }
   }

   // Largest power of two by which the frames can be scaled down and still cover the target size
   private static int calculateSampleSize(getSplitTrack header, int targetWidth, int targetHeight) {
      // Example: header values 400 and 300 with a target of 100 by 100 give quotients 4 and 3; the
      // minimum 3 becomes 2 after highestOneBit.
      int sampleSize = Math.min(header.valueOf() / targetHeight, header.invoke() / targetWidth);
      if(sampleSize == 0) {
         sampleSize = 0;
      } else {
         sampleSize = Integer.highestOneBit(sampleSize);
      }

      // When either quotient is 0, the source is smaller than the target on that axis, and the
      // result is raised to 1, so no downscaling happens.
      sampleSize = Math.max(1, sampleSize);
      if(Log.isLoggable("BufferGifDecoder", Log.VERBOSE) && sampleSize > 1) {
         header.invoke();
         header.valueOf();
      }

      return sampleSize;
   }

   public TooltipCompatHandler$1 decode(ByteBuffer buffer, int width, int height, getTrackDrawable options) {
      getTextOff parser = this.parserPool.obtain(buffer);

      TooltipCompatHandler$1 result;
      try {
         // A null from decodeInternal passes straight through as the result.
         result = this.decodeInternal(buffer, width, height, parser, options);
      } finally {
         this.parserPool.release(parser);
      }

      return result;
   }

   public boolean handles(ByteBuffer buffer, getTrackDrawable options) throws IOException {
      boolean handled;
      // Both conditions must hold; with animation disabled, the header type is never checked.
      if(!options.invoke(GifOptions.DISABLE_ANIMATION).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, buffer) == ImageHeaderParser.ImageType.GIF) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   static class GifDecoderFactory {
      getSwitchMinWidth build(getSwitchMinWidth.values provider, getSplitTrack header, ByteBuffer buffer, int sampleSize) {
         // The decoder is replaceable only through the package-private constructor that takes a
         // factory.
         return new StandardGifDecoder(provider, header, buffer, sampleSize);
      }
   }

   // Reuses header parsers across decodes
   static class ParserPool {
      private final Queue<getTextOff> pool;

      ParserPool() {
         // The queue starts empty and fills only as parsers are released; the shown code sets no
         // upper bound on its size.
         this.pool = Util.createQueue(0);
      }

      getTextOff obtain(ByteBuffer buffer) {
         getTextOff parser;
         synchronized(this) {
            parser = this.pool.poll();
            if(parser == null) {
               parser = new getTextOff();
            }

            // The object returned by $values(buffer) is kept, and it is the one later passed to
            // release.
            parser = parser.$values(buffer);
         }

         return parser;
      }

      void release(getTextOff parser) {
         synchronized(this) {
            // CampaignStorageManager$storage$2() runs on the parser before the queue holds it
            // again, so the next obtain starts from a parser that has already had that call.
            parser.CampaignStorageManager$storage$2();
            this.pool.offer(parser);
         }
      }
   }
}
