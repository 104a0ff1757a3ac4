/*
 * Has no members, and only classes in package o can subclass it.
 */
package o;

public abstract class createNotificationChannels {
    createNotificationChannels() {
    }
}
