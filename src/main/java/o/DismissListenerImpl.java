package o;

import android.content.DialogInterface;

/**
 * A study closing, by an answer, the back key or a tap outside: the SDK may show its next campaign.
 */
public final class DismissListenerImpl implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        SdkState.getInstance().setCampaignActive(false);
    }
}
