package core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jmjou.jmjou_2;

/**
 * The SDK's shared pool for background requests; the object factory keeps one instance, so every
 * component that asks for it runs its work on the same few threads.
 */
public final class ExecutorHolder implements app.FactoryInitializable {
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public ExecutorHolder() {
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void init(jmjou_2 factory, jmjou_2.chmha initializationArgs) {
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
