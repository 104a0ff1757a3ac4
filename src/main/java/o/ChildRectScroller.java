/*
 * Declares a final subclass of ScrollerBase that adds no members.
 */
package o;

public final class ChildRectScroller extends ScrollerBase {

}
