// A loaded ad of an ad space: prepared from the ad's info, then rendered into the app's container.
package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvero.ng.error.VmaxError;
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

    void onOrientationChanged(RequestedOrientation orientation);

    void handleAdClick();

    void addFriendlyObstructions(List<View> views);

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
