package o;

/**
 * Base of ChildInterface; it declares no members.
 */
public interface ParentInterface {
}
