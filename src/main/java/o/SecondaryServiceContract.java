/*
 * Declares a second marker subtype of ServiceContract that adds no members.
 */
package o;

public interface SecondaryServiceContract extends ServiceContract {}
