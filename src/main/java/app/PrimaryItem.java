package app;

/**
 * Item of a StateStore's primary stream; no caller reads a member.
 */
public interface PrimaryItem {
}
