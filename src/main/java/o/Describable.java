package o;

/**
 * A kind of o.PagedSource: something that can be described. PagedSource, its only user, calls no
 * member of it.
 */
public interface Describable {
}
