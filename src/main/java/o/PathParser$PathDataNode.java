/*
 * Holds public mutable static fields, with LOCK available for synchronising on them.
 */
package o;

public class PathParser$PathDataNode {
    public static char firstChar;
    public static int index;
    public static final Object LOCK = new Object();
    public static int sectionCount;
    public static char secondChar;
}
