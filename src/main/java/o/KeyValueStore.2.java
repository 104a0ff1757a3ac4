/*
 * An abstract store of string and long values by key. Its one-argument getters delegate to the
 * abstract two-argument forms, using an empty string or zero as the default.
 */
package o;

public abstract class KeyValueStore
{

    public KeyValueStore()
    {
    }

    public String getString(String s)
    {
        return getString(s, "");
    }

    public abstract String getString(String s, String s1);

    public long getLong(String s)
    {
        return getLong(s, 0L);
    }

    public abstract long getLong(String s, long l);

    public abstract void putString(String s, String s1);

    public abstract void putLong(String s, long l);

    public abstract void remove(String s);
}
