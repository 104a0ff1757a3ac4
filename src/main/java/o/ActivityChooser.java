/*
 * Declares the contract for a chooser that exposes its records and result, reports and persists
 * history, and resolves a ValueWrapper with a config and a long into a sorter. Listeners can be
 * set directly or bound to a Handler, and result callbacks can be set, added, removed or notified
 * with meta and session data. The nested ValueWrapper keeps its own type through mapping, and
 * Resolver builds choosers from a key after flags and an owner are applied.
 */
package o;

import android.os.Handler;

import java.io.IOException;

public interface ActivityChooser {
    ChooserKey getRecords();

    ChooserResult getResult();

    boolean hasHistory();

    /**
     * Declared to throw IOException, so callers must handle a failed write of the history.
     */
    void persistHistory() throws IOException;

    ChooserSorter resolve(ValueWrapper value, ChooserConfig deps,
                          long now);

    void setDefaultSorter(ChooserSorter sorter);

    void setListener(ChooseActivityListener listener);

    void setChooserListener(ChooserListener listener);

    void registerListener(Handler handler, ChooserListener listener);

    void setListener(Handler handler, ChooseActivityListener listener);

    void setResultCallback(ResultCallback callback);

    void notifyResult(ResultCallback callback, ChooserMeta meta, ChooserSession session);

    void addResultCallback(ResultCallback callback);

    void removeResultCallback(ResultCallback callback);

    interface ResultCallback {
        void onResult(ActivityChooser chooser, ChooserResult result);
    }

    final class ValueWrapper extends BaseValue {
        public ValueWrapper(Object obj, int i, int i2, long j) {
            super(obj, i, i2, j);
        }

        public ValueWrapper(BaseValue value) {
            super(value);
        }

        public ValueWrapper(Object obj) {
            super(obj);
        }

        public ValueWrapper(Object obj, long j) {
            super(obj, j);
        }

        public ValueWrapper(Object obj, long j, int i) {
            super(obj, j, i);
        }

        @Override
        public BaseValue map(Object obj) {
            return wrap(obj);
        }

        public ValueWrapper wrap(Object obj) {
            // Re-wraps the BaseValue from the superclass mapping using the copy constructor.
            return new ValueWrapper(super.map(obj));
        }
    }

    interface Resolver {
        /**
         * Interface field initializers run when the interface is initialized, so reading this
         * field triggers initialize and, with it, ResolverDefaults.
         */
        boolean INITIALIZED = initialize();

        // Touches ResolverDefaults so its static state is set up together with this interface.
        static boolean initialize() {
            ResolverDefaults defaults = ResolverDefaults.INSTANCE;
            return true;
        }

        int[] getIds();

        Resolver withFlag(ChooserFlag flag);

        Resolver withOwner(ChooserOwner owner);

        ActivityChooser createChooser(ChooserKey key);
    }
}
