/*
 * Base for handlers of an app call's outcome. It holds an optional callback, forwards cancel and
 * error to it, and leaves success handling to subclasses.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.facebook.FacebookException;

public abstract class ResultProcessor {
    private final DimensionDependency<?> callback;

    /**
     * With a null callback, cancel and error do nothing beyond the Intrinsics.checkNotNullParameter calls.
     */
    public void onCancel(touchSpringTo touchspringto) {
        Intrinsics.checkNotNullParameter(touchspringto, "appCall");
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    /**
     * The callback may be null.
     */
    public ResultProcessor(DimensionDependency<?> dimensionDependency) {
        this.callback = dimensionDependency;
    }

    public void onError(touchSpringTo touchspringto, FacebookException facebookException) {
        Intrinsics.checkNotNullParameter(touchspringto, "appCall");
        Intrinsics.checkNotNullParameter(facebookException, "error");
        if (this.callback != null) {
            this.callback.onError(facebookException);
        }
    }

    /**
     * Subclasses decide how a successful result Bundle is handled; this class does not pass
     * success to the callback.
     */
    public abstract void onSuccess(touchSpringTo touchspringto, Bundle bundle);
}
