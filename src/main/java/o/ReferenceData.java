package o;

/**
 * The reference data that o.ReferenceDataSource supplies.
 */
public interface ReferenceData {
}
