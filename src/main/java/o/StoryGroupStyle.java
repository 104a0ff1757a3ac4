/*
 * Holds three nullable style values, a list of border colors, a text color and a BadgeStyle. It
 * exposes them through getters and compares, hashes and prints them as a value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class StoryGroupStyle
{
    private final List<Integer> borderUnseenColors;
    private final Integer textUnseenColor;
    private final BadgeStyle badge;
    
    /**
     * Stores the list reference as passed, so later changes to that list show through
     * getBorderUnseenColors and alter equality and the hash.
     */
    public StoryGroupStyle(final List<Integer> borderUnseenColors, final Integer textUnseenColor, final BadgeStyle badge) {
        this.borderUnseenColors = borderUnseenColors;
        this.textUnseenColor = textUnseenColor;
        this.badge = badge;
    }
    
    public final Integer getTextUnseenColor() {
        return this.textUnseenColor;
    }
    
    public final List<Integer> getBorderUnseenColors() {
        return this.borderUnseenColors;
    }
    
    public final BadgeStyle getBadge() {
        return this.badge;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryGroupStyle)) {
            return false;
        }
        final StoryGroupStyle storyGroupStyle = (StoryGroupStyle)o;
        // Compares field by field with null-safe equality, so two instances with all fields null
        // are equal.
        return Intrinsics.areEqual(this.borderUnseenColors, storyGroupStyle.borderUnseenColors) && Intrinsics.areEqual(this.textUnseenColor, storyGroupStyle.textUnseenColor) && Intrinsics.areEqual(this.badge, storyGroupStyle.badge);
    }
    
    @Override
    public int hashCode() {
        final List<Integer> borderUnseenColors = this.borderUnseenColors;
        // Zero stands in for a null badge, just as a null gives 0 for each of the other two
        // fields.
        final int n = 0;
        int hashCode;
        if (borderUnseenColors == null) {
            hashCode = 0;
        }
        else {
            hashCode = borderUnseenColors.hashCode();
        }
        final Integer textUnseenColor = this.textUnseenColor;
        int hashCode2;
        if (textUnseenColor == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = textUnseenColor.hashCode();
        }
        final BadgeStyle badge = this.badge;
        int hashCode3 = n;
        if (badge != null) {
            hashCode3 = badge.hashCode();
        }
        // Combines the three hashes with factor 31: for example, with only textUnseenColor = 5
        // set, the result is (0 * 31 + 5) * 31 + 0 = 155, and with all fields null it is 0.
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }
    
    @Override
    public String toString() {
        return "StoryGroupStyle(borderUnseenColors=" + this.borderUnseenColors + ", textUnseenColor=" + this.textUnseenColor + ", badge=" + this.badge + ')';
    }
}
