package app;

/**
 * One option that an OptionChooser picks among; it has no members.
 */
public interface ChoiceOption {
}
