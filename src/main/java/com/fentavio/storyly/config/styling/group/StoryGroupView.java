package com.fentavio.storyly.config.styling.group;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story group's view in the story group list, made by a group view factory; no caller shows more
 * of it than that it is a view.
 */
public abstract class StoryGroupView extends FrameLayout {
    public StoryGroupView(Context context) {
        super(context);
    }
}
