package o;

import java.util.Optional;

/**
 * Adds a lookup that can report an absent Option through Optional.
 */
public interface OptionFinder extends OptionSource {
    Optional<Option> findOption();
}
