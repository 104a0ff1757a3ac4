package app;

import jmjou.jmjou_2;

/**
 * A component the PhonePe SDK's object factory makes and initialises with itself and its
 * arguments; it says whether the factory may cache the instance.
 */
public interface FactoryInitializable {
    void init(jmjou_2 factory, jmjou_2.chmha initializationArgs);

    boolean isCachingAllowed();
}
