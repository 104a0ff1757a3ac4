package o;

import java.nio.charset.Charset;

public final class Charsets {
   public static final Charset ISO_8859_1;

   static {
      // the UTF-8 lookup result is not kept
      Charset.forName("UTF-8");
      // ISO-8859-1 is a standard charset, so this lookup always succeeds.
      ISO_8859_1 = Charset.forName("ISO-8859-1");
   }
}
