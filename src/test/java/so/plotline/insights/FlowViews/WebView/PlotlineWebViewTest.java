/*
 * Builds the campaign web view in a Robolectric activity and checks two things. First, a tap sent
 * through the view's JavaScript bridge reaches the action listener with the campaign type from
 * ActionHandler placed before the tap's own arguments. Second, showing and then hiding a
 * full-screen custom view through the view's chrome client leaves the activity's requested
 * orientation unchanged. Each test builds its own activity and view.
 */
package so.plotline.insights.FlowViews.WebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.ActionHandler;
import common.WebViewData;

@RunWith(RobolectricTestRunner.class)
public class PlotlineWebViewTest {
    @Test
    public void aPageLoadsAndItsTapsReachTheListenerWithTheCampaignType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewData data = new WebViewData();
        data.content = "https://example.invalid/campaign";
        PlotlineWebView webView = new PlotlineWebView(activity, data);
        // The data's content string is loaded as a URL while the view is being built; no separate
        // load call is made.
        assertEquals("https://example.invalid/campaign", shadowOf(webView).getLastLoadedUrl());

        List<Object> received = new ArrayList<>();
        // The listener flattens its seven arguments into one list, so the single equality check at
        // the end tests both their values and their order.
        webView.setActionListener((type, deepLink, cta, action, k, handle, clicked) ->
                received.addAll(Arrays.asList(type, deepLink, cta, action, k, handle, clicked)));
        // The type is set before the bridge call, and the listener's first argument is expected to
        // carry it.
        ActionHandler.setCampaignType("MODAL");
        // The bridge is looked up on the shadow under the name the view registered it with, then
        // cast to the view's inner class, so the test calls onClick the way page script would.
        PlotlineWebView.JsInterface bridge = (PlotlineWebView.JsInterface) shadowOf(webView).getJavascriptInterface("Plotline");
        bridge.onClick("app://home", "cta-1", "{}", "k", true, false);
        assertEquals(Arrays.asList("MODAL", "app://home", "cta-1", "{}", "k", true, false), received);
    }

    @Test
    public void leavingAFullScreenVideoKeepsTheScreensLockedOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Portrait is requested before the view exists, so the last assertion checks that the
        // full-screen round trip puts back this exact value.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WebViewData data = new WebViewData();
        data.content = "https://example.invalid/campaign";
        PlotlineWebView webView = new PlotlineWebView(activity, data);

        // A bare View and an empty callback are enough to drive the show and hide pair directly on
        // the view's chrome client field.
        webView.chromeClient.onShowCustomView(new View(activity), () -> { });
        webView.chromeClient.onHideCustomView();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
