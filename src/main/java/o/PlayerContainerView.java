package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container view of the player layout (PlayerLayoutBinding.container); its binding only holds
 * it.
 */
public class PlayerContainerView extends FrameLayout {
    public PlayerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
