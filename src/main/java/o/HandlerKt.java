/*
 * Declares no members and joins postAtTime and forLanguageTags.Base into one type.
 */
package o;

public interface HandlerKt extends postAtTime, forLanguageTags.Base {
}
