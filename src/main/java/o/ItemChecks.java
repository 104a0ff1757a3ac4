/*
 * Three yes/no checks an implementer answers for a given Item.
 */
package o;

public interface ItemChecks
{
    boolean isValid(final Item item);
    
    boolean isVisible(final Item item);
    
    boolean isEnabled(final Item item);
}
