/*
 * Marker interface that adds no members to Mappable.
 */
package o;

public interface TimestampSource extends Mappable {

}
