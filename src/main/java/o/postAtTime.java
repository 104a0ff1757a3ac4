/*
 * Extends forLanguageTags without adding members of its own.
 */
package o;

public interface postAtTime extends forLanguageTags {

}
