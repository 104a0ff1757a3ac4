package so.plotline.insights.FlowViews.WebView;

/**
 * The web view an element preloads (ElementConfig.webView); nothing in the tree sets or reads it
 * yet, so it holds no state.
 */
public class a {
}
