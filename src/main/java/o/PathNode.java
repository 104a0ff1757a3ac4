package o;

/**
 * One of the parts a SubMenuModel is made from (SupportSubMenuFactory); it holds nothing of its own.
 */
public class PathNode {
}
