package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story layer the user can tap (a button, a link): a tap runs the layer's action, which its
 * presenter sets ({@code o.StoryLayerClickListener} routes the taps here).
 */
public class TappableLayer extends FrameLayout {
    /** The layer's action; none set: a tap does nothing. */
    public Runnable onUserAction;

    public TappableLayer(Context context) {
        super(context);
    }

    /** A tap on the layer. */
    public static void performAction(TappableLayer layer) {
        if (layer.onUserAction != null) {
            layer.onUserAction.run();
        }
    }
}
