/*
 * Runs text requests in the background. init takes the thread pool held by the object factory's
 * ExecutorHolder, and request builds a new EditTextAttributeHelper from this loader, the caller's
 * two strings, map and callback, then runs it on that pool. executor stays unset until init has
 * run, so init has to come before any request. The nested Params carries a name, flag and count,
 * and answers false where the loader answers true to isCachingAllowed.
 */
package core;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import jmjou.jmjou_2;
import o.EditTextAttributeHelper;
import o.ResponseCallback;

public final class AsyncTextLoader implements app.FactoryInitializable, AsyncRequester {

    public jmjou_2 factory;
    public ThreadPoolExecutor executor;

    @Override
    public final void init(jmjou_2 objectFactory, jmjou_2.chmha settings) {
        this.factory = objectFactory;
        ExecutorHolder executorHolder = objectFactory.invoke(ExecutorHolder.class);
        ThreadPoolExecutor threadPoolExecutor = executorHolder.executor;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override
    public final void request(String str, Map map, String str2, ResponseCallback textListener) {
        new EditTextAttributeHelper(this, str, true, false, map, str2, textListener).executeOnExecutor(this.executor, new Void[0]);
    }

    public static final class Params implements app.FactoryInitializable {

        public String name;
        public boolean enabled;
        public int count;

        @Override
        public final void init(jmjou_2 objectFactory, jmjou_2.chmha settings) {
        }

        @Override
        public final boolean isCachingAllowed() {
            return false;
        }

    }
}
