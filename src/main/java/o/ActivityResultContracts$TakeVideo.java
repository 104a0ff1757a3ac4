package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view of the chat window's layout (its header and the one beside the list); its binding only
 * holds it.
 */
public class ActivityResultContracts$TakeVideo extends FrameLayout {
    public ActivityResultContracts$TakeVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
