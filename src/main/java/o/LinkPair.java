/*
 * Mutable key/value string pair; note that the constructor takes the key before the value.
 */
package o;

public class LinkPair {
    public String value;
    public String key;

    public LinkPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
