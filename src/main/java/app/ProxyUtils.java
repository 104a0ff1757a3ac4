/*
 * Creates interface proxies whose calls are forwarded to a target object by method name and
 * parameter types, with each method resolved again in the target's class loader. createHandler,
 * createProxy and unwrap each pass null through as null, so a missing target yields a null proxy
 * rather than an error. containsWithDev is a separate membership check that accepts an entry with
 * a :dev suffix only on eng and userdebug builds.
 */
package app;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    // Forwards each call to the same method as loaded by the target's class loader.
    static class ProxyHandler implements InvocationHandler {
        private final Object target;

        public ProxyHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // The method is looked up on every call and not cached. getDeclaredMethod finds
                // only methods declared on the target's exact class, and the parameter types must
                // be the same Class objects in both loaders; otherwise the NoSuchMethodException
                // is wrapped below.
                return ProxyUtils.findMethod(method, this.target.getClass().getClassLoader()).invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so callers of the proxy see it unwrapped.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException("Reflection failed for method " + method, e2);
            }
        }

        public Object getTarget() {
            return this.target;
        }
    }

    public static InvocationHandler createHandler(Object obj) {
        if (obj == null) {
            return null;
        }
        return new ProxyHandler(obj);
    }

    public static Object unwrap(InvocationHandler invocationHandler) {
        // Casts to ProxyHandler, so any other handler type throws ClassCastException.
        return invocationHandler == null ? null : ((ProxyHandler) invocationHandler).getTarget();
    }

    public static <T> T createProxy(Class<T> cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public static Method findMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // Passing true initializes the class, which runs its static initializers on the first
        // lookup.
        return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes());
    }

    public static boolean containsWithDev(Collection<String> collection, String str) {
        if (collection.contains(str)) {
            return true;
        }
        // For example, with a collection holding foo:dev and str set to foo, the result is true
        // only on eng or userdebug builds.
        if (!"eng".equals(Build.TYPE) && !"userdebug".equals(Build.TYPE)) {
            return false;
        }
        return collection.contains(str + ":dev");
    }
}
