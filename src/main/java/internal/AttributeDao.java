package internal;

import java.util.List;

import o.UserAttribute;

/**
 * The user database's attributes table: the user's attributes by name.
 */
public interface AttributeDao {
    /** The stored rows of the named attributes; attributes never set have no row. */
    List<UserAttribute> getAttributes(List<String> attributeNames);
}
