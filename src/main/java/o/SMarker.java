package o;

/**
 * Adds nothing beyond what it inherits from MailTarget.
 */
public interface SMarker extends MailTarget {
}
