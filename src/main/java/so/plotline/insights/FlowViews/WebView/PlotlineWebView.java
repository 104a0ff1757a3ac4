/*
 * Shows campaign web content in a WebView and routes clicks from its scripts back to the app. The
 * constructor enables JavaScript and DOM storage and loads the content either as inline HTML or as
 * a URL. It then registers a JsInterface under the name "Plotline", so script calls to onClick
 * pass through the Callback into onAction and on to the ActionListener given to setActionListener.
 * CustomChromeClient shows full-screen video in a dialog. It saves the activity's system UI flags
 * and requested orientation when the video opens and writes them back when it closes.
 */
package so.plotline.insights.FlowViews.WebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import common.ActionHandler;
import common.R;
import common.WebViewData;
import o.ContextUtils;

public class PlotlineWebView extends WebView {
    public CustomChromeClient chromeClient;
    /**
     * Found by walking the context chain; its window flags and orientation change while a video is
     * full screen.
     */
    public Activity activity;
    public ActionHandler.ActionListener actionListener;

    public void onAction(String actionType, String deepLink, String oneTimeCta, String data, String k, Boolean shouldHandle, Boolean previousCTAWasClicked) {
        // Clicks that arrive before a listener is set are dropped.
        if (actionListener != null) {
            actionListener.onAction(actionType, deepLink, oneTimeCta, data, k, shouldHandle, previousCTAWasClicked);
        }
    }

    public void setActionListener(ActionHandler.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface Callback {
        void onMessage(String campaignType, String deepLink, String oneTimeCta, String action, String k, Boolean shouldHandle, Boolean previousCTAWasClicked);
    }

    public class JsInterface {
        public Callback callback;

        public JsInterface(Callback callback) {
            this.callback = callback;
        }

        /**
         * Page scripts call this through the "Plotline" object, and WebView runs such calls on a
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void onClick(String deepLink, String oneTimeCta, String data, String k, boolean shouldHandle, boolean previousCTAWasClicked) {
            try {
                if (callback != null) {
                    // The campaign type comes from ActionHandler, not from the page. Any exception
                    // from the listener is printed here, so it does not propagate back into the
                    // bridge.
                    callback.onMessage(ActionHandler.getCampaignType(), deepLink, oneTimeCta, data, k, shouldHandle, previousCTAWasClicked);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PlotlineWebView(Context context, WebViewData cData) {
        super(context);
        activity = ContextUtils.findContextOfType(context, Activity.class);
        // Pages may play media without a user tap, and their scripts may open windows on their
        // own.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        chromeClient = new CustomChromeClient();
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setWebChromeClient(chromeClient);

        // Content holding both <html> and </html> is treated as a document and loaded with no base
        // URL. Anything else, such as a bare address, goes to loadUrl.
        if (cData.content.contains("<html>") && cData.content.contains("</html>")) {
            loadDataWithBaseURL(null, cData.content, "text/html", "UTF-8", null);
        } else {
            loadUrl(cData.content);
        }

        addJavascriptInterface(
                new PlotlineWebView.JsInterface(new PlotlineWebView.Callback() {
                    @Override
                    public void onMessage(String campaignType, String deepLink, String oneTimeCta, String action, String k, Boolean shouldHandle, Boolean previousCTAWasClicked) {
                        PlotlineWebView.this.onAction(campaignType, deepLink, oneTimeCta, action, k, shouldHandle, previousCTAWasClicked);
                    }
                }), "Plotline");
    }

    public class CustomChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        /**
         * Read just before going full screen and written back in onHideCustomView.
         */
        public int savedSystemUiVisibility;
        public int savedOrientation;
        public AlertDialog fullScreenDialog;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A blank 10x10 bitmap, with every pixel transparent, is used as the poster shown
            // before a video plays.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            try {
                // A second show request while a view is open closes the current one and returns
                // without showing the new view.
                if (customView != null) {
                    onHideCustomView();
                    return;
                }

                // Save current state
                customView = view;
                savedSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                savedOrientation = activity.getRequestedOrientation();
                customViewCallback = callback;

                // Create fullscreen dialog
                fullScreenDialog = new AlertDialog.Builder(activity, R.style.FullScreenDialogStyle)
                    .setCancelable(false)
                    .create();

                // Add the custom view to the dialog
                FrameLayout dialogLayout = (FrameLayout) fullScreenDialog.getWindow().getDecorView();
                // The video view fills the dialog's decor view, which is cast to FrameLayout to
                // take a child.
                dialogLayout.addView(customView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // Set dialog to fullscreen
                Window window = fullScreenDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams windowParams = window.getAttributes();
                    windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                fullScreenDialog.show();

                // Hide system UI
                fullScreenDialog.getWindow().getDecorView().getRootView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);

                // Follow the user's orientation preference
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            try {
                // The dialog is dismissed first, so the video leaves the screen before the
                // activity's state is restored.
                if (fullScreenDialog != null) {
                    fullScreenDialog.dismiss();
                    fullScreenDialog = null;
                }

                // Restore previous state
                activity.getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
                activity.setRequestedOrientation(savedOrientation);
                // Tells the WebView the custom view is gone.
                customViewCallback.onCustomViewHidden();

                // Keep the saved orientation after the callback
                activity.setRequestedOrientation(savedOrientation);

                // Cleared last, so a later onShowCustomView opens a new dialog instead of taking
                // the close path.
                customView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
