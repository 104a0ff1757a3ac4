/*
 * Binds the web view layout to its two views. inflate builds the tree without a parent and passes
 * it to bind, which finds web_view, then loading_view, and throws naming the first one missing.
 * The root is cast to FrameLayout, so the layout must have one on top.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.webview.AlraLinWebView;

/**
 * Holds the payment web view and its loading view.
 */
public final class WebViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AlraLinWebView webView;
    public final View loadingView;

    private WebViewBinding(FrameLayout rootView, AlraLinWebView webView, View loadingView) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingView = loadingView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given here, so the caller must add getRoot to a container itself.
        return bind(inflater.inflate(R.layout.dpay_web_view, null, false));
    }

    public static WebViewBinding bind(View view) {
        int missingId = R.id.web_view;
        AlraLinWebView webView = view.findViewById(missingId);
        if (webView != null) {
            missingId = R.id.loading_view;
            View loadingView = view.findViewById(missingId);
            if (loadingView != null) {
                return new WebViewBinding((FrameLayout) view, webView, loadingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
