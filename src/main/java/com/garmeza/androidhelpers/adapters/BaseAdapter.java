package com.garmeza.androidhelpers.adapters;

/** The app's list adapter base; an item may pin itself as a sticky header at a level. */
public abstract class BaseAdapter {

    /** How an item sticks at the top of the list while it scrolls; NONE does not stick. */
    public enum StickyLevel {
        NONE,
        LEVEL_1
    }
}
