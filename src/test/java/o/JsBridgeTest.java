/*
 * Drives the bridge singleton against a Robolectric WebView. Queries run through the main looper,
 * which the test idles before reading the last script the WebView loaded. Each query registers its
 * callback in the bridge's callbacks map under a request id. Once that map holds more than ten
 * entries, further queries are neither stored nor sent.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @After
    public void reset() {
        // The singleton and the shared current screen live for the whole process, so both are
        // cleared to keep one test from affecting the next.
        JsBridge.instance = null;
        SdkState.getInstance().setCurrentScreen("");
    }

    @Test
    public void aPresenceQueryCarriesTheElementsAndPendsItsCallbackUntilTenArePending() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        JsBridge.getInstance().webView = webView;
        JsBridge.JsCallback callback = new JsBridge.JsCallback() { };
        JsBridge.requestViewsPresent(Arrays.asList(new WebElement("d11.in", "join-button")), callback);
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastLoadedUrl();
        // The element list is inlined into the script as a JSON array of fragment and element ids.
        assertTrue(script.contains("var elementSearchObjects = [{\"clientFragmentId\":\"d11.in\",\"clientElementId\":\"join-button\"}];"));
        // Only one callback is pending at this point, so the first key is this query's request id.
        String requestId = JsBridge.getInstance().callbacks.keySet().iterator().next();
        assertTrue(script.contains("window.PlotlineNative.areViewsPresentJS(" + requestId + ","));
        JsBridge.requestElementPosition("d11.in", "it's", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The single quote in the element id is escaped with a backslash inside the quoted
        // JavaScript string.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("document.getElementById('it\\'s')"));

        // Nothing answers these queries, so callbacks pile up and the loop stops at eleven
        // pending.
        while (JsBridge.getInstance().callbacks.size() <= 10) {
            JsBridge.requestAllElements(callback);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String last = shadowOf(webView).getLastLoadedUrl();
        JsBridge.requestElementPosition("d11.in", "late", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at eleven and the last loaded script is unchanged, so the late request
        // was neither stored nor sent.
        assertEquals(11, JsBridge.getInstance().callbacks.size());
        assertEquals(last, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Linking needs both the ready flag and the bridge's screen name equal to the SDK's current
     * screen, so a screen change unlinks it.
     */
    @Test
    public void thePageIsLinkedOnlyWhenReadyOnTheCurrentScreen() {
        JsBridge bridge = JsBridge.getInstance();
        bridge.screenName = "Lobby";
        SdkState.getInstance().setCurrentScreen("Lobby");
        assertFalse(JsBridge.isLinked());
        bridge.ready = true;
        assertTrue(JsBridge.isLinked());
        SdkState.getInstance().setCurrentScreen("Wallet");
        assertFalse(JsBridge.isLinked());
    }
}
