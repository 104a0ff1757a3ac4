/*
 * Chooses one ChoiceOption from the candidate options passed as varargs.
 */
package app;

public interface OptionChooser {
    ChoiceOption choose(ChoiceOption... options);
}
