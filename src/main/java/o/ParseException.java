/*
 * Interface extending MailTo that declares no members of its own.
 */
package o;

public interface ParseException extends MailTo {
}
