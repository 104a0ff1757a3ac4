package com.fentavio.storyly.storylypresenter.storylyfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The story footer; its owner hears a click on it.
 */
public final class StoryFooter {

    /** The footer's owner: what a footer click does. */
    public static final class ClickHandler {
        private final Function1<StoryFooter, Unit> onFooterClick;

        public ClickHandler(Function1<StoryFooter, Unit> onFooterClick) {
            this.onFooterClick = onFooterClick;
        }

        /** The footer was clicked: the owner's handler runs with it. */
        public static void handleClick(ClickHandler owner, StoryFooter footer) {
            owner.onFooterClick.invoke(footer);
        }
    }
}
