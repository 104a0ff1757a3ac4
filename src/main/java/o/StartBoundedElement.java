/*
 * Abstract BoundedElement that carries a start bound fixed at construction.
 */
package o;

public abstract class StartBoundedElement extends BoundedElement {
	public final BoundValue startBound;

	public StartBoundedElement(BoundValue startBound) {
		this.startBound = startBound;
	}
}
