package o;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

public final class ResponseBody {
   BufferSource source;
   private HeaderSource headers;
   private String mediaType;
   private int code;
   private CharsetSpec charsetSpec;
   private String contentEncoding;
   private boolean ignoreEncoding;
   private boolean loggingEnabled;
   private int logLimit;
   private boolean decoded;
   private InputStream decodedStream;

   public HeaderMap headerMap() {
      return this.headers.map();
   }

   public int code() {
      return this.code;
   }

   public String mediaType() {
      return this.mediaType;
   }

   public InputStream stream() throws IOException {
      // Decoding happens once; later calls return the cached stream, even when it is null because
      // the source had no stream or was empty.
      if (!this.decoded) {
         InputStream rawStream = this.source.inputStream();

         if (rawStream != null) {
            try {
               InputStream stream = rawStream;
               if (!this.ignoreEncoding) {
                  String contentEncoding = this.contentEncoding;
                  if (contentEncoding != null) {
                     String encoding = contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                     // Only gzip and x-gzip are unwrapped, matched after trimming and lower-casing
                     // with a fixed locale so header case and padding don't matter.
                     if ("gzip".equals(encoding) || "x-gzip".equals(encoding)) {
                        stream = new GzipStream(new GZIPInputStream(rawStream));
                     }
                  }
               }

               Logger logger = LoggerHolder.logger;
               // Logging wraps the already decoded stream, so logged bytes are the decompressed
               // body, capped by logLimit.
               if (this.loggingEnabled && logger.isLoggable(Level.CONFIG)) {
                  stream = new LoggingStream(stream, logger, Level.CONFIG, this.logLimit);
               }

               this.decodedStream = stream;
            } catch (EOFException e) {
               rawStream.close();
            } catch (Throwable e) {
               // Any other failure closes the raw stream before rethrowing, so the connection is
               // not left open.
               rawStream.close();
               throw e;
            }
         }

         this.decoded = true;
      }
      return this.decodedStream;
   }

   public String string() throws IOException {
      InputStream stream = stream();
      // A body without a stream reads as an empty string rather than null.
      if (stream == null) {
         return "";
      }

      ByteArrayOutputStream output = new ByteArrayOutputStream();
      StreamUtils.copy(stream, output);
      return output.toString(charset().name());
   }

   public Charset charset() {
      CharsetSpec charsetSpec = this.charsetSpec;
      // Falls back to the default charset when no spec exists or the spec names none.
      return charsetSpec != null && charsetSpec.charset() != null ? this.charsetSpec.charset() : Defaults.charset;
   }
}
