package app;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the insights SDK's page-capture mode is on, observable; one instance for the process.
 */
public final class CaptureEnabled extends MutableLiveData<Boolean> {
    private static final CaptureEnabled INSTANCE = new CaptureEnabled();

    private CaptureEnabled() {
        super(false);
    }

    public static CaptureEnabled getInstance() {
        return INSTANCE;
    }
}
