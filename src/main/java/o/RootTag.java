package o;

/**
 * Base of the singleton tags of o.Tag. The byte is the marker of the synthetic constructor that
 * the tags' sealed hierarchy passes up; it carries no value.
 */
public abstract class RootTag {
    protected RootTag(byte marker) {
    }
}
