/*
 * Marker type: an Expression is a Node that adds no members of its own.
 */
package o;

public interface Expression extends Node {

}
