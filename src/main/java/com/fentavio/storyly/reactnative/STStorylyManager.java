package com.fentavio.storyly.reactnative;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.fentavio.storyly.storylylist.StorylyListRecyclerView;

/**
 * The stories list as a React view (o.StoryReactPackage gives it): the stories SDK's story group
 * list.
 */
public final class STStorylyManager extends ViewGroupManager<StorylyListRecyclerView> {
    public static final String NAME = "STStoryly";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected StorylyListRecyclerView createViewInstance(ThemedReactContext context) {
        return new StorylyListRecyclerView(context);
    }
}
