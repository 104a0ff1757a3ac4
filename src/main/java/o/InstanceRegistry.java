package o;

/**
 * Holds the shared instances; each supplier defers creation to a holder class, so an instance is
 * built only when its supplier is first asked.
 */
public final class InstanceRegistry {
    static final SharedInstance thirdInstance;

    static final SharedInstance firstInstance;

    static final class ThirdSupplier implements ThrowingSupplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        // Holder class: the instance is created on first access
        static final class ThirdHolder {
            static final SharedInstance instance = new ThirdSharedInstance();
        }

        public static SharedInstance instance() {
            return ThirdHolder.instance;
        }
    }

    static final class FourthSupplier implements ThrowingSupplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class FourthHolder {
            static final SharedInstance instance = new FourthSharedInstance();
        }

        public static SharedInstance instance() {
            return FourthHolder.instance;
        }
    }

    static final class FirstSupplier implements ThrowingSupplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class FirstHolder {
            static final SharedInstance instance = new FirstSharedInstance();
        }

        public static SharedInstance instance() {
            return FirstHolder.instance;
        }
    }

    /**
     * Passes the stored instance through the hook on every call, so the hook decides what callers
     * finally receive.
     */
    public static SharedInstance first() {
        return InstanceHooks.onFirstInstance(firstInstance);
    }

    public static SharedInstance third() {
        return InstanceHooks.onThirdInstance(thirdInstance);
    }

    static final class SecondSupplier implements ThrowingSupplier {
        @Override
        public Object get() throws Throwable {
            return instance();
        }

        static final class SecondHolder {
            static final SharedInstance instance = new SecondSharedInstance();
        }

        public static SharedInstance instance() {
            return SecondHolder.instance;
        }
    }

    static {
        // Order matters: third and first are stored before the others are registered, and each
        // hook may replace the supplied instance with its own.
        thirdInstance = InstanceHooks.initThirdInstance(new ThirdSupplier());
        firstInstance = InstanceHooks.initFirstInstance(new FirstSupplier());
        InstanceHooks.initSecondInstance(new SecondSupplier());
        // Forces that class to initialise here, at this point in the sequence.
        ImmediateInstance.instance();
        InstanceHooks.initFourthInstance(new FourthSupplier());
    }
}
