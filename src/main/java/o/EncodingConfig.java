/*
 * Holds a charset, a maximum length and a strict flag in final fields. Values are stored exactly
 * as given, with no checks, so a null charset or a negative length passes through.
 */
package o;

import java.nio.charset.Charset;

public class EncodingConfig {
    private final Charset charset;
    private final int maxLength;
    private final boolean strict;

    public EncodingConfig(Charset charset, int maxLength, boolean strict) {
        this.charset = charset;
        this.maxLength = maxLength;
        this.strict = strict;
    }

    public Charset getCharset() {
        return this.charset;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public boolean isStrict() {
        return this.strict;
    }
}
