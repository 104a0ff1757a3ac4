package com.app.dream11.dream11;

import android.net.Uri;

import app.AppsFlyerData;

import com.app.dream11.utils.NameValuePair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The campaign (utm) parameters of the link the app was opened with. */
public class UTMParams {
    private final String url;
    private final JSONObject data;
    private final String utmRef;
    private final AppsFlyerData appsFlyerData;

    public UTMParams(String url) {
        this(url, null, null, null);
    }

    /** The link with the deep link's data, the referrer id kept for it and the install's attribution. */
    public UTMParams(String url, JSONObject data, String utmRef, AppsFlyerData appsFlyerData) {
        this.url = url;
        this.data = data;
        this.utmRef = utmRef;
        this.appsFlyerData = appsFlyerData;
    }

    public String getUrl() {
        return url;
    }

    /** The value of the link's query parameter of that name; null when the link has none. */
    public String getValueForName(String name) {
        for (NameValuePair pair : getNamedValuePair()) {
            if (pair.getName().equals(name)) {
                return pair.getValue();
            }
        }
        return null;
    }

    /** The link's query parameters in their order; a parameter without a value has a null one. */
    public List<NameValuePair> getNamedValuePair() {
        List<NameValuePair> pairs = new ArrayList<>();
        if (url == null) {
            return pairs;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return pairs;
        }
        for (String name : uri.getQueryParameterNames()) {
            pairs.add(new NameValuePair(name, uri.getQueryParameter(name)));
        }
        return pairs;
    }
}
