/*
 * Checks VersionUpdateUtils against VersionUpdateModel values parsed by Gson and built around the
 * installed version code from the app's storage, so the cases hold for any installed code. The
 * second test checks which link the update prompt opens.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionUpdateUtilsTest {

    private fun model(json: String) = Gson().fromJson(json, VersionUpdateModel::class.java)

    @Test
    fun theInstalledVersionIsCheckedAgainstTheServersVersionRules() {
        val installed = DreamApplication.getInstance().appComponent().storage().versionCode

        // With installed code n, a minimum of n+1 makes the update required, and a required update
        // is not also reported as optional.
        val below = model("""{"minimumSupportedVersion": ${installed + 1}, "recommendedVersion": ${installed + 2}}""")
        assertTrue(VersionUpdateUtils.isUpdateRequired(below))
        assertFalse(VersionUpdateUtils.isUpdateOptional(below))

        // A minimum of n with a recommended n+1 is not required but optional.
        val recommended = model("""{"minimumSupportedVersion": $installed, "recommendedVersion": ${installed + 1}}""")
        assertFalse(VersionUpdateUtils.isUpdateRequired(recommended))
        assertTrue(VersionUpdateUtils.isUpdateOptional(recommended))

        // A minimum of 0 is met, yet listing n in forceUpdateVersions still forces the update.
        val forced = model("""{"minimumSupportedVersion": 0, "forceUpdateVersions": [$installed]}""")
        assertTrue(VersionUpdateUtils.isUpdateRequired(forced))
        // A null model requires nothing.
        assertFalse(VersionUpdateUtils.isUpdateRequired(null))
    }

    @Test
    fun anUpdatePromptOpensTheServersLinkElseTheAppsStorePage() {
        val resolver = VersionUpdateUtils.urlResolver()
        // A server link is returned as it is; a blank one, here a single space, falls back to the
        // Play Store details page for the app's package.
        assertEquals("https://example.test/app", resolver.resolve(model("{}"), "https://example.test/app"))
        assertEquals("https://play.google.com/store/apps/details?id=" + DreamApplication.getAppContext().packageName,
            resolver.resolve(model("{}"), " "))
    }
}
