/*
 * Watches one Android view through ViewTreeObserver global-layout and scroll callbacks and reports
 * to the listener given at construction when the view becomes at least
 * Constant.IabSpecs.IAB_VIEWABLE_PERCENTAGE visible or falls below it. Each callback reruns the
 * same check, which compares the new result with adViewportState and calls the listener only on a
 * change. startObservation attaches and stopObservation detaches; stop resets the state to
 * DEFAULT, so a later start reports the view's position again, while the one-time first-entry
 * callback stays spent.
 */
package com.dorvero.ng.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dorvero.ng.interfaces.VmaxViewportListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for viewport utilities.
 */
final public class VmaxAdViewportHelper {
    /**
     * Enum class storing the possible ad box viewport state.
     */
    public enum AdViewportState {
        DEFAULT,
        IN_VIEWPORT,
        OUT_OF_VIEWPORT
    }

    private View observableView;
    private AdViewportState adViewportState = AdViewportState.DEFAULT;
    /**
     * Set once and never cleared, not even by stopObservation, so entersFirstTimeInViewport fires
     * at most once per helper.
     */
    private boolean enteredFirstTimeInViewport;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    private ViewTreeObserver.OnScrollChangedListener scrollListener = null;
    private final VmaxViewportListener viewportListener;

    public VmaxAdViewportHelper(VmaxViewportListener viewportListener) {
        Intrinsics.checkNotNullParameter(viewportListener, "viewportListener");
        this.viewportListener = viewportListener;
    }

    /**
     * A method to check if view is visible on screen
     * @param view view whose visibility is to be checked
     */
    private boolean checkIfViewIsVisible(View view) {
        boolean isViewVisible = false;
        if (Utility.getVisiblePercent(view) >= Constant.IabSpecs.IAB_VIEWABLE_PERCENTAGE) {
            isViewVisible = true;
        }

        // On the first visible pass both callbacks fire, entersFirstTimeInViewport before
        // viewEntereredViewport; later passes in the same state fire nothing.
        if (isViewVisible) {
            if (!enteredFirstTimeInViewport) {
                enteredFirstTimeInViewport = true;
                viewportListener.entersFirstTimeInViewport();
            }

            if (adViewportState != AdViewportState.IN_VIEWPORT) {
                adViewportState = AdViewportState.IN_VIEWPORT;
                viewportListener.viewEntereredViewport();

            }
        } else {
            // From DEFAULT the first check always fires one of the two transition callbacks, since
            // DEFAULT equals neither target state.
            if (adViewportState != AdViewportState.OUT_OF_VIEWPORT) {
                adViewportState = AdViewportState.OUT_OF_VIEWPORT;
                viewportListener.viewExitedViewport();
            }

        }
        // The listeners in startObservation discard this result; only the callbacks carry it out.
        return isViewVisible;
    }

    public void startObservation(View observableView) {
        Intrinsics.checkNotNullParameter(observableView, "observableView");
        // Any exception while swapping listeners is swallowed, so a failure leaves observation off
        // without telling the caller.
        try
        {
            // Skipped when already in viewport so listeners are not added a second time; in other
            // states a repeat call removes the old listeners before adding new ones.
            if(adViewportState == AdViewportState.IN_VIEWPORT)
            {
                return;
            }

            // The old listeners captured the previous view, so they are removed from it before the
            // field is overwritten; otherwise they would keep checking that view.
            if (this.observableView != null && globalLayoutListener != null)
            {
                this.observableView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                this.observableView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }

            this.observableView = observableView;
            if (observableView != null)
            {
                //keep a check on changes in Views attached to the Window and Layout.
                globalLayoutListener = () -> checkIfViewIsVisible(observableView);
                scrollListener = () -> checkIfViewIsVisible(observableView);

                // Adding the listeners runs no check, so the first report waits for the next
                // layout or scroll pass.
                observableView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                observableView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        }
        catch (Exception ignored)
        {

        }
    }

    public void stopObservation() {
        try {
            if (observableView != null)
            {
                if (globalLayoutListener != null)
                {
                    ViewTreeObserver viewTreeObserver =  observableView.getViewTreeObserver();
                    if(viewTreeObserver != null)
                        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                }

                if (scrollListener != null)
                {
                    ViewTreeObserver viewTreeObserver = observableView.getViewTreeObserver();
                    if( viewTreeObserver != null)
                        viewTreeObserver.removeOnScrollChangedListener(scrollListener);
                }
            }
        } catch (Exception ignored) {

        }finally {
            // Runs even if removal throws; observableView is kept, but with globalLayoutListener
            // null the next startObservation skips removal and only registers new listeners.
            adViewportState = AdViewportState.DEFAULT;
            globalLayoutListener = null;
            scrollListener = null;
        }
    }
}
