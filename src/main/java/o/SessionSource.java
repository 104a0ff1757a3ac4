/*
 * Extends BaseSession without adding members, giving that contract a second type name.
 */
package o;

public interface SessionSource extends BaseSession {
}
