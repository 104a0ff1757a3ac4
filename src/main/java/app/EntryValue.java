package app;

/**
 * Value of a StateStore's keyed provider; no caller reads a member.
 */
public interface EntryValue {
}
