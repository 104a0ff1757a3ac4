/*
 * Checks WalletExtensions.isAvailable under Robolectric. Wallet.PAYTM passes with both flags off.
 * Wallet.PHONEPE passes when its first flag is set, or when its second flag is set and a package
 * named com.phonepe.app is installed.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alralin.commons.wallets.Wallet;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class WalletExtensionsTest {
    @Test
    public void phonePeNeedsTheFlagOrItsAppInstalled() {
        Application application = RuntimeEnvironment.getApplication();
        // The shared context holder is pointed at the Robolectric application, whose package
        // manager is the one the test later installs into.
        AppContextHolder.contextRef = new WeakReference<>(application);

        assertTrue(WalletExtensions.isAvailable(Wallet.PAYTM, false, false));
        assertTrue(WalletExtensions.isAvailable(Wallet.PHONEPE, true, false));
        assertFalse(WalletExtensions.isAvailable(Wallet.PHONEPE, false, true));

        // Installing the package turns the false/true case to true while false/false stays false,
        // so the installed app only counts with the second flag set.
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(application.getPackageManager()).installPackage(phonePe);
        assertTrue(WalletExtensions.isAvailable(Wallet.PHONEPE, false, true));
        assertFalse(WalletExtensions.isAvailable(Wallet.PHONEPE, false, false));
    }
}
