/*
 * Fixed-capacity, synchronized stack of reusable objects: release pushes and acquire pops the most
 * recently released.
 */
package o;

public class ObjectPool<T> implements androidx.core.util.Pools.Pool<T> {
    private final Object[] pool;
    private int size = 0;

    public ObjectPool(int i) {
        this.pool = new Object[i];
    }

    @Override
    public T acquire() {
        synchronized (this) {
            int i = this.size;
            if (i != 0) {
                int i2 = i - 1;
                this.size = i2;
                Object[] objArr = this.pool;
                Object obj = objArr[i2];
                objArr[i2] = null;
                return (T) obj;
            }
            return null;
        }
    }

    @Override
    public boolean release(T t) {
        synchronized (this) {
            int i = this.size;
            Object[] objArr = this.pool;
            if (i == objArr.length) {
                return false;
            }
            objArr[i] = t;
            this.size = i + 1;
            return true;
        }
    }

    public void clear() {
        synchronized (this) {
            for (int i = 0; i < this.size; i++) {
                this.pool[i] = null;
            }
            this.size = 0;
        }
    }
}
