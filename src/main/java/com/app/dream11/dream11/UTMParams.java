package com.app.dream11.dream11;

import android.net.Uri;

import com.app.dream11.utils.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/** The campaign (utm) parameters of the link the app was opened with. */
public class UTMParams {
    private final String url;

    public UTMParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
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
