package o;

/** The marker type that o.ParseException extends; it has no members. */
public interface MailTo {
}
