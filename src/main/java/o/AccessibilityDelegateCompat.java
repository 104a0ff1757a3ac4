package o;

/**
 * Edge insets in pixels, as o.RectMapper hands them to scripts: Instrument is the top,
 * CampaignStorageManager$storage$2 the right, $values the bottom and invoke the left.
 */
public final class AccessibilityDelegateCompat {
    public final float Instrument;
    public final float CampaignStorageManager$storage$2;
    public final float $values;
    public final float invoke;

    public AccessibilityDelegateCompat(float top, float right, float bottom, float left) {
        this.Instrument = top;
        this.CampaignStorageManager$storage$2 = right;
        this.$values = bottom;
        this.invoke = left;
    }
}
