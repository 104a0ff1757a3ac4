// A loaded ad of an ad space: prepared from the ad's info, then rendered into the app's container.
package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxEventTracker;
import com.dorvero.ng.model.VmaxAdInfo;

import java.util.List;

public interface VmaxAd {
    enum RequestedOrientation {
        PORTRAIT,
        LANDSCAPE
    }

    void prepare(Context context, VmaxAdInfo vmaxAdInfo, VmaxAdListener vmaxAdListener);

    void render(ViewGroup adContainer, int layout);

    void pause();

    void resume();

    void close();

    VmaxAdInfo getVmaxAdInfo();

    /** Replaces the ad's info; a format that keeps its info from prepare ignores it. */
    default void setVmaxAdInfo(VmaxAdInfo vmaxAdInfo) {
    }

    String getAdMarkup();

    VmaxEventTracker getVmaxEventTracker();

    default VmaxAdListener getVmaxAdListener() {
        return DefaultImpls.getVmaxAdListener(this);
    }

    /** Replaces the listener given to prepare; a format that keeps the one from prepare ignores it. */
    default void setVmaxAdListener(VmaxAdListener vmaxAdListener) {
    }

    void onOrientationChanged(RequestedOrientation orientation);

    /** A click the app reports for the ad; a format that handles its own clicks ignores it. */
    default void handleAdClick() {
    }

    /** Views over the ad that viewability is not to count against it; only formats that measure take them. */
    default void addFriendlyObstructions(List<? extends View> views) {
    }

    /**
     * Loads the media of an ad prepared with only its markup ({@code CacheMode.MARKUP_CACHING});
     * a format whose media comes with prepare has nothing to load.
     */
    default void cacheMediaIfNotCached() {
        DefaultImpls.cacheMediaIfNotCached(this);
    }

    /** The defaults above, callable by name from formats that keep them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static VmaxAdListener getVmaxAdListener(VmaxAd vmaxAd) {
            return null;
        }

        public static void cacheMediaIfNotCached(VmaxAd vmaxAd) {
        }
    }

    /** What happens to an ad: loaded or not, rendered or not, clicked, paused, resumed, closed. */
    interface VmaxAdListener {
        void onLoadSuccess(VmaxAd vmaxAd);

        void onLoadFailure(VmaxAd vmaxAd, VmaxError vmaxError);

        void onRenderSuccess(VmaxAd vmaxAd);

        void onRenderFailure(VmaxAd vmaxAd, VmaxError vmaxError);

        void onClicked(VmaxAd vmaxAd);

        void onAdPaused(VmaxAd vmaxAd);

        void onAdResumed(VmaxAd vmaxAd);

        void onClose(VmaxAd vmaxAd);
    }
}
