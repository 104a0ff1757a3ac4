/*
 * Marker interface extending BaseSource without adding any members.
 */
package o;

public interface MipMapSource extends BaseSource {
}
