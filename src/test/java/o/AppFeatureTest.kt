/*
 * Exercises the registry's AppFeature, a single instance bound to the registry's non-UI context.
 * It checks that flags set through its setters are read back by its getters, and that unset values
 * fall back to defaults. It also checks that the static mobile-verification check reads a boolean
 * from the application's preference store.
 */
package o

import com.app.dream11.dream11.DreamApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppFeatureTest {

    @Test
    fun theRegistrysAppFeatureAnswersFromTheAppsNonUiContext() {
        val registry = FeatureRegistry.getInstance()
        val appFeature = registry.appFeature

        assertSame(registry.nonUiContext, appFeature.context)
        assertSame(appFeature, registry.appFeature)
        appFeature.setOnboarding(false)
        // With onboarding off the combined check is false, so nothing else in the fresh state
        // counts as verified.
        assertFalse(appFeature.isOnboardingOrVerified)
        appFeature.setOnboarding(true)
        assertTrue(appFeature.isOnboardingOrVerified)
    }

    @Test
    fun unsetValuesFallBackToTheirDefaults() {
        val appFeature = FeatureRegistry.getInstance().appFeature

        // No game is active and no serial is stored.
        assertEquals("Cricket", appFeature.activeGameWlsId)
        assertEquals("control", appFeature.deviceSerialOrControl)
        assertFalse(appFeature.hasLongKey)
        appFeature.setSessionToken("token")
        // hasLongKey turns true once a session token is stored, so it follows the token rather
        // than a fixed setting.
        assertTrue(appFeature.hasLongKey)
    }

    @Test
    fun mobileVerificationIsReadFromTheStoredFlag() {
        assertFalse(AppFeature.isMobileNumberPhoneVerified())
        // The flag is written under the key the static check reads; before this write it is absent
        // and reads as false.
        DreamApplication.getInstance().preferenceStore.putBoolean("is_mobile_number_phone_verified", true)
        assertTrue(AppFeature.isMobileNumberPhoneVerified())
    }
}
