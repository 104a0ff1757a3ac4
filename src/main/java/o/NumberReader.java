package o;

import java.io.IOException;

/**
 * Reads one number from the given reader; a read failure surfaces as IOException.
 */
public interface NumberReader {
    Number readNumber(getBestNameForService reader) throws IOException;
}
