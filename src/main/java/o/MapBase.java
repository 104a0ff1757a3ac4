package o;

/** The marker type that o.ValuedMap (a map with a value of its own) extends; it has no members. */
public interface MapBase {
}
