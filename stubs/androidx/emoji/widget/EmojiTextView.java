// Stand-in: androidx.emoji's EmojiTextView (served only by Google's repository, not Maven Central),
// as the stories SDK's layer view makes it: a plain TextView, which draws the system's emoji.
package androidx.emoji.widget;

import android.content.Context;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }
}
