/*
 * Declares string-keyed lookup, bulk adding and six-value updating of stored attributes.
 */
package o;

public interface AttributeStore {
    StoredAttribute getAttribute(String str);

    void add(StoredAttribute... attributes);

    void update(String str, String str2, Boolean bool, String str3, String str4, String str5);
}
