/*
 * Abstract type that adds no members of its own to Match.
 */
package o;

public abstract class AccessibilityFocusRequest extends Match
{
}
