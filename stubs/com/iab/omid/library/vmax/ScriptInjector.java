// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// Puts the OM script into an ad's HTML, as the first thing its head (or the document) runs.
package com.iab.omid.library.vmax;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || scriptContent.isEmpty()) throw new IllegalArgumentException("Script content is empty");
        if (html == null || html.isEmpty()) throw new IllegalArgumentException("HTML is empty");
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        int head = html.toLowerCase().indexOf("<head>");
        if (head >= 0) {
            int at = head + "<head>".length();
            return html.substring(0, at) + tag + html.substring(at);
        }
        return tag + html;
    }
}
