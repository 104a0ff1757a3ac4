/*
 * Parses a comma-separated list of integer array indexes, such as "1, -2,3", into an unmodifiable
 * list and renders it back as "[1,-2,3]". Input holding any character other than digits, commas,
 * spaces or minus signs is rejected before splitting.
 */
package o;

import com.jayway.jsonpath.InvalidPathException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class ArrayIndexOperation {
    private static final Pattern SEPARATOR_PATTERN = Pattern.compile("\\s*,\\s*");
    private final List<Integer> indexes;

    private ArrayIndexOperation(List<Integer> indexes) {
        this.indexes = Collections.unmodifiableList(indexes);
    }

    public List<Integer> getIndexes() {
        return this.indexes;
    }

    public boolean isSingleIndex() {
        return this.indexes.size() == 1;
    }

    @Override
    public String toString() {
        return "[" + com.jayway.jsonpath.internal.Utils.join(",", this.indexes) + "]";
    }

    public static ArrayIndexOperation parse(String indexOperation) {
        int i = 0;
        // Checks characters only; inputs like "1-" or "1,,2" pass here and then fail in
        // parseIndex.
        while (i < indexOperation.length()) {
            char c = indexOperation.charAt(i);
            if (Character.isDigit(c) || c == ',' || c == ' ' || c == '-') {
                i++;
            } else {
                throw new InvalidPathException("Failed to parse ArrayIndexOperation: " + indexOperation);
            }
        }
        // Limit -1 keeps trailing empty tokens, so "1," gives "1" and "", and the empty token
        // throws. Spaces are removed only around commas, so " 1" stays " 1" and fails to parse.
        String[] tokens = SEPARATOR_PATTERN.split(indexOperation, -1);
        List<Integer> indexes = new ArrayList(tokens.length);
        for (String token : tokens) {
            indexes.add(parseIndex(token));
        }
        return new ArrayIndexOperation(indexes);
    }

    /**
     * Empty tokens, stray minus signs and values outside the int range all surface as
     * InvalidPathException wrapping the parse error.
     */
    private static Integer parseIndex(String token) {
        try {
            return Integer.valueOf(Integer.parseInt(token));
        } catch (Exception e) {
            throw new InvalidPathException("Failed to parse token in ArrayIndexOperation: " + token, e);
        }
    }
}
