/*
 * Resolves the coroutine main dispatcher once, during class initialization, from the
 * MainDispatcherFactory implementations available to its class loader. Factories come from
 * ServiceListLoader or from java.util.ServiceLoader depending on a system property. The factory
 * with the highest load priority is asked to build the dispatcher, and an empty list, a null
 * result or any thrown error leads to createMissingDispatcher instead.
 */
package o;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Loads the main dispatcher from the available {@link MainDispatcherFactory} implementations.
 */
public final class MainDispatcherLoader {
    /**
     * Must stay declared before INSTANCE: static initializers run in text order, so
     * loadMainDispatcher would otherwise read this flag as false.
     */
    private static final boolean FAST_SERVICE_LOADING = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
    public static final MainCoroutineDispatcher INSTANCE = loadMainDispatcher();

    private static MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher dispatcher;
        try {
            List factories;
            if (FAST_SERVICE_LOADING) {
                factories = ServiceListLoader.INSTANCE.loadMainDispatcherFactories();
            } else {
                factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class,
                        MainDispatcherFactory.class.getClassLoader()).iterator()));
            }
            // Pick the factory with the highest load priority.
            Iterator iterator = factories.iterator();
            // The strict comparison below keeps the earlier factory when two priorities tie.
            Object maxElement;
            if (!iterator.hasNext()) {
                maxElement = null;
            } else {
                maxElement = iterator.next();
                if (iterator.hasNext()) {
                    int maxValue = ((MainDispatcherFactory) maxElement).getLoadPriority();
                    do {
                        Object element = iterator.next();
                        int value = ((MainDispatcherFactory) element).getLoadPriority();
                        if (maxValue < value) {
                            maxElement = element;
                            maxValue = value;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) maxElement;
            if (mainDispatcherFactory != null) {
                dispatcher = MainDispatchersKt.tryCreateDispatcher(mainDispatcherFactory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            // Reached when no factory was found or creation returned null; the cause is null
            // because nothing was thrown.
            dispatcher = (MainCoroutineDispatcher) MainDispatchersKt.createMissingDispatcher(null, null);
        } catch (Throwable th) {
            // Catching Throwable keeps class initialization from failing here; the error is handed
            // to the fallback dispatcher instead.
            dispatcher = (MainCoroutineDispatcher) MainDispatchersKt.createMissingDispatcher(th, null);
        }
        return dispatcher;
    }
}
