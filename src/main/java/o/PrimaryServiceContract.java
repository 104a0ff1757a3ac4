/*
 * Declares a marker subtype of ServiceContract that adds no members.
 */
package o;

public interface PrimaryServiceContract extends ServiceContract {}
