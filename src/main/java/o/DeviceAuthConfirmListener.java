/*
 * Dialog click listener that captures a device-auth dialog along with the token, auth info, code
 * and two dates it was built with. On a click it passes all six to the static
 * DeviceAuthDialog.Instrument call.
 */
package o;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class DeviceAuthConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Public final fields, set once in the constructor and read only in onClick.
     */
    public final String accessToken;
    public final DeviceAuthDialog.Instrument authInfo;
    public final String code;
    public final Date expiration;
    public final Date refreshAt;
    public final DeviceAuthDialog deviceDialog;

    public DeviceAuthConfirmListener(DeviceAuthDialog deviceDialog, String accessToken, DeviceAuthDialog.Instrument authInfo, String code, Date expiration, Date refreshAt) {
        this.deviceDialog = deviceDialog;
        this.accessToken = accessToken;
        this.authInfo = authInfo;
        this.code = code;
        this.expiration = expiration;
        this.refreshAt = refreshAt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceAuthDialog.Instrument(this.deviceDialog, this.accessToken, this.authInfo, this.code, this.expiration, this.refreshAt);
    }
}
