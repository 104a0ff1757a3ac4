package o;

/**
 * Base of the elements bounded at one end (StartBoundedElement); it holds nothing of its own.
 */
public abstract class BoundedElement {
}
