/*
 * Dagger factory that creates a new MatchScore on every get; the one shared factory object sits in
 * a nested holder, created when the holder class first initializes.
 */
package o;

import dagger.internal.Factory;

public final class SharedInstance implements Factory {
    @Override
    public Object get() {
        return matchScore();
    }

    public static MatchScore matchScore() {
        return newMatchScore();
    }

    public static SharedInstance instance() {
        return InstanceHolder.get();
    }

    public static MatchScore newMatchScore() {
        return new MatchScore();
    }

    static final class InstanceHolder {
        private static final SharedInstance INSTANCE = new SharedInstance();

        static SharedInstance get() {
            return INSTANCE;
        }
    }
}
