package app;

/**
 * Mutable key made of up to three classes, compared and hashed by first, second and an optional
 * third. set overwrites all three fields, so an instance can be refilled in place.
 */
public class MultiClassKey {
    private Class<?> third;
    private Class<?> first;
    private Class<?> second;

    /**
     * Leaves every field null, so set must be called before equals or hashCode, which dereference
     * first and second.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        set(cls, cls2, cls3);
    }

    public void set(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if (!this.second.equals(multiClassKey.second)) {
            return false;
        }
        // third may be null on either side, and bothNullOrEqual matches two nulls or two equal
        // classes.
        return com.bumptech.glide.util.Util.bothNullOrEqual(this.third, multiClassKey.third);
    }

    @Override
    public int hashCode() {
        // Calling set while the key sits in a hash-based collection changes its hash, so it must
        // not be mutated there.
        int hashCode = this.first.hashCode();
        int hashCode2 = this.second.hashCode();
        Class<?> cls = this.third;
        return (((hashCode * 31) + hashCode2) * 31) + (cls != null ? cls.hashCode() : 0);
    }
}
