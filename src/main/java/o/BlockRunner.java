/*
 * Runs a no-argument Kotlin block once, off the calling thread, through an RxJava Completable on
 * the io scheduler. The lambda calls invokeBlock, which forwards to runNow to invoke the block and
 * return Unit.
 */
package o;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlockRunner {
    private static final Unit runNow(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke();
        return Unit.INSTANCE;
    }

    // Runs the block asynchronously on a background scheduler (its callers call it runBlock).
    public static final void runBlock(final Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // subscribe() attaches no callbacks, so the caller gets neither completion nor error back.
        Completable.fromCallable(() -> invokeBlock(block)).subscribeOn(Schedulers.io()).subscribe();
    }

    public static Unit invokeBlock(Function0 block) {
        return runNow(block);
    }
}
