/*
 * Sends net-banking assist analytics events through one shared INSTANCE. Each public method
 * null-checks its Kotlin-facing arguments and builds a small property map under a fixed event
 * name. It then calls the private track, which merges that map into the base properties built from
 * the AuthModel and forwards the result to EventTracker.Companion.track. The class holds no state
 * between calls, so the methods can be called in any order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.alralin.commons.AuthModel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public final class AssistEventTracker implements CLKey {
    public static final AssistEventTracker INSTANCE;

    static {
        INSTANCE = new AssistEventTracker();
    }

    private AssistEventTracker() {
    }

    /**
     * Delegates to CLKey.EventParams.build; track adds its entries to the map this returns before
     * sending it.
     */
    public static HashMap<String, Object> baseProperties(AuthModel authModel) {
        return CLKey.EventParams.build(authModel);
    }

    /**
     * The bankCode key is written after putAll, so it replaces any "bankCode" entry in map. When
     * map is null, neither extra properties nor bankCode are added and only the base properties
     * are sent.
     */
    private final void track(AuthModel authModel, String bankCode, String eventName, Map<String, Object> map) {
        AbstractMap properties = baseProperties(authModel);
        if (map != null) {
            properties.putAll(map);
            properties.put("bankCode", bankCode);
        }
        EventTracker.Companion.track(eventName, properties);
    }

    /**
     * Sends five properties: whether the config matched, the URL, and the check status of the
     * submit, password and username configs.
     */
    public final void trackConfigCheck(AuthModel authModel, boolean configMatch, String url, String bankCode, boolean submitConfigChecked, boolean passwordConfigChecked, boolean usernameConfigChecked) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "NetBankingAssistConfigCheck", MapsKt.mapOf(TuplesKt.to("isConfigMatch", Boolean.valueOf(configMatch)), TuplesKt.to("URL", url), TuplesKt.to("SubmitConfigCheckStatus", Boolean.valueOf(submitConfigChecked)), TuplesKt.to("PasswordConfigCheckStatus", Boolean.valueOf(passwordConfigChecked)), TuplesKt.to("UsernameConfigCheckStatus", Boolean.valueOf(usernameConfigChecked))));
    }

    public final void trackLoginStatus(AuthModel authModel, String bankCode, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // The status property is a string rather than a boolean: true becomes "success" and false
        // becomes "failed", through statusText.
        track(authModel, bankCode, "NetBankingLoginStatus", MapsKt.mapOf(TuplesKt.to("status", statusText(success))));
    }

    private static String statusText(boolean success) {
        if (success) {
            return "success";
        }
        return "failed";
    }

    public final void trackUsernameAssistInteracted(AuthModel authModel, String bankCode, boolean consentGranted, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // consentGranted and clickedNext are sent as boxed Booleans, so the analytics side
        // receives true/false values rather than text.
        track(authModel, bankCode, "UserNameAssistInteracted", MapsKt.mapOf(TuplesKt.to("consentGranted", Boolean.valueOf(consentGranted)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackLoginAttempted(AuthModel authModel, String bankCode, boolean saveUsername) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "NetBankingLoginAttempted", MapsKt.mapOf(TuplesKt.to("saveUsername", Boolean.valueOf(saveUsername))));
    }

    public final void trackPasswordAssistDisplayed(AuthModel authModel, String bankCode) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // A null map means this event carries only the base properties, without the bankCode entry
        // the other events get.
        track(authModel, bankCode, "PasswordAssistDisplayed", (Map<String, Object>) null);
    }

    public final void trackPasswordAssistInteracted(AuthModel authModel, String bankCode, boolean showPassword, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Uses the same clickedNext key as the username interaction event, so the two events can
        // be compared on that property.
        track(authModel, bankCode, "PasswordAssistInteracted", MapsKt.mapOf(TuplesKt.to("showPassword", Boolean.valueOf(showPassword)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext))));
    }

    public final void trackUsernameAssistDisplayed(AuthModel authModel, String bankCode, boolean usernameAvailable) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        track(authModel, bankCode, "UserNameAssistDisplayed", MapsKt.mapOf(TuplesKt.to("usernameAvailable", Boolean.valueOf(usernameAvailable))));
    }
}
