package internal;

/**
 * Access to the `attributes` table of the engagement SDK's user database: the user attributes table (name and value). No
 * caller queries it through this type.
 */
public interface AttributeDao {
}
