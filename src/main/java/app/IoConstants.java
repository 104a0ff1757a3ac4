/*
 * Shared constants for the platform file separator and UTF-8; charset is the same Charset object
 * as utf8.
 */
package app;

import java.io.File;
import java.nio.charset.Charset;

public final class IoConstants {
    public static final String separator = File.separator;
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final Charset charset = IoConstants.utf8;
}
