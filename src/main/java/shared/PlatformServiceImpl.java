package shared;

import android.app.Activity;
import android.content.Intent;

import o.FullyDrawnReporter;
import o.PlatformService;

/** The platform service over the device and the current activity that the UI listener gives. */
public final class PlatformServiceImpl implements PlatformService {
    private final Device device;
    private final FullyDrawnReporter uiListener;

    public PlatformServiceImpl(Device device, FullyDrawnReporter uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }

    @Override
    public String getString(int resId) {
        return device.getInfo().getString(resId);
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        return device.getInfo().getString(resId, args);
    }

    /** The share sheet opens over the current activity, or as a task of its own when none is shown. */
    @Override
    public void shareText(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        Activity activity = uiListener.getActivity();
        if (activity != null) {
            activity.startActivity(chooser);
        } else {
            device.getInfo().startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
