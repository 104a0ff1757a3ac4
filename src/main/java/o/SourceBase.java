package o;

/**
 * Base type of the sources that ExtendedSource extends; no caller reads a member of it.
 */
public interface SourceBase {
}
