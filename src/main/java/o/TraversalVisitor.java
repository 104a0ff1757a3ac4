package o;

/**
 * Subclasses of Match that must implement visit for a TraversalTarget.
 */
public abstract class TraversalVisitor extends Match {
  public abstract void visit(TraversalTarget target);
}
