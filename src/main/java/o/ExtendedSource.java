/*
 * Declares no members of its own and extends SourceBase unchanged.
 */
package o;

public interface ExtendedSource extends SourceBase {
}
