package common;

/**
 * What an engagement web view shows: a page's URL, or inline markup holding both html tags.
 */
public class WebViewData {
    public String content = "";
}
