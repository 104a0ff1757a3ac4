/*
 * Measures how long an image request takes, from its submission to the final image being set, and
 * reports the elapsed milliseconds to a callback.
 */
package o;

import android.graphics.drawable.Animatable;
import com.facebook.drawee.controller.BaseControllerListener;

public class LoadTimingListener extends BaseControllerListener {
    private LoadTimeCallback callback;
    private long startTimeMillis = -1;

    public LoadTimingListener(LoadTimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        long finalImageTimeMillis = System.currentTimeMillis();
        LoadTimeCallback callback = this.callback;
        if (callback != null) {
            // For example, a submit at 1000 ms and a final image at 1250 ms report 250; a null
            // callback skips reporting.
            callback.onLoadTime(finalImageTimeMillis - this.startTimeMillis);
        }
    }
}
