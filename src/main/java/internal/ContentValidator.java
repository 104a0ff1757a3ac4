/*
 * Contract with one operation, validate, which receives the SelectionRange to check.
 */
package internal;

public interface ContentValidator {

    void validate(SelectionRange dest);
}
