package o;

import android.graphics.Typeface;

/** The stories SDK's settings; its styling gives the typeface of the sheets' texts. */
public final class StorylyConfig {
    private final Styling styling;

    public StorylyConfig(Styling styling) {
        this.styling = styling;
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
