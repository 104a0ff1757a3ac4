/*
 * Builds a story list and one group cell under Robolectric, binds a list entry to the cell, clicks
 * the cell's group view, and checks that the list's selection callback received that exact entry
 * object.
 */
package com.fentavio.storyly.storylylist;

import static org.junit.Assert.assertSame;

import android.content.Context;

import com.fentavio.storyly.data.StoryGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fentavio.storyly.config.styling.group.StoryGroupView;

/** A tap on a story group's cell tells the story list which entry was tapped. */
@RunWith(RobolectricTestRunner.class)
public class StoryGroupTapTest {

    @Test
    public void tappingABoundCellReportsItsEntryToTheList() {
        Context context = RuntimeEnvironment.getApplication();
        StorylyListRecyclerView list = new StorylyListRecyclerView(context);
        List<StoryGroupListItem> tapped = new ArrayList<>();
        // The callback has a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        list.setOnStoryGroupSelected(entry -> {
            tapped.add(entry);
            return kotlin.Unit.INSTANCE;
        });
        StorylyListRecyclerView.StoryGroupViewHolder cell = new StorylyListRecyclerView.StoryGroupViewHolder(new StoryGroupView(context) {
        });
        StoryGroupListItem entry = new StoryGroupListItem(new StoryGroup("g1", "Group", "group", null, Collections.emptyList()), 3);

        // The click comes after binding, and assertSame requires the callback to get the bound
        // object itself.
        cell.bind(entry, list);
        cell.getGroupView().performClick();

        assertSame(entry, tapped.get(0));
    }
}
