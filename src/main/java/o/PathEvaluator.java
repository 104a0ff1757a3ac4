package o;

import com.jayway.jsonpath.internal.EvaluationAbortException;

public class PathEvaluator implements EvaluablePath {

    private static final DebugLog logger = DebugLogs.forClass(PathEvaluator.class);
    private final boolean definite;
    private final PathToken root;

    /**
     * @param root     root token
     * @param definite flag returned by {@link #isDefinite()}
     */
    public PathEvaluator(PathToken root, boolean definite) {
        this.root = root;
        this.definite = definite;
    }

    @Override
    public boolean isDefinite() {
        return this.definite;
    }

    @Override
    public EvaluationResult evaluate(Object document, Object rootDocument, EvaluationConfig config, boolean forUpdate) {
        DebugLog log = logger;
        // The check skips building the path string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("Evaluating path: {}", (Object) toString());
        }
        // The state collects the results and is itself the value returned.
        EvaluationState state = new EvaluationState(this, rootDocument, config, forUpdate);
        try {
            // For updates, evaluation starts from a reference to the root document so matches can
            // be changed in place; otherwise no reference is carried.
            ValueRef ref = state.isForUpdate() ? ValueRef.of(rootDocument) : ValueRef.NONE;
            // The empty string is the starting path that tokens build on.
            this.root.evaluate("", ref, document, state);
        } catch (EvaluationAbortException ignored) {
            // evaluation was stopped early; the results gathered so far are returned
        }
        return state;
    }

    @Override
    public EvaluationResult evaluate(Object document, Object rootDocument, EvaluationConfig config) {
        // Plain reads use the non-update mode.
        return evaluate(document, rootDocument, config, false);
    }

    @Override
    public boolean isPathDefinite() {
        return this.root.isPathDefinite();
    }

    @Override
    public String toString() {
        return this.root.toString();
    }
}
