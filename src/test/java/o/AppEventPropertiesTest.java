/*
 * Builds two analytics events from typed property wrappers and checks the map that each event's
 * invoke returns. Every map carries the event's name under "eventName" plus one entry per wrapper.
 * A changed key string therefore shows up here as a mismatch.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AppEventPropertiesTest {
    @Test
    public void theRatingsSheetEventSendsEverySettingUnderItsOwnKey() {
        // The wrapper arguments are positional, so each one lands in the property its constructor
        // slot belongs to.
        Map<String, Object> properties = new PlayStoreRatingsBottomSheetLoadedEvent(new AllowSmsNotification(true), new AppLanguageSelected("hi"),
                new CurrentDepositBalance(250.5), new IsCommEmailVerified(false), new IsMobileVerified(true), new IsSuccessful(false), new UserLanguageSelectedValue("en")).invoke();

        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "PlayStoreRatingsBottomSheetLoaded");
        expected.put("allowSmsNotification", true);
        expected.put("appLanguageSelected", "hi");
        expected.put("currentDepositBalance", 250.5);
        expected.put("isCommEmailVerified", false);
        expected.put("isMobileVerified", true);
        // The keys don't all follow the wrapper names: IsSuccessful goes out as "is_successful"
        // and UserLanguageSelectedValue as "userLanguageSelected". The whole map is compared, so
        // any extra or missing key also fails.
        expected.put("is_successful", false);
        expected.put("userLanguageSelected", "en");
        assertEquals(expected, properties);
    }

    @Test
    public void theSoDownloadEventSendsItsPaths() {
        Map<String, Object> properties = new SoPathsEvent(new CurrentLocalStorage("/data/user/0"), new NativeLibDir("/data/app/lib/arm64"),
                new SoDownloadPath("/files/so/dl"), new SoLoadPathValue("/files/so/load")).invoke();

        assertEquals("SoDownloadEvent", properties.get("eventName"));
        assertEquals("/data/user/0", properties.get("currentLocalStorage"));
        // Here too the keys differ from the wrapper names: NativeLibDir becomes the all lower-case
        // "nativelibdir", and SoLoadPathValue becomes "soloadPath".
        assertEquals("/data/app/lib/arm64", properties.get("nativelibdir"));
        assertEquals("/files/so/dl", properties.get("soDownloadPath"));
        assertEquals("/files/so/load", properties.get("soloadPath"));
    }
}
