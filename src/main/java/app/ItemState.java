/*
 * Mutable holder of nine per-item values, each read and written through a plain getter and setter
 * with no checks or side effects. It extends zip4j's ZipHeader model type, so an instance can be
 * passed wherever a ZipHeader is expected. No method touches more than one field, so the setters
 * can be called in any order.
 */
package app;

import net.lingala.zip4j.model.ZipHeader;

public class ItemState extends ZipHeader {
    private long stableId;
    private int childCount;
    private int itemType;
    private long lastTime;
    private int scrollOffset;
    private long rangeStart;
    private int slotIndex;
    private long anchorId;
    /**
     * Starts at -1, while every other field starts at the zero default, so a new instance reports
     * -1 from getPendingId until setPendingId is called.
     */
    private long pendingId = -1L;

    public long getStableId() {
        return stableId;
    }

    public void setStableId(long stableId) {
        this.stableId = stableId;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public long getPendingId() {
        return pendingId;
    }

    /**
     * Any long is accepted, including -1, so reading back -1 cannot tell a value set to -1 apart
     * from one never set.
     */
    public void setPendingId(long pendingId) {
        this.pendingId = pendingId;
    }
}
