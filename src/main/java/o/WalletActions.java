/*
 * Forwards wallet operations to the AlraLin wallet module or opens the SDK's own link and
 * onboarding screens. Linking is the one method that branches: the wallet value decides whether
 * WalletLinkActivity or the module handles it. Methods that show UI take an Activity and a
 * requestCode, while unlink, fetchWalletDetails and payOrAutoDebit also or only report back
 * through a ResponseListener.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;

/**
 * Static entry points for wallet operations. Each checks its required arguments for null, then
 * either delegates to the AlraLin wallet module or starts an SDK activity.
 */
public final class WalletActions {
    /**
     * Shared instance; every method is static, so it holds no state.
     */
    public static final WalletActions INSTANCE = new WalletActions();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private WalletActions() {
    }

    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // list is not checked and may be null; all other arguments reach the module unchanged.
        AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, list);
    }

    public static void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
        // No Activity is needed here, because the outcome arrives only through
        // unlinkWalletListener.
        AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
    }

    /**
     * PAYTM, MOBIKWIK, PHONEPE and ALRALIN are linked through the in-SDK WalletLinkActivity, and
     * linkOption is passed only to that screen. Every other wallet is linked through the AlraLin
     * wallet module, and linkOption is ignored. The result comes back through onActivityResult
     * with requestCode.
     */
    public static void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean linkOption) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // wallet must be checked before the switch, because a Java switch on a null enum throws a
        // bare NullPointerException rather than this named-parameter error.
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        switch (wallet) {
            case PAYTM:
            case MOBIKWIK:
            case PHONEPE:
            case ALRALIN:
                WalletLinkActivity.Companion companion = WalletLinkActivity.Companion;
                // The return ends the method here, so the module's link is not started as well.
                activity.startActivityForResult(WalletLinkActivity.Companion.newIntent(activity, wallet, base64Request, checksum, linkOption), requestCode);
                return;
            default:
                // The module receives no linkOption, so the caller's flag has no effect for these
                // wallets.
                AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
                return;
        }
    }

    public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, double amount, List<String> list, ResponseListener<PaymentResult> autoDebitListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
        // amount is passed through as given. list is the only argument left unchecked, and
        // autoDebitListener is required alongside requestCode.
        AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, amount, list, autoDebitListener);
    }

    public static void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // All four arguments are required, and the details come back only through listener.
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
    }

    public static void onboard(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingActivity.Companion companion = WalletOnboardingActivity.Companion;
        // Onboarding always goes through WalletOnboardingActivity, whatever the wallet, and its
        // result returns to activity's onActivityResult with requestCode.
        activity.startActivityForResult(WalletOnboardingActivity.Companion.newIntent(activity, base64Request, checksum, dreamXWalletInfo), requestCode);
    }
}
