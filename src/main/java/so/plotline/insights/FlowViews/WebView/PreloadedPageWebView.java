package so.plotline.insights.FlowViews.WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import o.PageItem;

/**
 * A flow's web page loaded ahead of showing it (MediaDownloadHelper.loadPagesSequentially): the
 * page's address loads with scripts on; the view is kept on its page.
 */
public class PreloadedPageWebView extends WebView {
    public final PageItem page;

    @SuppressLint("SetJavaScriptEnabled")
    public PreloadedPageWebView(Context context, PageItem page) {
        super(context);
        this.page = page;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        loadUrl(page.url);
    }
}
