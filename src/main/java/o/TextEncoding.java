package o;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that encoded text is read and written with.
 */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
