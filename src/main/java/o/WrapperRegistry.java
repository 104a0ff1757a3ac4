/*
 * Chooses a wrapper factory by the value's runtime class and wraps the value with it. An exact
 * class match wins, then any registered factory whose class is a supertype, in HashMap iteration
 * order, then an identity wrapper. Registration and lookup both synchronize on the registry.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//包装工厂注册表,内部用一个Map容器将类类型和对应的包装工厂存起来,按值的类型选择工厂进行包装
public class WrapperRegistry {
    private final Map<Class<?>, Wrapper.Factory<?>> factories = new HashMap<>();

    public void register(Wrapper.Factory<?> factory) {
        synchronized (this) {
            // One factory per class: registering a second factory for the same class replaces the
            // first.
            factories.put(factory.getSupportedClass(),factory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Wrapper<T> wrap(T value) {
        synchronized (this) {
            Preconditions.checkNotNull(value);
            Wrapper.Factory<T> factory = (Wrapper.Factory<T>) factories.get(value.getClass());
            if (factory == null) {
                // HashMap order is unspecified, so when several supertypes match, for example
                // factories for Number and Object given an Integer, either one may be chosen.
                for (Wrapper.Factory<?> candidate : factories.values()) {
                    if (candidate.getSupportedClass().isAssignableFrom(value.getClass())) {
                        factory = (Wrapper.Factory<T>) candidate;
                        break;
                    }
                }
            }

            if (factory == null) {
                factory = (Wrapper.Factory<T>) DEFAULT_FACTORY;
            }
            return factory.wrap(value);
        }
    }

    /**
     * The fallback is kept out of the map, so this registry never calls its getSupportedClass.
     */
    private static final Wrapper.Factory<?> DEFAULT_FACTORY =
            new Wrapper.Factory<Object>() {
                @Override
                public Wrapper<Object> wrap(Object value) {
                    return new IdentityWrapper(value);
                }

                @Override
                public Class<Object> getSupportedClass() {
                    throw new UnsupportedOperationException("Not implemented");
                }
            };

    static final class IdentityWrapper implements Wrapper<Object> {
        private final Object value;

        IdentityWrapper(Object value) {
            this.value =  value;
        }

        @Override
        public Object get() {
            return value;
        }

        @Override
        public void release() {
            // Do nothing.
        }
    }
}
