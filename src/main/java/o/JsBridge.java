/*
 * Runs JavaScript in a WebView to report the on-page positions of elements back to native code.
 * Each request stores its callback under a random request id and posts a javascript: URL to the
 * WebView's thread. The script answers through a function on the window's native bridge object,
 * passing that id and a JSON string. One shared instance holds the WebView, the ready flag, the
 * screen name the page belongs to and the pending callbacks. webView must be set before any
 * request is made.
 */
package o;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

public class JsBridge {

    public WebView webView;
    public boolean ready = false;
    public Map<String, JsCallback> callbacks = new HashMap<>();

    /**
     * Created on first use by getInstance and never replaced there.
     */
    public static JsBridge instance;
    public String screenName = "";

    public static JsBridge getInstance() {
        if (instance == null) {
            instance = new JsBridge();
        }
        return instance;
    }

    public static boolean isLinked() {
        // Linked only when the page is ready and was loaded for the screen the SDK currently
        // shows. Calling equals on screenName means a null current screen gives false instead of
        // throwing.
        return getInstance().isReady() && getInstance().screenName.equals(SdkState.getInstance().getCurrentScreen());
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Declares no methods; callers pass their own implementations.
     */
    public interface JsCallback {}

    /**
     * A decimal string from 0 to 9,999,999, so it can be inlined in script as a number literal.
     * Two pending requests can draw the same id; the later callback then replaces the earlier one
     * in the map.
     */
    public static String generateRequestId() {
        Random random = new Random();
        int number = random.nextInt(10000000);
        return String.valueOf(number);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) return null;
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: input a'b\c becomes a\'b\\c. A null value returns null, which
        // concatenation writes as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public static void requestAllElements(JsCallback callback) {
        String requestId = generateRequestId();
        // With more than ten pending callbacks, the request is dropped and its callback is never
        // called.
        if (getInstance().callbacks.size() > 10) return;
        getInstance().callbacks.put(requestId, callback);
        // loadUrl must run on the WebView's thread, so the script is built and loaded inside a
        // posted runnable.
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // isHidden counts an element as hidden if it has no offsetParent, zero width or
                // height, or no id, or if an edge lies outside the viewport by more than 1 pixel.
                // Only visible elements are reported, each with the page hostname as
                // clientFragmentId, its id and its rounded rectangle.
                String query = "javascript:(function() {" +
                        " var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +
                        "var elements = document.getElementsByTagName('*');" +
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1" +
                        ")" +
                        "};" +
                        "var elementsArray = [];" +
                        "for (var i = 0; i < elements.length; i++) {" +
                        "var element = elements[i];" +
                        "var rect = element.getBoundingClientRect();" +
                        "var elementObject = {" +
                        "    'clientFragmentId':  hostname," +
                        "    'clientElementId': element.id," +
                        "    'position': {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "     }" +
                        "};" +
                        "if (!isHidden(element)) elementsArray.push(elementObject);" +
                        "}" +
                        "window.PlotlineNative.allElements(" + requestId + ", JSON.stringify(elementsArray));" +
                        "})()";
                getInstance().webView.loadUrl(query);
            }
        });
    }

    public static void requestElementPosition(String fragmentId, String elementId, JsCallback callback) {
        String requestId = generateRequestId();
        if (getInstance().callbacks.size() > 10) return;
        getInstance().callbacks.put(requestId, callback);

        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // A hostname other than fragmentId, a missing element or a hidden one each answer
                // with an empty string in place of JSON. fragmentId and elementId go through
                // escapeJs because they sit inside single-quoted literals.
                String query = "javascript:(function() {" +
                        " var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +
                        "function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1" +
                        ")" +
                        "};" +
                        "if (hostname !== '" + escapeJs(fragmentId) + "') {window.PlotlineNative.viewPosition('" + requestId + "', \"\"); return;}" +
                        "var element = document.getElementById('" + escapeJs(elementId) + "');" +
                        "if (!element || isHidden(element)) {window.PlotlineNative.viewPosition('" + requestId + "', \"\"); return;}" +
                        "var rect = element.getBoundingClientRect();" +
                        "var position = {" +
                        "        'x': Math.round(rect.left)," +
                        "        'y': Math.round(rect.top)," +
                        "        'width': Math.round(rect.width)," +
                        "        'height': Math.round(rect.height)," +
                        "};" +
                        "window.PlotlineNative.viewPosition(" + requestId + ", JSON.stringify(position));" +
                        "})()";

                getInstance().webView.loadUrl(query);
            }
        });
    }

    public static void requestViewsPresent(List<WebElement> elements, JsCallback callback) {
        String requestId = generateRequestId();
        if (getInstance().callbacks.size() > 10) return;
        getInstance().callbacks.put(requestId, callback);

        // Each element's toJson output is embedded verbatim as a JavaScript array literal, so the
        // JSON text doubles as script.
        JSONArray searchObjects = new JSONArray();

        for (WebElement element : elements) {
            searchObjects.put(element.toJson());
        }

        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // Keeps, in input order, the search objects whose clientFragmentId equals the page
                // hostname and whose element exists and is visible, and returns that subset as
                // JSON.
                String query = "javascript:(function() {" +
                        " function isHidden(el) {" +
                        "var rect = el.getBoundingClientRect(); " +
                        "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1" +
                        ")" +
                        "};" +
                        "var url = new URL(window.location.href);" +
                        "var hostname = url.hostname;" +
                        "var elementSearchObjects = " + searchObjects.toString() + ";" +
                        "var elementSearchObjectsPresent = [];" +
                        "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                        "   var searchObj = elementSearchObjects[i];" +
                        "   if (searchObj.clientFragmentId !== hostname) continue;" +
                        "   var element = document.getElementById(searchObj.clientElementId);" +
                        "   if (!element || isHidden(element)) continue;" +
                        "       elementSearchObjectsPresent.push(searchObj);" +
                        "}" +
                        " window.PlotlineNative.areViewsPresentJS(" + requestId + ", JSON.stringify(elementSearchObjectsPresent));" +
                        "})()";
                getInstance().webView.loadUrl(query);
            }
        });
    }
}
