package o;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class BlockRunner {
    /**
     * Checks for null before invoking, and returns the shared unit value so it can serve as a
     * callable result.
     */
    private static final Unit runBlock(Block block) {
        NullSafety.checkParameterNotNull(block, "$block");
        block.invoke();
        return Unit.INSTANCE;
    }

    // Runs the block asynchronously on a background scheduler.
    public static final void execute(final Block<Unit> block) {
        NullSafety.checkParameterNotNull(block, "block");
        AsyncCompletion.fromCallable(() -> invokeBlock(block)).runOn(Schedulers.io()).start();
    }

    public static Unit invokeBlock(Block block) {
        return runBlock(block);
    }
}
