/*
 * Holds one public mutable int, iconRes, set by the constructor.
 */
package o;

public class SmallIconResource {
    public int iconRes;

    public SmallIconResource(int iconRes) {
        this.iconRes = iconRes;
    }
}
