package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container view of the player layout (PlayerLayoutBinding.container); its binding only holds
 * it.
 */
public class ActivityResultContracts$GetContent extends FrameLayout {
    public ActivityResultContracts$GetContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
