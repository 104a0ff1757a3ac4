/*
 * Exposes an HTTP response's status, media type, headers and body, decoding the body stream on
 * first use and caching it. stream() wraps the raw content in gzip decompression when the content
 * encoding asks for it and in a logging stream when logging is enabled; string() then drains that
 * stream into text using charset().
 */
package o;

import com.google.api.client.http.ConsumingInputStream;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.util.Charsets;
import com.google.api.client.util.IOUtils;
import com.google.api.client.util.LoggingInputStream;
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
   LowLevelHttpResponse source;
   private HttpRequest headers;
   private String mediaType;
   private int code;
   private HttpMediaType charsetSpec;
   private String contentEncoding;
   private boolean ignoreEncoding;
   private boolean loggingEnabled;
   private int logLimit;
   private boolean decoded;
   private InputStream decodedStream;

   public HttpHeaders headerMap() {
      return this.headers.getResponseHeaders();
   }

   public int code() {
      return this.code;
   }

   public String mediaType() {
      return this.mediaType;
   }

   public InputStream stream() throws IOException {
      // Once the flag is set, later calls return the cached stream without reading the source
      // again.
      if (!this.decoded) {
         InputStream rawStream = this.source.getContent();

         if (rawStream != null) {
            try {
               InputStream stream = rawStream;
               if (!this.ignoreEncoding) {
                  String contentEncoding = this.contentEncoding;
                  if (contentEncoding != null) {
                     // Trimmed and lower-cased with a fixed locale, so a value such as " GZIP "
                     // still matches.
                     String encoding = contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                     if ("gzip".equals(encoding) || "x-gzip".equals(encoding)) {
                        stream = new ConsumingInputStream(new GZIPInputStream(rawStream));
                     }
                  }
               }

               Logger logger = HttpTransport.LOGGER;
               if (this.loggingEnabled && logger.isLoggable(Level.CONFIG)) {
                  stream = new LoggingInputStream(stream, logger, Level.CONFIG, this.logLimit);
               }

               this.decodedStream = stream;
            } catch (EOFException e) {
               rawStream.close();
            } catch (Throwable e) {
               // Any other failure closes the raw stream and rethrows before decoded is set, so
               // the next call tries again.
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
      if (stream == null) {
         return "";
      }

      ByteArrayOutputStream output = new ByteArrayOutputStream();
      IOUtils.copy(stream, output);
      // Decodes the copied bytes with charset(); the whole body is held in memory.
      return output.toString(charset().name());
   }

   public Charset charset() {
      HttpMediaType charsetSpec = this.charsetSpec;
      // Uses the media type's charset parameter when it has one and falls back to ISO-8859-1
      // otherwise.
      return charsetSpec != null && charsetSpec.getCharsetParameter() != null ? this.charsetSpec.getCharsetParameter() : Charsets.ISO_8859_1;
   }
}
