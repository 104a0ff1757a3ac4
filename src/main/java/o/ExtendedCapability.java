/*
 * Marker interface that adds no members to Capability; it only tags implementing types.
 */
package o;

import app.Capability;

public interface ExtendedCapability extends Capability {

}
