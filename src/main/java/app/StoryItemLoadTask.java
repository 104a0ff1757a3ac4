/*
 * Runnable that prepares the view's loader for one story item. It resets the loader's completion
 * flag and pending list, then checks whether the item's content has at least one non-null
 * component. Only in that case does it store a snapshot of the components and start loading at
 * position 0. Otherwise the loader is left reset and idle.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.StoryComponent;

public final class StoryItemLoadTask implements Runnable {
    public final StoryItem item;
    public final StoryView view;

    public StoryItemLoadTask(StoryView storyView, StoryItem storyItem) {
        this.view = storyView;
        this.item = storyItem;
    }

    @Override
    public void run() {
        boolean hasComponent = false;
        StorylyLoader loader = this.view.getLoader();
        StoryItem storyItem = this.item;
        Intrinsics.checkNotNullParameter(storyItem, "storylyItem");
        // The reset happens even when nothing is loaded afterwards, so an item without components
        // still clears the previous item's pending state.
        loader.completed = false;
        loader.pending = new ArrayList();
        StoryContent content = storyItem.getContent();
        if (content != null) {
            List list = content.components;
            if (list != null) {
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Stops at the first non-null entry. A list holding only nulls counts as
                        // having no components.
                        if (((StoryComponent) it.next()) != null) {
                            hasComponent = true;
                            break;
                        }
                    }
                }
            }
        }
        if (hasComponent) {
            List components;
            StoryContent currentContent = storyItem.getContent();
            List currentList;
            if (currentContent != null && (currentList = currentContent.components) != null) {
                // Copies the list, so later changes to the content's list do not affect the
                // loader. Null entries are kept in the copy.
                components = kotlin.collections.CollectionsKt.toList((Iterable) currentList);
            } else {
                components = null;
            }
            loader.components = components;
            loader.load(0L);
        }
    }
}
