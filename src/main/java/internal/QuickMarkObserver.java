package internal;

import com.alneren.video.quickmarkview.Error;

/** Told when the watermark fails. */
public interface QuickMarkObserver {
    void onError(Error error, String message);
}
