package o;

/**
 * The head that a Drainable removes; no caller reads a member of it.
 */
public interface removeAt {
}
