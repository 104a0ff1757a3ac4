/*
 * Joins child ItemTrees, one per group, into one flat sequence of positions. Subclasses map
 * positions and keys to group indexes, offsets, sizes and children. This class moves between flat
 * and child-local positions by adding or subtracting those values, and builds uids as an android
 * Pair of group key and child uid. Navigation first asks the current child and then falls through
 * to the next non-empty group. Groups follow ItemGroup's order when wrapAround or resumable is
 * set, and plain index order otherwise.
 */
package o;

import android.util.Pair;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;

public abstract class GroupedItemTree extends ItemTree {
    /**
     * When true, direction 1 is treated as 2 and wrapAround and resumable are forced off in every
     * navigation method.
     */
    private final boolean restricted;

    private final ItemGroup group;
    private final int groupCount;

    public GroupedItemTree(boolean restricted, ItemGroup group) {
        this.restricted = restricted;
        this.group = group;
        // The count is read once here, so groups added to ItemGroup later are not seen.
        groupCount = group.getGroupCount();
    }

    @Override
    public int getNextPosition(int position, int direction, boolean wrapAround) {
        // A restricted tree turns direction 1 into 2 and never wraps around
        if (restricted) {
            if (direction == 1) {
                direction = 2;
            }
            wrapAround = false;
        }

        int groupIndex = getGroupForPosition(position);
        int offset = getGroupOffset(groupIndex);

        // Direction 2 is passed to the child as 0, so the child never wraps on its own; wrapping
        // to the tree's first position is done below.
        int child = getChild(groupIndex).getNextPosition(position - offset, direction == 2 ? 0 : direction, wrapAround);
        if (child != -1) {
            return offset + child;
        }

        // Skips empty children and stops at -1 when no group follows. For example, with groups [A,
        // empty, C] and non-wrapping order, leaving the end of A lands on C's first position.
        for (groupIndex = getNextGroup(groupIndex, wrapAround);
             groupIndex != -1 && getChild(groupIndex).isEmpty(); groupIndex = getNextGroup(groupIndex, wrapAround)) {
        }

        if (groupIndex != -1) {
            offset = getGroupOffset(groupIndex);
            return offset + getChild(groupIndex).getFirstPosition(wrapAround);
        } else if (direction == 2) {
            return getFirstPosition(wrapAround);
        }
        return -1;
    }

    @Override
    public int getPreviousPosition(int position, int direction, boolean wrapAround) {
        // A restricted tree turns direction 1 into 2 and never wraps around
        if (restricted) {
            if (direction == 1) {
                direction = 2;
            }
            wrapAround = false;
        }

        int groupIndex = getGroupForPosition(position);
        int offset = getGroupOffset(groupIndex);

        // Mirrors getNextPosition: direction 2 becomes 0 for the child, and the tree-level wrap
        // goes to getLastPosition below.
        int child = getChild(groupIndex).getPreviousPosition(position - offset, direction == 2 ? 0 : direction, wrapAround);

        if (child != -1) {
            return offset + child;
        }

        for (groupIndex = getPreviousGroup(groupIndex, wrapAround);
             groupIndex != -1 && getChild(groupIndex).isEmpty(); groupIndex = getPreviousGroup(groupIndex, wrapAround)) {
        }

        if (groupIndex != -1) {
            offset = getGroupOffset(groupIndex);
            return offset + getChild(groupIndex).getLastPosition(wrapAround);
        } else if (direction == 2) {
            return getLastPosition(wrapAround);
        }
        return -1;
    }

    @Override
    public int getLastPosition(boolean resumable) {
        if (groupCount == 0) {
            return -1;
        }

        if (restricted) {
            resumable = false;
        }

        // Starts at ItemGroup's last group when resumable, otherwise at index groupCount - 1, and
        // walks back over empty children; returns -1 if all of them are empty.
        int index = resumable ? group.lastGroup() : groupCount - 1;
        while (getChild(index).isEmpty()) {
            index = getPreviousGroup(index, resumable);
            if (index == -1) {
                return -1;
            }
        }
        int offset = getGroupOffset(index);
        return offset + getChild(index).getLastPosition(resumable);
    }

    @Override
    public int getFirstPosition(boolean resumable) {
        if (groupCount == 0) {
            return -1;
        }

        if (restricted) {
            resumable = false;
        }

        // Starts at ItemGroup's first group when resumable, otherwise at index 0, and walks
        // forward over empty children.
        int index = resumable ? group.firstGroup() : 0;

        while (getChild(index).isEmpty()) {
            index = getNextGroup(index, resumable);
            if (index == -1) {
                return -1;
            }
        }
        int offset = getGroupOffset(index);
        return offset + getChild(index).getFirstPosition(resumable);
    }

    @Override
    public final Timeline.Window populateItem(int position, Timeline.Window info, long calculateChildren) {
        int index = getGroupForPosition(position);
        int offset = getGroupOffset(index);
        int size = getGroupFlatSize(index);
        getChild(index).populateItem(position - offset, info, calculateChildren);
        Object key = getGroupKey(index);
        // A child's single-window uid is replaced by the group key alone; any other uid is wrapped
        // as Pair(groupKey, childUid).
        info.uid = Timeline.Window.SINGLE_WINDOW_UID.equals(info.uid) ? key : pair(key, info.uid);
        // Period indexes are shifted by the group's flat size: with a size of 5, a child's periods
        // 0..1 become 5..6.
        info.firstPeriodIndex += size;
        info.lastPeriodIndex += size;
        return info;
    }

    @Override
    public final ItemResult populatePair(Object pair, ItemResult position) {
        // The argument must be an android Pair, because first() casts it and throws
        // ClassCastException otherwise.
        Object group = first(pair);
        Object child = second(pair);

        int index = getGroupIndexOfKey(group);
        int offset = getGroupOffset(index);
        getChild(index).populatePair(child, position);
        position.offset += offset;
        position.pair = pair;
        return position;
    }

    @Override
    public final ItemResult populateFromPosition(int position, ItemResult pair, boolean merge) {
        int index = getGroupIndex(position);
        int offset = getGroupOffset(index);
        int size = getGroupFlatSize(index);
        // The child receives the position minus the group's flat size, while the result's offset
        // is raised by the group offset.
        getChild(index).populateFromPosition(position - size, pair, merge);
        pair.offset += offset;
        if (merge) {
            // With merge set the child must have filled pair, or checkNotNull throws; the child
            // pair is then wrapped with the group key.
            pair.pair = pair(getGroupKey(index), Assertions.checkNotNull(pair.pair));
        }
        return pair;
    }

    @Override
    public final int getPositionForPair(Object pair) {
        // Returns -1 for a non-Pair, for an unknown group key, or when the child cannot find the
        // inner uid; otherwise for example flat size 4 and child position 2 give 6.
        if (!(pair instanceof Pair)) {
            return -1;
        }

        Object key = first(pair);
        Object child = second(pair);

        int index = getGroupIndexOfKey(key);
        if (index == -1) {
            return -1;
        }

        int prevSize = getGroupFlatSize(index);
        int subPosition = getChild(index).getPositionForPair(child);
        return subPosition == -1 ? -1 : prevSize + subPosition;
    }

    @Override
    public final Object getPairForPosition(int position) {
        int groupIndex = getGroupIndex(position);
        int size = getGroupFlatSize(groupIndex);
        // The inverse of getPositionForPair: the group's flat size is subtracted before asking the
        // child.
        int flatPosition = position - size;
        Object child = getChild(groupIndex).getPairForPosition(flatPosition);
        Object key = getGroupKey(groupIndex);
        return pair(key, child);

    }

    private int getNextGroup(int group, boolean resumable) {
        if (resumable) {
            return this.group.nextGroup(group);
        }
        // With 3 groups, index 2 gives -1 and index 0 gives 1.
        return group < groupCount - 1 ? group + 1 : -1;
    }

    private int getPreviousGroup(int group, boolean resumable) {
        if (resumable) {
            return this.group.previousGroup(group);
        }
        // Index 0 gives -1, so without resumable there is no wrap to the last group.
        return group > 0 ? group - 1 : -1;
    }

    public static Object first(Object pair) {
        // Throws ClassCastException when the object is not an android Pair.
        return ((Pair) pair).first;
    }

    public static Object second(Object pair) {
        return ((Pair) pair).second;
    }

    public static Object pair(Object key, Object val) {
        return Pair.create(key, val);
    }

    /**
     * Used by navigation and populateItem; populateFromPosition and getPairForPosition use
     * getGroupIndex instead.
     */
    protected abstract int getGroupForPosition(int position);

    /**
     * Must return -1 for an unknown key, which getPositionForPair relies on.
     */
    protected abstract int getGroupIndexOfKey(Object key);

    protected abstract int getGroupIndex(int index);

    protected abstract int getGroupFlatSize(int groupIndex);

    protected abstract ItemTree getChild(int groupIndex);

    protected abstract int getGroupOffset(int groupIndex);

    protected abstract Object getGroupKey(int groupIndex);
}
