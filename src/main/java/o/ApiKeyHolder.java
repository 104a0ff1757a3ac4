/*
 * Loads a primary and a secondary key through ApiKeyReader when the object is built. The reader
 * gets the apikey plus an underscore as its prefix, or no prefix when omitPrefix is set. When
 * asked, a non-empty secondary key is passed on to KeyHandler. After construction the keys are
 * only read through the getters.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class ApiKeyHolder {
    private final String apikey;
    private final boolean omitPrefix;
    private String primaryKey;
    private String secondaryKey;

    public ApiKeyHolder(final String apikey, final boolean omitPrefix, final boolean handleSecondaryKey) {
        Intrinsics.checkNotNullParameter((Object)apikey, "apikey");
        this.apikey = apikey;
        this.omitPrefix = omitPrefix;
        this.primaryKey = "";
        this.secondaryKey = "";
        // buildPrefix reads apikey and omitPrefix, so both fields must be assigned before this
        // line.
        final ApiKeyReader reader = new ApiKeyReader(this.buildPrefix());
        this.primaryKey = reader.getPrimaryKey();
        this.secondaryKey = reader.getSecondaryKey();
        // A null or empty secondary key is skipped, even when handling was requested.
        if (handleSecondaryKey && this.secondaryKey != null && this.secondaryKey.length() != 0) {
            KeyHandler.handle(this.secondaryKey);
        }
    }

    // Bits 2 and 4 of defaultsMask reset omitPrefix and handleSecondaryKey to false.
    public ApiKeyHolder(final String apikey, final boolean omitPrefix, final boolean handleSecondaryKey, final int defaultsMask) {
        this(apikey, (defaultsMask & 2) != 0 ? false : omitPrefix, (defaultsMask & 4) != 0 ? false : handleSecondaryKey);
    }
    
    public final String getPrimaryKey() {
        return this.primaryKey;
    }
    
    public final String getSecondaryKey() {
        return this.secondaryKey;
    }
    
    private final String buildPrefix() {
        String s;
        if (this.omitPrefix) {
            s = "";
        }
        else {
            // For apikey "abc" the prefix is "abc_".
            s = new StringBuilder().append(this.apikey).append('_').toString();
        }
        return s;
    }
}
