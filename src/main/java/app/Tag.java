package app;

/**
 * Tag type that PrimaryTag and SecondaryTag narrow; it has no members.
 */
public interface Tag {
}
