package o;

/**
 * One attribute of a AttributeStore store, as it is looked up by name and added; its callers
 * read no member of it.
 */
public interface StoredAttribute {
}
