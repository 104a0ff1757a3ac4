package com.fentavio.storyly.reactnative;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.fentavio.storyly.config.styling.group.StoryGroupView;

import common.StorylyStoryGroupStyling;
import o.StoryGroupViewFactory;

/**
 * A story group's view as a React view (o.StoryReactPackage gives it), made by the stories SDK's
 * group view factory with the default group styling.
 */
public final class STStorylyGroupViewManager extends ViewGroupManager<StoryGroupView> {
    public static final String NAME = "STStorylyGroupView";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected StoryGroupView createViewInstance(ThemedReactContext context) {
        return new StoryGroupViewFactory(context, new StorylyStoryGroupStyling.Builder().build()).getStoryGroupView();
    }
}
