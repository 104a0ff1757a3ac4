package o;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.Map;

/**
 * The stories SDK's settings; its styling gives the typeface of the sheets' texts, its info the
 * host's values for the stories' custom placeholders, by key.
 */
public final class StorylyConfig {
    private final Styling styling;
    private final Map<String, String> info;

    public StorylyConfig(Styling styling) {
        this(styling, Collections.emptyMap());
    }

    public StorylyConfig(Styling styling, Map<String, String> info) {
        this.styling = styling;
        this.info = info;
    }

    public Map<String, String> getInfo() {
        return info;
    }

    public Styling getStyling() {
        return styling;
    }

    public static final class Styling {
        private final Typeface typeface;

        public Styling(Typeface typeface) {
            this.typeface = typeface;
        }

        public Typeface getTypeface() {
            return typeface;
        }
    }
}
