package core;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import factory.ObjectFactory;

public final class AsyncTextLoader implements Component, AsyncRequester {

    public ObjectFactory factory;
    public ThreadPoolExecutor executor;

    /**
     * Binds the shared executor from ExecutorHolder; request() depends on this running first.
     */
    @Override
    public final void init(ObjectFactory objectFactory, ObjectFactory.Settings settings) {
        this.factory = objectFactory;
        ExecutorHolder executorHolder = objectFactory.get(ExecutorHolder.class);
        ThreadPoolExecutor threadPoolExecutor = executorHolder.executor;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override
    public final void request(String str, Map map, String str2, TextListener textListener) {
        // Each call starts a new task on the shared pool, so requests may finish in any order.
        new RequestTask(this, str, true, false, map, str2, textListener).executeOnExecutor(this.executor, new Void[0]);
    }

    public static final class Params implements Component {

        public String name;
        public boolean enabled;
        public int count;

        @Override
        public final void init(ObjectFactory objectFactory, ObjectFactory.Settings settings) {
        }

        /**
         * Unlike the loader, these parameters report that they may not be cached.
         */
        @Override
        public final boolean isCachingAllowed() {
            return false;
        }

    }
}
