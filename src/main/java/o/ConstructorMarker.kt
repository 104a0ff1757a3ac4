/*
 * Holds no state; the constructor argument is accepted but not stored.
 */
package o

class ConstructorMarker(obj: Any)
