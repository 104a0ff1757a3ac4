package o;

import com.alneren.video.quickmarkview.Error;

/** Told when the watermark client fails: what failed and why. */
public interface ErrorListener {
    void onError(Error error, String msg);
}
