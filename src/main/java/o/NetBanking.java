package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.nonui.AlraLin;

/**
 * Static entry point that checks arguments for null and hands every call to the AlraLin net
 * banking module.
 */
public final class NetBanking {
    public static final NetBanking INSTANCE = new NetBanking();

    private NetBanking() {
    }

    /**
     * All four arguments must be non-null; the listener receives the order outcome as a string.
     */
    public static void createOrder(String base64Request, String checksum, String bankCode, ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getNetBanking().createOrder(base64Request, checksum, bankCode, listener);
    }

    /**
     * The final int is passed through unchanged to the AlraLin module.
     */
    public static void payWithBank(Activity activity, String base64Request, String checksum, String bankCode, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        AlraLin.getNetBanking().payWithBank(activity, base64Request, checksum, bankCode, i);
    }
}
