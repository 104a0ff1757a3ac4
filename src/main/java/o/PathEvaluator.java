/*
 * Runs a compiled JsonPath expression, stored as its root token, over a document and returns the
 * context that gathered the matches. Each evaluate call builds a new EvaluationContextImpl and
 * lets the token chain write into it. The context is returned even when evaluation is aborted
 * early. The definite flag is only stored and reported, never computed here.
 */
package o;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.internal.EvaluationAbortException;
import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.Path;
import com.jayway.jsonpath.internal.PathRef;
import com.jayway.jsonpath.internal.path.EvaluationContextImpl;
import com.jayway.jsonpath.internal.path.RootPathToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PathEvaluator implements Path {

    private static final Logger logger = LoggerFactory.getLogger(PathEvaluator.class);
    private final boolean definite;
    private final RootPathToken root;

    /**
     * @param root     root token
     * @param definite flag returned by {@link #isDefinite()}
     */
    public PathEvaluator(RootPathToken root, boolean definite) {
        this.root = root;
        this.definite = definite;
    }

    @Override
    public boolean isDefinite() {
        return this.definite;
    }

    @Override
    public EvaluationContext evaluate(Object document, Object rootDocument, Configuration config, boolean forUpdate) {
        Logger log = logger;
        // The guard avoids building the path string through root.toString() when debug logging is
        // off.
        if (log.isDebugEnabled()) {
            log.debug("Evaluating path: {}", (Object) toString());
        }
        EvaluationContextImpl state = new EvaluationContextImpl(this, rootDocument, config, forUpdate);
        try {
            // Only update evaluations get a real reference rooted at rootDocument; read-only ones
            // pass PathRef.NO_OP.
            PathRef ref = state.forUpdate() ? PathRef.createRoot(rootDocument) : PathRef.NO_OP;
            // Evaluation starts with an empty current-path string and walks document, which may
            // differ from rootDocument.
            this.root.evaluate("", ref, document, state);
        } catch (EvaluationAbortException ignored) {
            // evaluation was stopped early; the results gathered so far are returned
        }
        return state;
    }

    @Override
    public EvaluationContext evaluate(Object document, Object rootDocument, Configuration config) {
        // The two-argument form is always a read-only evaluation.
        return evaluate(document, rootDocument, config, false);
    }

    @Override
    public boolean isFunctionPath() {
        return this.root.isFunctionPath();
    }

    @Override
    public String toString() {
        return this.root.toString();
    }
}
