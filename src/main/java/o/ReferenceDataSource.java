/*
 * Supplies a ReferenceData instance through a single no-argument get call.
 */
package o;

public interface ReferenceDataSource {
    ReferenceData get();
}
