package o;

/**
 * One entry of a PrefListHolder's list; its callers read no member of it.
 */
public class PrefEntry {
}
