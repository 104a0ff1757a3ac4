/*
 * Dagger factory whose get returns a new Instance on every call. The factory is a single shared
 * object, created lazily when Holder is first used.
 */
package o;

public final class InstanceSupplier implements dagger.internal.Factory<Instance> {
    @Override
    public Instance get() {
        return this.createInstance();
    }

    public static Instance createInstance() {
        return o.InstanceSupplier.newInstance();
    }

    public static InstanceSupplier getInstance() {
        return o.InstanceSupplier.Holder.getInstance();
    }

    public static Instance newInstance() {
        return new Instance();
    }

    static final class Holder {
        private static final InstanceSupplier INSTANCE = new InstanceSupplier();

        static InstanceSupplier getInstance() {
            return INSTANCE;
        }
    }
}
