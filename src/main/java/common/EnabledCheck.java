/*
 * Abstract base whose subclasses report one boolean through isEnabled.
 */
package common;

public abstract class EnabledCheck {

    public abstract boolean isEnabled();
}
