/*
 * Wraps a flow collector so that a thrown ChildCancelledException counts as a handled child
 * cancellation, while any other throwable goes to the base class's default check.
 */
package o;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.flow.FlowCollector;

final class ChildCancelSafeCollector<T> extends SafeCollectorBase<T> {
    public ChildCancelSafeCollector(CoroutineContextHolder coroutineContextHolder, FlowCollector<? super T> collector) {
        super(coroutineContextHolder, collector);
    }

    @Override
    public boolean onChildCancelled(Throwable th) {
        return th instanceof ChildCancelledException ? true : checkDefault((Object) th);
    }
}
