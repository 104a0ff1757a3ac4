/*
 * Runnable that ends the async Systrace section "pre_rootView.onAttachedToReactInstance" under its
 * stored cookie, then passes stage 101 to the stored root view's onStage.
 */
package o;

import com.facebook.react.uimanager.ReactRoot;
import com.facebook.systrace.Systrace;

class AttachRootViewRunnable implements Runnable {
    final int traceCookie;

    final ReactRoot rootView;

    AttachRootViewRunnable(int traceCookie, ReactRoot rootView) {
        this.traceCookie = traceCookie;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        // The cookie has to equal the one the section was begun with, or the trace cannot pair
        // begin and end.
        Systrace.endAsyncSection(Systrace.TRACE_TAG_REACT_JAVA_BRIDGE,
                "pre_rootView.onAttachedToReactInstance",
                traceCookie);
        rootView.onStage(101);
    }
}
