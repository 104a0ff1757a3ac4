package internal;

import java.util.List;

import o.UserAttribute;

/**
 * The user database's attributes table: the user's attributes by name.
 */
public interface AttributeDao {
    /** The stored rows of the named attributes; attributes never set have no row. */
    List<UserAttribute> getAttributes(List<String> attributeNames);

    /** The stored row of the attribute, or null when it was never set. */
    UserAttribute findByKey(String key);

    void insert(UserAttribute attribute);

    void update(String key, String value);
}
