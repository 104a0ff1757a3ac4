/*
 * Decides whether a Wallet may be offered and reads the PhonePe app's version code. Only the
 * PHONEPE entry is gated, by the caller's flags and by whether the PhonePe package is present.
 * Both package lookups get a PackageManager from the shared app context.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alralin.commons.wallets.Wallet;

import shared.AppContextHolder;

public final class WalletExtensions {
    public static final boolean isAvailable(Wallet wallet, boolean alwaysAvailable, boolean allowIfInstalled) {
        Intrinsics.checkNotNullParameter(wallet, "<this>");
        // Every wallet other than PHONEPE maps to 0 and is always available. For example, PHONEPE
        // with alwaysAvailable false, allowIfInstalled true and the package absent yields false.
        if (WalletOrdinalMap.ordinals[wallet.ordinal()] != 1) {
            return true;
        }
        return alwaysAvailable || (allowIfInstalled && isPhonePeInstalled());
    }

    // Without a context or package manager the app is treated as installed.
    private static final boolean isPhonePeInstalled() {
        try {
            Context context = AppContextHolder.getContext();
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            if (packageManager == null) {
                return true;
            }
            // The returned info is not needed; this call only serves to throw
            // NameNotFoundException when the package is absent.
            packageManager.getApplicationInfo("com.phonepe.app", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final Integer getVersionCode() {
        try {
            Context context = AppContextHolder.getContext();
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo("com.phonepe.app", 1) : null;
            if (packageInfo != null) {
                return Integer.valueOf(packageInfo.versionCode);
            }
            // Null is returned when no context or PackageManager is available, which is the same
            // result as a missing package.
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class WalletOrdinalMap {
        public static final int[] ordinals;

        static {
            // This array is indexed by Wallet ordinal and every entry stays 0 except PHONEPE. If
            // that constant is absent at runtime, the caught NoSuchFieldError leaves all entries
            // 0, so every wallet becomes available.
            int[] mapping = new int[Wallet.values().length];
            try {
                mapping[Wallet.PHONEPE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            ordinals = mapping;
        }
    }
}
