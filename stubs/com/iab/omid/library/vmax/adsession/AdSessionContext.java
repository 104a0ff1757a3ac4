// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// What a session measures in: the ad's web view (HTML) or the OM script and verifications (native).
package com.iab.omid.library.vmax.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    final Partner partner;
    final WebView webView;
    final String omidJsScriptContent;
    final List<VerificationScriptResource> verificationScriptResources;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent, List<VerificationScriptResource> resources) {
        if (partner == null) throw new IllegalArgumentException("Partner is null");
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = resources;
    }

    /**
     * Both factories here drop contentUrl and customReferenceData, whereas the OM SDK keeps them
     * in the context for the session.
     */
    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        if (webView == null) throw new IllegalArgumentException("WebView is null");
        return new AdSessionContext(partner, webView, null, new ArrayList<>());
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) {
        if (omidJsScriptContent == null) throw new IllegalArgumentException("OM SDK JS script content is null");
        if (verificationScriptResources == null) throw new IllegalArgumentException("VerificationScriptResources is null");
        return new AdSessionContext(partner, null, omidJsScriptContent, new ArrayList<>(verificationScriptResources));
    }
}
