package app;

/**
 * Item of a StateStore's secondary supplier; no caller reads a member.
 */
public interface SecondaryItem {
}
