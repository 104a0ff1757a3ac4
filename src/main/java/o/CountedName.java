/*
 * Immutable pair of an integer count and a name, fixed in the constructor and read through two
 * getters.
 */
package o;

public class CountedName {
    private final int count;
    private final String name;

    public CountedName(int count, String name) {
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return this.count;
    }

    public String getName() {
        return this.name;
    }
}
