/*
 * Mutable holder for a name, an arbitrary value and an integer count, with plain getters and
 * setters; count starts at 0, and name and value start as null.
 */
package o;

public final class NameValueHolder {
    private int count = 0;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private String name;
    private Object value;

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
